/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. RetrofitUtils.createApi turns
 * it into an implementation whose methods each build one request and return an RxJava Observable
 * of a BaseBeanRsp wrapper. Every annotation joins URL with a relative path, so each method
 * carries an absolute URL, which Retrofit uses in place of the client's base URL. Nothing is sent
 * until a returned Observable is subscribed, and each subscription issues the request again. Query
 * values go into the query string, Path values replace the braced segment, and Body values are
 * sent as the raw request body.
 */
package com.rennoren.jct.network;

import com.rennoren.jct.bean.AddressInfo;
import com.rennoren.jct.bean.AresBean;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.OrderBean;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.bean.UserTeamBean;
import com.rennoren.jct.requestbean.ExchangeReq;
import com.rennoren.jct.responsebean.AddressListRsp;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.responsebean.BannerListRsp;
import com.rennoren.jct.responsebean.CardRsp;
import com.rennoren.jct.responsebean.CommercialCollegeListRsp;
import com.rennoren.jct.responsebean.LoginRsp;
import com.rennoren.jct.responsebean.MessageRsp;
import com.rennoren.jct.responsebean.OrderListRsp;
import com.rennoren.jct.responsebean.PayeeInfoRsp;
import com.rennoren.jct.responsebean.RechargeListRsp;
import com.rennoren.jct.responsebean.RechargeRsp;
import com.rennoren.jct.responsebean.ServiceDataRsp;
import com.rennoren.jct.responsebean.ShopInfoListRsp;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.responsebean.SkuInfoResultListRsp;
import com.rennoren.jct.responsebean.TaskListRsp;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.responsebean.UploadListRsp;
import com.rennoren.jct.responsebean.UploadRsp;
import com.rennoren.jct.responsebean.UserBillListRsp;
import com.rennoren.jct.responsebean.UserTeamRsp;
import com.rennoren.jct.responsebean.VideoUserTaskRsp;
import com.rennoren.jct.responsebean.WithDrawCheckRsp;
import com.rennoren.jct.responsebean.WithdrawRsp;
import com.rennoren.jct.video.TCVideoInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络接口
 */
public interface NetworkApi {
    /**
     * Interface fields are implicitly public static final; this base string ends with a slash,
     * which both the appended paths and the baseUrl call in RetrofitUtils rely on, since Retrofit
     * rejects a base URL without one.
     */
    String URL = "http://api.mall.example/";//请求地址

    /**
     * Only a string constant built from URL; no method of this interface requests it.
     */
    String versionUrl = URL + "a/appVersion/last";//版本信息

    /**
     * Another plain string constant, holding a full image address rather than an endpoint path.
     */
    String LOGIN_IMAGE = "http://api.mall.example/file/test/productImage/20230531/logo_a.png";

    /**
     * A null bankName drops the parameter from the query string, because Retrofit omits null Query
     * values.
     */
    @GET(URL + "a/bank/list")
    Observable<BaseBeanRsp<List<BankBean>>> getBankList(@Query("bankName") String bankName);

    @GET(URL + "a/bank/province/list")
    Observable<BaseBeanRsp<List<BankBean>>> provinceList(@Query("bankNo") String bankNo);

    @GET(URL + "a/bank/city/list")
    Observable<BaseBeanRsp<List<BankBean>>> cityList(@Query("bankNo") String bankNo, @Query("provinceCode") String provinceCode);

    /**
     * Paged lookup: current and size are primitive ints and so are always sent, while any null
     * String filter is left out of the query.
     */
    @GET(URL + "a/bank/branch/list")
    Observable<BaseBeanRsp<BankCardListRsp>> getBankBranchList(@Query("current") int current, @Query("size") int size, @Query("bankNo") String bankNo, @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode, @Query("bankBranchName") String bankBranchName);

