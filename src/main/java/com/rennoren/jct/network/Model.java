/*
 * Builds OkHttp request bodies for the app's API calls. Each public builder places its arguments
 * under fixed JSON keys in a map from getDataWrap, and a private getRequestBody overload
 * serializes it with Gson as UTF-8 application/json. setRequest instead serializes a
 * caller-supplied object of type T directly. A single shared instance is reached through
 * getInstance.
 */
package com.rennoren.jct.network;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Http Request Model
 */
public class Model<T> {
    public static final int DEF_POINT_LIST_LENGTH = 2;
    public static final int DEF_LIST_LENGTH = 20;
    /**
     * Created when the class loads, so the null branch in getInstance runs only if this field has
     * been cleared.
     */
    private static Model instance = new Model();

    public static Model getInstance() {
        if (instance == null) {
            instance = new Model();
        }
        return instance;
    }

    public RequestBody sendAmtExchange(int bankId, String origAmt) {
        // getDataWrap returns a new map for every builder, so no key (a payment password, an SMS
        // code) is carried over into a later request body.
        Map<String, Object> baseParams = getDataWrap();
        // bankId is sent under the key exchangeType and origAmt under beforeAmt.
        baseParams.put("exchangeType", bankId);
        baseParams.put("beforeAmt", origAmt);
        return getRequestBody(baseParams);
    }

    public RequestBody sureAmtExchange(String bankId, String origAmt) {
        Map<String, Object> baseParams = getDataWrap();
        baseParams.put("exchangeId", bankId);
        // The second argument is sent as paymentPwd.
        baseParams.put("paymentPwd", origAmt);

        return getRequestBody(baseParams);
    }

    public RequestBody setRequest(T request) {
        return getRequestBody(request);
    }

    /**
     * 校验支付密码的请求体
     *
     * @param payPassword
     */
    public RequestBody checkPaymentCode(String payPassword) {
        Map<String, Object> baseParams = getDataWrap();
        baseParams.put("password", payPassword);
        return getRequestBody(baseParams);
    }

    /**
     * 短信验证码校验的请求体
     *
     * @param smsCode
     * @param bankId
     */
    public RequestBody saveUserBankVerifiction(String smsCode, String bankId) {
        Map<String, Object> baseParams = getDataWrap();
        baseParams.put("smsCode", smsCode);
        // bankId is sent under the key mchOrderNo.
        baseParams.put("mchOrderNo", bankId);

        return getRequestBody(baseParams);
    }

    /**
     * 银行支付短信的请求体
     *
     * @param bankName
     * @param orderSn
     */
    public RequestBody bankPaySms(String bankName, String orderSn) {
        Map<String, Object> baseParams = getDataWrap();
        // The first argument is sent as orderSn and the second as userBankId.
        baseParams.put("orderSn", bankName);
        baseParams.put("userBankId", orderSn);

        return getRequestBody(baseParams);

    }

    /**
     * Gson's default settings drop map entries whose value is null, so a null argument is omitted
     * from the JSON rather than sent as null.
     */
    private RequestBody getRequestBody(Map<String, Object> baseParams) {

        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, new Gson().toJson(baseParams));
        return body;
    }

    /**
     * Overload resolution chooses this version only for setRequest; every builder passing a Map
     * gets the Map version.
     */
    private RequestBody getRequestBody(T baseParams) {

        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, new Gson().toJson(baseParams));
        return body;
    }

    /**
     * 这里添加的是分页请求的分页格式;
     *
     * @param listLength
     * @param currentPage
     */
    private RequestBody getRequestBody(Map<String, Object> baseParams, int listLength, int currentPage) {
        // listLength only decides whether the paging keys are added. For example, listLength 5
        // with currentPage 3 adds size 20 and current 3 to the caller's map, which is modified in
        // place.
        if (listLength <= 0) {
            return getRequestBody(baseParams);
        }
        baseParams.put("size", DEF_LIST_LENGTH);
        baseParams.put("current", currentPage);
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, new Gson().toJson(baseParams));
        return body;
    }


    private Map<String, Object> getDataWrap() {
        return new HashMap<>();
    }

}
