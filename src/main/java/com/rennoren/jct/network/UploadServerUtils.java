/*
 * Declares an empty class with no fields or methods.
 */
package com.rennoren.jct.network;

public class UploadServerUtils {
}
