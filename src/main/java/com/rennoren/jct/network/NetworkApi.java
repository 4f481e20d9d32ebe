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

import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

import okhttp3.c0;
import okhttp3.y;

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
    String URL = "http://api.mall.example/";//请求地址

    String versionUrl = URL + "a/appVersion/last";//版本信息

    String LOGIN_IMAGE = "http://api.mall.example/file/test/productImage/20230531/logo_a.png";

    @GET(URL + "a/bank/list")
    z<BaseBeanRsp<List<BankBean>>> getBankList(@Query("bankName") String bankName);

    @GET(URL + "a/bank/province/list")
    z<BaseBeanRsp<List<BankBean>>> provinceList(@Query("bankNo") String bankNo);

    @GET(URL + "a/bank/city/list")
    z<BaseBeanRsp<List<BankBean>>> cityList(@Query("bankNo") String bankNo, @Query("provinceCode") String provinceCode);

    @GET(URL + "a/bank/branch/list")
    z<BaseBeanRsp<BankCardListRsp>> getBankBranchList(@Query("current") int current, @Query("size") int size, @Query("bankNo") String bankNo, @Query("provinceCode") String provinceCode, @Query("cityCode") String cityCode, @Query("bankBranchName") String bankBranchName);

    @GET(URL + "a/goods/list")
    z<BaseBeanRsp<SkuInfoResultListRsp>> getGoodsList(@Query("current") int current, @Query("size") int size, @Query("categoryId") Integer categoryId, @Query("goodsName") String goodsName, @Query("sortType") Integer sortType);

    @GET(URL + "a/goods/list")
    z<BaseBeanRsp<SkuInfoResultListRsp>> getGoodsList(@Query("current") int current, @Query("size") int size, @Query("categoryId") Integer categoryId, @Query("goodsName") String goodsName, @Query("sortType") Integer sortType, @Query("shopId") String shopId);

    @GET(URL + "a/goods/{goodsId}")
    z<BaseBeanRsp<SkuInfoResultBean>> getSkuInfoResultVoById(@Path("goodsId") String goodsId);

    @POST(URL + "a/upload/uploadImg/{type}")
    z<BaseBeanRsp<UploadListRsp>> uploadFiles(@Path("type") int type, @Body y body);

    @GET(URL + "a/userAddress/list")
    z<BaseBeanRsp<AddressListRsp>> getAddressList(@Query("current") int current, @Query("size") int size);

    @GET(URL + "a/userAddress/{addressId}")
    z<BaseBeanRsp<AddressInfo>> getUserAddressDetail(@Path("addressId") String addressId);

    @POST(URL + "a/userAddress")
    z<BaseBeanRsp<AddressListRsp>> addUserAddress(@Body c0 body);

    @DELETE(URL + "a/userAddress/{addressId}")
    z<BaseBeanRsp<AddressInfo>> delUserAddressDetail(@Path("addressId") String addressId);

    @GET(URL + "a/area/getAreaList")
    z<BaseBeanRsp<List<AresBean>>> getAreaList(@Query("parentId") String parentId);

    @GET(URL + "a/userAddress/default")
    z<BaseBeanRsp<AddressInfo>> getDefaultAddress();

    @POST(URL + "a/order/placeOrder")
    z<BaseBeanRsp<String>> placeOrder(@Body c0 body);

    @GET(URL + "a/pay/query")
    z<BaseBeanRsp<UserInfoBean>> payQuery(@Query("orderSn") String orderSn);

    @POST(URL + "a/pay/toPay")
    z<BaseBeanRsp<String>> pay(@Body c0 body);

    @GET(URL + "a/order/list")
    z<BaseBeanRsp<OrderListRsp>> getOrderList(@Query("current") int current, @Query("size") int size, @Query("orderStatus") Integer orderStatus);

    @GET(URL + "a/order/count")
    z<BaseBeanRsp<OrderBean>> getOrderCount();

    @GET(URL + "a/order/{orderNo}")
    z<BaseBeanRsp<OrderBean>> getOrderDetail(@Path("orderNo") String orderNo);

    @PUT(URL + "a/order/complete/{orderNo}")
    z<BaseBeanRsp<String>> getOrderComplete(@Path("orderNo") String orderNo);

    /**
     * 首页轮播图接口
     */
    @GET(URL + "a/banner/list")
    z<BaseBeanRsp<ArrayList<BannerListRsp>>> getBannerList(@Query("positionType") int positionType, @Query("appType") int appType);

    /**
     * 首页消息接口
     */
    @GET(URL + "a/sysMessage/list")
    z<BaseBeanRsp<ArrayList<MessageRsp>>> getSysMessageList(@Query("appType") int appType);

    /**
     * 短信发送
     */
    @GET(URL + "a/user/sendSmsCode")
    z<BaseBeanRsp<String>> sendSMS(@Query("phone") String phone);

    /**
     * 登录
     */
    @POST(URL + "a/user/login")
    z<BaseBeanRsp<LoginRsp>> login(@Body c0 body);

    /**
     * 忘记密码
     */
    @PUT(URL + "a/user/findPassword")
    z<BaseBeanRsp<Object>> findPwd(@Body c0 body);


    /**
     * 重置登录密码
     */
    @PUT(URL + "a/user/updatePassword")
    z<BaseBeanRsp<Object>> updatePassword(@Body c0 body);

    /**
     * 退出登录
     */
    @POST(URL + "a/user/logout")
    z<BaseBeanRsp<LoginRsp>> logout();

    /**
     * 注销接口
     */
    @POST(URL + "a/user/writeOff")
    z<BaseBeanRsp<LoginRsp>> writeOff();

    /**
     * 商学院
     */
    @GET(URL + "a/commercialCollege/getCommercialCollegeS")
    z<BaseBeanRsp<CommercialCollegeListRsp>> getCommercialCollegeList();

    /**
     * 商学院学习人数
     */
    @GET(URL + "a/commercialCollege/learnNumber")
    z<BaseBeanRsp<CommercialCollegeListRsp>> getCommercialLearnNumber(@Query("id") int id);

    @GET(URL + "a/commercialCollege/selCommercialCollegeS")
    z<BaseBeanRsp<CommercialCollegeListRsp>> selCommercialCollegeList(@Query("current") int current, @Query("size") int size, @Query("type") int type);


    /**
     * 任务接口
     */
    @GET(URL + "a/task/list")
    z<BaseBeanRsp<TaskListRsp>> getTaskList(@Query("current") int current, @Query("size") int size);

    @GET(URL + "a/task/listUploadTask")
    z<BaseBeanRsp<TaskListRsp>> getUploadTaskList(@Query("current") int current, @Query("size") int size, @Query("taskId") int taskId);

    @GET(URL + "a/task/checkOpenFlag")
    z<BaseBeanRsp<Boolean>> checkOpenFlag();

    @POST(URL + "a/task/saveTaskReward")
    z<BaseBeanRsp<TaskRsp>> saveTaskReward2(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/userTask")
    z<BaseBeanRsp<TaskRsp>> saveTaskReward(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/saveCbTaskReward")
    z<BaseBeanRsp<TaskRsp>> saveTaskReward3(@Query("taskId") int taskId, @Query("deviceNo") String deviceNo);

    @POST(URL + "a/task/saveUploadTask")
    z<BaseBeanRsp<TaskRsp>> saveUploadTask(@Body c0 body);

    /**
     * 视频任务接口
     */
    @GET(URL + "a/userVideoTask/info")
    z<BaseBeanRsp<VideoUserTaskRsp>> getUserVideoTaskInfo();

    @POST(URL + "a/userVideoTask/{videoId}")
    z<BaseBeanRsp<VideoUserTaskRsp>> postUserVideoTask(@Path("videoId") String videoId);

    @GET(URL + "a/video/list")
    z<BaseBeanRsp<TCVideoInfo>> getVideoInfoList();

    /**
     * 认证接口
     */
    @POST(URL + "a/user/identify")
    z<BaseBeanRsp<Object>> postIdentify(@Body c0 body);

    @GET(URL + "a/user/identify/info")
    z<BaseBeanRsp<CardRsp>> getIdentifyInfo();

    /**
     * 银行卡
     */
    @GET(URL + "a/userBank/list")
    z<BaseBeanRsp<BankCardListRsp>> getUserBankList(@Query("current") int current, @Query("size") int size);

    @GET(URL + "a/userBank/{id}")
    z<BaseBeanRsp<BankBean>> getUserBank(@Path("id") String id);

    @POST(URL + "a/userBank")
    z<BaseBeanRsp<String>> addUserBank(@Body c0 body);

    @PUT(URL + "a/userBank")
    z<BaseBeanRsp<String>> putUserBank(@Body c0 body);

    @DELETE(URL + "a/userBank/{id}")
    z<BaseBeanRsp<BankCardListRsp>> delUserBank(@Path("id") String id);

    @GET(URL + "a/user/about")
    z<BaseBeanRsp<UserInfoBean>> getUserAbout();

    @GET(URL + "a/user/getUserInfo")
    z<BaseBeanRsp<UserInfoBean>> getUserInfo();

    @PUT(URL + "a/user/updateUserInfo")
    z<BaseBeanRsp<UserInfoBean>> updateUserInfo(@Body c0 body);

    @GET(URL + "a/user/getServiceInfo")
    z<BaseBeanRsp<ServiceDataRsp>> getServicePhone();

    @POST(URL + "a/user/checkPaymentPwd")
    z<BaseBeanRsp<Boolean>> checkPaymentPwd(@Body c0 body);

    @POST(URL + "a/user/updatePaymentPwd")
    z<BaseBeanRsp<Object>> updatePaymentPwd(@Body c0 body);

    @GET(URL + "a/user/isSetPaymentPwd")
    z<BaseBeanRsp<Boolean>> isSetPaymentPwd();

    //-----------我的账单------------
    @GET(URL + "a/userBill/list")
    z<BaseBeanRsp<UserBillListRsp>> getUserBillList(@Query("current") int current,
                                                    @Query("size") int size, @Query("amtType") int amtType, @Query("tradeType") Integer tradeType);

    @POST(URL + "a/userFeedback/saveUserFeedback")
    z<BaseBeanRsp<String>> saveUserFeedback(@Body c0 body);

    @GET(URL + "a/user/withdraw/amount/list")
    z<BaseBeanRsp<List<String>>> getWithdrawAmountList();

    @GET(URL + "a/user/withdraw/check")
    z<BaseBeanRsp<WithDrawCheckRsp>> getWithdrawCheck();

    @GET(URL + "a/user/withdraw/getServiceFeePer")
    z<BaseBeanRsp<WithdrawRsp>> getServiceFeePer();

    @POST(URL + "a/user/withdraw")
    z<BaseBeanRsp<String>> applyWithdraw(@Body c0 body);

    @GET(URL + "a/user/withdraw/{withdrawSn}")
    z<BaseBeanRsp<WithdrawRsp>> getWithdrawDetail(@Path("withdrawSn") String withdrawSn);

    @PUT(URL + "a/user/withdraw/{withdrawSn}")
    z<BaseBeanRsp<WithdrawRsp>> withdrawConfirm(@Path("withdrawSn") String withdrawSn);

    //------兑换-------
    @POST(URL + "a/amtExchange")
    z<BaseBeanRsp<String>> sendAmtExchange(@Body c0 body);

    @GET(URL + "a/amtExchange/{exchangeId}")
    z<BaseBeanRsp<ExchangeReq>> getAmtExchange(@Path("exchangeId") String exchangeId);

    @PUT(URL + "a/amtExchange")
    z<BaseBeanRsp<Object>> sureAmtExchange(@Body c0 body);

    //------------团队------------
    @GET(URL + "a/userTeam/count")
    z<BaseBeanRsp<UserTeamBean>> getUserTeamCount();

    @GET(URL + "a/userTeam/list")
    z<BaseBeanRsp<UserTeamRsp>> getUserTeamList(@Query("current") int current,
                                                @Query("size") int size);

    @POST(URL + "a/userRecharge")
    z<BaseBeanRsp<String>> userRecharge(@Body c0 body);

    @GET(URL + "a/userRecharge/list")
    z<BaseBeanRsp<RechargeListRsp>> userRechargeList(@Query("current") int current,
                                                     @Query("size") int size, @Query("orderStatus") Integer orderStatus);

    @GET(URL + "a/userRecharge/{rechargeSn}")
    z<BaseBeanRsp<RechargeRsp>> userRecharge(@Path("rechargeSn") String rechargeSn);

    @GET(URL + "a/userRecharge/getPayeeInfo")
    z<BaseBeanRsp<PayeeInfoRsp>> getPayeeInfo();

    @PUT(URL + "a/userRecharge/confirm")
    z<BaseBeanRsp<String>> getPayeeInfoConfirm(@Body c0 body);

    @POST(URL + "a/shopInfo/save")
    z<BaseBeanRsp<String>> saveShopInfo(@Body c0 body);

    @GET(URL + "a/shopInfo/getInfo")
    z<BaseBeanRsp<ShopInfoRsp>> getShopInfoInfo(@Query("shopId") String shopId);

    @GET(URL + "a/shopInfo/getInfo")
    z<BaseBeanRsp<ShopInfoRsp>> getShopInfoInfo();

    @GET(URL + "a/shopInfo/list")
    z<BaseBeanRsp<ShopInfoListRsp>> getShopList(@Query("current") int current,
                                                @Query("size") int size, @Query("lng") String lng, @Query("lat") String lat, @Query("shopName") String shopName, @Query("categoryId") String categoryId, @Query("sortType") int sortType);

    @GET(URL + "a/shopCategory/list")
    z<BaseBeanRsp<List<ShopInfoRsp>>> getShopCategory();

    @POST(URL + "a/pay/sms")
    z<BaseBeanRsp<String>> bankPaySms(@Body c0 body);

    @POST(URL + "a/shopInfo/uploadImage/{photoType}")
    z<BaseBeanRsp<UploadRsp>> shopUploadFiles(@Path("photoType") int photoType, @Body y body);

    @Multipart
    @POST(URL + "a/shopInfo/uploadImage/{photoType}")
    z<BaseBeanRsp<UploadRsp>> shopUploadFiles1(@Path("photoType") int photoType, @Body y body);

}
