/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package com.rennoren.jct.requestbean;

public class BaseReq {

    public BaseReq() {
    }
}
