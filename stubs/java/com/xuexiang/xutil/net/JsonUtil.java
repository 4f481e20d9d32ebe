// Stand-in for XUtil's JsonUtil (com.xuexiang.xutil.net, not served by any registry): JSON to an
// object, handed on to Gson.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