    /**
     * Nullable Integer filters are omitted when null; for example getGoodsList(1, 20, null, "tea",
     * null) requests a/goods/list?current=1&size=20&goodsName=tea.
     */
    @GET(URL + "a/goods/list")
    Observable<BaseBeanRsp<SkuInfoResultListRsp>> getGoodsList(@Query("current") int current, @Query("size") int size, @Query("categoryId") Integer categoryId, @Query("goodsName") String goodsName, @Query("sortType") Integer sortType);

    /**
     * Overload of the same endpoint with an extra shopId; Java picks it by argument count, and a
     * null shopId makes the request identical to the five-argument form.
     */
    @GET(URL + "a/goods/list")
    Observable<BaseBeanRsp<SkuInfoResultListRsp>> getGoodsList(@Query("current") int current, @Query("size") int size, @Query("categoryId") Integer categoryId, @Query("goodsName") String goodsName, @Query("sortType") Integer sortType, @Query("shopId") String shopId);

    /**
     * The goodsId is URL-encoded before it replaces the braced path segment.
     */
    @GET(URL + "a/goods/{goodsId}")
    Observable<BaseBeanRsp<SkuInfoResultBean>> getSkuInfoResultVoById(@Path("goodsId") String goodsId);

    /**
     * With no Multipart annotation, the MultipartBody is sent whole as the raw body, so its own
     * content type, including the boundary, becomes the request's.
     */
    @POST(URL + "a/upload/uploadImg/{type}")
    Observable<BaseBeanRsp<UploadListRsp>> uploadFiles(@Path("type") int type, @Body MultipartBody body);

    @GET(URL + "a/userAddress/list")
    Observable<BaseBeanRsp<AddressListRsp>> getAddressList(@Query("current") int current, @Query("size") int size);

    @GET(URL + "a/userAddress/{addressId}")
    Observable<BaseBeanRsp<AddressInfo>> getUserAddressDetail(@Path("addressId") String addressId);

    @POST(URL + "a/userAddress")
    Observable<BaseBeanRsp<AddressListRsp>> addUserAddress(@Body RequestBody body);

    /**
     * Same path as getUserAddressDetail; only the HTTP method, DELETE instead of GET, tells the
     * two requests apart.
     */
    @DELETE(URL + "a/userAddress/{addressId}")
    Observable<BaseBeanRsp<AddressInfo>> delUserAddressDetail(@Path("addressId") String addressId);

    @GET(URL + "a/area/getAreaList")
    Observable<BaseBeanRsp<List<AresBean>>> getAreaList(@Query("parentId") String parentId);

    @GET(URL + "a/userAddress/default")
    Observable<BaseBeanRsp<AddressInfo>> getDefaultAddress();

    /**
     * The body is sent unchanged, so its media type and encoding are whatever the caller built
     * into the RequestBody.
     */
    @POST(URL + "a/order/placeOrder")
    Observable<BaseBeanRsp<String>> placeOrder(@Body RequestBody body);

    @GET(URL + "a/pay/query")
    Observable<BaseBeanRsp<UserInfoBean>> payQuery(@Query("orderSn") String orderSn);

    @POST(URL + "a/pay/toPay")
    Observable<BaseBeanRsp<String>> pay(@Body RequestBody body);

    /**
     * orderStatus is an Integer, so passing null leaves it out of the query while current and size
     * are always sent.
     */
    @GET(URL + "a/order/list")
    Observable<BaseBeanRsp<OrderListRsp>> getOrderList(@Query("current") int current, @Query("size") int size, @Query("orderStatus") Integer orderStatus);

    @GET(URL + "a/order/count")
    Observable<BaseBeanRsp<OrderBean>> getOrderCount();

    @GET(URL + "a/order/{orderNo}")
    Observable<BaseBeanRsp<OrderBean>> getOrderDetail(@Path("orderNo") String orderNo);

    /**
     * Despite its name, this issues a PUT rather than a GET, with the order number as a path
     * segment.
     */
    @PUT(URL + "a/order/complete/{orderNo}")
    Observable<BaseBeanRsp<String>> getOrderComplete(@Path("orderNo") String orderNo);

