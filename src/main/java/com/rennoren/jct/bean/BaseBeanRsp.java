/*
 * Pairs an Integer code and String message with a payload of type DATA.
 */
package com.rennoren.jct.bean;

import java.io.Serializable;

public class BaseBeanRsp<DATA> implements Serializable {
    public Integer code;
    public String msg;
    public DATA data;
}