    /**
     * 首页轮播图接口
     */
    @GET(URL + "a/banner/list")
    Observable<BaseBeanRsp<ArrayList<BannerListRsp>>> getBannerList(@Query("positionType") int positionType, @Query("appType") int appType);

    /**
     * 首页消息接口
     */
    @GET(URL + "a/sysMessage/list")
    Observable<BaseBeanRsp<ArrayList<MessageRsp>>> getSysMessageList(@Query("appType") int appType);

    /**
     * 短信发送
     */
    @GET(URL + "a/user/sendSmsCode")
    Observable<BaseBeanRsp<String>> sendSMS(@Query("phone") String phone);

    /**
     * 登录
     */
    @POST(URL + "a/user/login")
    Observable<BaseBeanRsp<LoginRsp>> login(@Body RequestBody body);

    /**
     * 忘记密码
     */
    @PUT(URL + "a/user/findPassword")
    Observable<BaseBeanRsp<Object>> findPwd(@Body RequestBody body);


    /**
     * 重置登录密码
     */
    @PUT(URL + "a/user/updatePassword")
    Observable<BaseBeanRsp<Object>> updatePassword(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST(URL + "a/user/logout")
    Observable<BaseBeanRsp<LoginRsp>> logout();

    /**
     * 注销接口
     */
    @POST(URL + "a/user/writeOff")
    Observable<BaseBeanRsp<LoginRsp>> writeOff();

    /**
     * 商学院
     */
    @GET(URL + "a/commercialCollege/getCommercialCollegeS")
    Observable<BaseBeanRsp<CommercialCollegeListRsp>> getCommercialCollegeList();

    /**
     * 商学院学习人数
     */
    @GET(URL + "a/commercialCollege/learnNumber")
    Observable<BaseBeanRsp<CommercialCollegeListRsp>> getCommercialLearnNumber(@Query("id") int id);

    /**
     * All three query values are primitive ints, so each is always present in the query string.
     */
    @GET(URL + "a/commercialCollege/selCommercialCollegeS")
    Observable<BaseBeanRsp<CommercialCollegeListRsp>> selCommercialCollegeList(@Query("current") int current, @Query("size") int size, @Query("type") int type);


    /**
     * 任务接口
     */
    @GET(URL + "a/task/list")
    Observable<BaseBeanRsp<TaskListRsp>> getTaskList(@Query("current") int current, @Query("size") int size);

    /**
     * Same paging pair as getTaskList plus taskId; as an int it can never be left out of the
     * query.
     */
    @GET(URL + "a/task/listUploadTask")
    Observable<BaseBeanRsp<TaskListRsp>> getUploadTaskList(@Query("current") int current, @Query("size") int size, @Query("taskId") int taskId);

    @GET(URL + "a/task/checkOpenFlag")
    Observable<BaseBeanRsp<Boolean>> checkOpenFlag();

    /**
     * The three reward methods differ only in path; each sends taskId and deviceNo as query
     * parameters on a POST with an empty body.
     */
    @POST(URL + "a/task/saveTaskReward")
    Observable<BaseBeanRsp<TaskRsp>> saveTaskReward2(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/userTask")
    Observable<BaseBeanRsp<TaskRsp>> saveTaskReward(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/saveCbTaskReward")
    Observable<BaseBeanRsp<TaskRsp>> saveTaskReward3(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/saveUploadTask")
    Observable<BaseBeanRsp<TaskRsp>> saveUploadTask(@Body RequestBody body);

    /**
     * 视频任务接口
     */
    @GET(URL + "a/userVideoTask/info")
    Observable<BaseBeanRsp<VideoUserTaskRsp>> getUserVideoTaskInfo();

    /**
     * videoId becomes a URL-encoded path segment; this POST also carries no body.
     */
    @POST(URL + "a/userVideoTask/{videoId}")
    Observable<BaseBeanRsp<VideoUserTaskRsp>> postUserVideoTask(@Path("videoId") String videoId);

    /**
     * The payload is decoded by Gson into a single TCVideoInfo rather than a list type.
     */
    @GET(URL + "a/video/list")
    Observable<BaseBeanRsp<TCVideoInfo>> getVideoInfoList();

    /**
     * 认证接口
     */
    @POST(URL + "a/user/identify")
    Observable<BaseBeanRsp<Object>> postIdentify(@Body RequestBody body);

    @GET(URL + "a/user/identify/info")
    Observable<BaseBeanRsp<CardRsp>> getIdentifyInfo();

    /**
     * 银行卡
     */
    @GET(URL + "a/userBank/list")
    Observable<BaseBeanRsp<BankCardListRsp>> getUserBankList(@Query("current") int current, @Query("size") int size);

    /**
     * id is URL-encoded into the path; this GET and delUserBank share the path and differ only by
     * HTTP method.
     */
    @GET(URL + "a/userBank/{id}")
    Observable<BaseBeanRsp<BankBean>> getUserBank(@Path("id") String id);

    @POST(URL + "a/userBank")
    Observable<BaseBeanRsp<String>> addUserBank(@Body RequestBody body);

    /**
     * Same path as addUserBank; POST and PUT on one path are told apart by the server only through
     * the HTTP method.
     */
    @PUT(URL + "a/userBank")
    Observable<BaseBeanRsp<String>> putUserBank(@Body RequestBody body);

    @DELETE(URL + "a/userBank/{id}")
    Observable<BaseBeanRsp<BankCardListRsp>> delUserBank(@Path("id") String id);

    @GET(URL + "a/user/about")
    Observable<BaseBeanRsp<MessageRsp>> getUserAbout();

    @GET(URL + "a/user/getUserInfo")
    Observable<BaseBeanRsp<UserInfoBean>> getUserInfo();

    @PUT(URL + "a/user/updateUserInfo")
    Observable<BaseBeanRsp<UserInfoBean>> updateUserInfo(@Body RequestBody body);

    @GET(URL + "a/user/getServiceInfo")
    Observable<BaseBeanRsp<ServiceDataRsp>> getServicePhone();

    @POST(URL + "a/user/checkPaymentPwd")
    Observable<BaseBeanRsp<Boolean>> checkPaymentPwd(@Body RequestBody body);

    @POST(URL + "a/user/updatePaymentPwd")
    Observable<BaseBeanRsp<Object>> updatePaymentPwd(@Body RequestBody body);

    @GET(URL + "a/user/isSetPaymentPwd")
    Observable<BaseBeanRsp<Boolean>> isSetPaymentPwd();

    //-----------我的账单------------
    @GET(URL + "a/userBill/list")
    Observable<BaseBeanRsp<UserBillListRsp>> getUserBillList(@Query("current") int current,
                                                    @Query("size") int size, @Query("amtType") int amtType, @Query("tradeType") Integer tradeType);

    @POST(URL + "a/userFeedback/saveUserFeedback")
    Observable<BaseBeanRsp<String>> saveUserFeedback(@Body RequestBody body);

    @GET(URL + "a/user/withdraw/amount/list")
    Observable<BaseBeanRsp<List<String>>> getWithdrawAmountList();

    @GET(URL + "a/user/withdraw/check")
    Observable<BaseBeanRsp<WithDrawCheckRsp>> getWithdrawCheck();

    @GET(URL + "a/user/withdraw/getServiceFeePer")
    Observable<BaseBeanRsp<WithdrawRsp>> getServiceFeePer();

    @POST(URL + "a/user/withdraw")
    Observable<BaseBeanRsp<String>> applyWithdraw(@Body RequestBody body);

    @GET(URL + "a/user/withdraw/{withdrawSn}")
    Observable<BaseBeanRsp<WithdrawRsp>> getWithdrawDetail(@Path("withdrawSn") String withdrawSn);

    /**
     * Same path as getWithdrawDetail, but sent as a PUT with withdrawSn as the path segment.
     */
    @PUT(URL + "a/user/withdraw/{withdrawSn}")
    Observable<BaseBeanRsp<WithdrawRsp>> withdrawConfirm(@Path("withdrawSn") String withdrawSn);

    //------兑换-------
    @POST(URL + "a/amtExchange")
    Observable<BaseBeanRsp<String>> sendAmtExchange(@Body RequestBody body);

    /**
     * Gson decodes this response payload into ExchangeReq, a bean from the request package.
     */
    @GET(URL + "a/amtExchange/{exchangeId}")
    Observable<BaseBeanRsp<ExchangeReq>> getAmtExchange(@Path("exchangeId") String exchangeId);

    @PUT(URL + "a/amtExchange")
    Observable<BaseBeanRsp<Object>> sureAmtExchange(@Body RequestBody body);

    //------------团队------------
    @GET(URL + "a/userTeam/count")
    Observable<BaseBeanRsp<UserTeamBean>> getUserTeamCount();

    @GET(URL + "a/userTeam/list")
    Observable<BaseBeanRsp<UserTeamRsp>> getUserTeamList(@Query("current") int current,
                                                @Query("size") int size);

    @POST(URL + "a/userRecharge")
    Observable<BaseBeanRsp<String>> userRecharge(@Body RequestBody body);

    @GET(URL + "a/userRecharge/list")
    Observable<BaseBeanRsp<RechargeListRsp>> userRechargeList(@Query("current") int current,
                                                     @Query("size") int size, @Query("orderStatus") Integer orderStatus);

    /**
     * Overloads userRecharge: the RequestBody version POSTs to a/userRecharge, this String version
     * GETs by rechargeSn; Java chooses by argument type, so a bare null argument does not compile.
     */
    @GET(URL + "a/userRecharge/{rechargeSn}")
    Observable<BaseBeanRsp<RechargeRsp>> userRecharge(@Path("rechargeSn") String rechargeSn);

    @GET(URL + "a/userRecharge/getPayeeInfo")
    Observable<BaseBeanRsp<PayeeInfoRsp>> getPayeeInfo();

    @PUT(URL + "a/userRecharge/confirm")
    Observable<BaseBeanRsp<String>> getPayeeInfoConfirm(@Body RequestBody body);

    @POST(URL + "a/shopInfo/save")
    Observable<BaseBeanRsp<String>> saveShopInfo(@Body RequestBody body);

    @GET(URL + "a/shopInfo/getInfo")
    Observable<BaseBeanRsp<ShopInfoRsp>> getShopInfoInfo(@Query("shopId") String shopId);

    /**
     * Overload on the same path without shopId, so the query string carries no shopId at all.
     */
    @GET(URL + "a/shopInfo/getInfo")
    Observable<BaseBeanRsp<ShopInfoRsp>> getShopInfoInfo();

    /**
     * lng and lat travel as strings exactly as the caller formats them; sortType is an int and
     * always sent, while null strings are dropped.
     */
    @GET(URL + "a/shopInfo/list")
    Observable<BaseBeanRsp<ShopInfoListRsp>> getShopList(@Query("current") int current,
                                                @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat, @Query("shopName") String shopName, @Query("categoryId") String categoryId, @Query("sortType") int sortType);

    @GET(URL + "a/shopCategory/list")
    Observable<BaseBeanRsp<List<ShopInfoRsp>>> getShopCategory();

    @POST(URL + "a/pay/sms")
    Observable<BaseBeanRsp<String>> bankPaySms(@Body RequestBody body);

    @POST(URL + "a/shopInfo/uploadImage/{photoType}")
    Observable<BaseBeanRsp<UploadRsp>> shopUploadFiles(@Path("photoType") int photoType, @Body MultipartBody body);

    /**
     * Identical in path, method and parameters to shopUploadFiles, so either one sends the same
     * request.
     */
    @POST(URL + "a/shopInfo/uploadImage/{photoType}")
    Observable<BaseBeanRsp<UploadRsp>> shopUploadFiles1(@Path("photoType") int photoType, @Body MultipartBody body);

}
