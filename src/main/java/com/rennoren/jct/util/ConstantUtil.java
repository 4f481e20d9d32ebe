/*
 * Holds app-wide string keys and integer codes shared between screens: preference keys for the
 * logged-in user's id, phone, invite code, token and first-use flag, intent extra names, paired
 * request and result codes, relative paths of the agreement and privacy pages, share link
 * templates, and ad placement ids. Everything is a static field and there are no methods. The keys
 * and codes are final, while the share templates and ad ids are non-final statics that any code
 * can reassign at runtime.
 */
package com.rennoren.jct.util;

/**
 * 项目常量
 */
public class ConstantUtil {

    /** 保存数据SP key 登录用户id */
    public static final String SP_USER_ID = "USER_ID";
    /** 保存数据SP key 登录手机号 */
    public static final String SP_USER_PHONE = "USER_PHONE";
    /** 保存数据SP key 登录邀请码 */
    public static final String SP_USER_INVITE_CODE = "SP_USER_INVITE_CODE";
    /** 保存数据SP key token */
    public static final String SP_AUTHORIZATION = "authorization";
    /** 保存数据SP key 是否使用过 */
    public static final String SP_OPEN_APP_ONE = "SP_OPEN_APP_ONE";


    /** Extra 用户邀请码 */
    public static final String INTENT_EXTRA_USER_CODE = "INTENT_EXTRA_USER_CODE";
    /** Extra 用户手机号 */
    public static final String INTENT_EXTRA_USER_PHONE = "INTENT_EXTRA_USER_PHONE";

    /** Extra 类型(0 登录设置 1 安全设置 2 账户设置 3 关于我们) */
    public static final String INTENT_EXTRA_ACCOUNT_TYPE = "INTENT_EXTRA_ACCOUNT_TYPE";
    /** Extra 密码类型(0 登录密码, 1交易密码, 2修改登录密码, 3修改交易密码, 4忘记交易密码) */
    public static final String INTENT_EXTRA_PWD_TYPE = "INTENT_EXTRA_PWD_TYPE";
    /** Extra 登录类型(0是验证码登录, 1是账号密码登录) */
    public static final String INTENT_EXTRA_LOGIN_TYPE = "INTENT_EXTRA_LOGIN_TYPE";


    /** Extra 银行卡id */
    public static final String INTENT_EXTRA_BANK_CARD_ID = "INTENT_EXTRA_BANK_CARD_ID";
    /** Extra 银行卡提现 */
    public static final String INTENT_EXTRA_BANK_CARD_WITHDRAW = "INTENT_EXTRA_BANK_CARD_WITHDRAW";
    /**
     * Pairs with RESULT_BANK_CARD_WITHDRAW below, whose value is this request code plus 200 (31 +
     * 200 = 231), the same offset used by the group address pair (21 → 221).
     */
    public static final int REQUEST_BANK_CARD_WITHDRAW = 31;
    public static final int RESULT_BANK_CARD_WITHDRAW = 231;


    /**
     * Unlike most extra keys here, the string value differs from the constant name
     * ("ADDRESS_LIST"), so code reading this extra must go through the constant rather than a
     * string matching its name.
     */
    public static final String INTENT_EXTRA_ADDRESS_LIST = "ADDRESS_LIST";
    public static final String INTENT_EXTRA_ADDRESS_ID = "INTENT_EXTRA_ADDRESS_ID";


    /**
     * Extra keys for the bank number and bank name, both under the INTENT_EXTRA_BANK_LIST_ prefix;
     * the value of each key is the constant's own name.
     */
    public static final String INTENT_EXTRA_BANK_LIST_BANK_NO = "INTENT_EXTRA_BANK_LIST_BANK_NO";
    public static final String INTENT_EXTRA_BANK_LIST_BANK_NAME = "INTENT_EXTRA_BANK_LIST_BANK_NAME";

    /**
     * The bank card binding request and result codes sit next to each other (201, 202) rather than
     * following the +100 or +200 offsets used elsewhere in the class.
     */
    public static final int REQUEST_CODE_BIND_BANK = 201;
    public static final int RESULT_BANK_CARD_BIND_SUCCESS = 202;

    /**
     * Key for a recharge success flag, distinct from INTENT_EXTRA_PAY_TOP_UP_SUCCESS below; the
     * two strings differ, so a value stored under one is not found under the other.
     */
    public static final String INTENT_EXTRA_RECHARGE_SUCCESS = "INTENT_EXTRA_RECHARGE_SUCCESS";

    /** Extra 充值成功 */
    public static final String INTENT_EXTRA_PAY_TOP_UP_SUCCESS = "INTENT_EXTRA_PAY_TOP_UP_SUCCESS";
    /** Extra 充值金额 */
    public static final String INTENT_EXTRA_PAY_TOP_UP_AMOUNT = "INTENT_EXTRA_PAY_TOP_UP_AMOUNT";
    /** Extra 充值订单号 */
    public static final String INTENT_EXTRA_PAY_TOP_UP_ORDER_SN = "INTENT_EXTRA_PAY_TOP_UP_ORDER_SN";
    public static final String INTENT_EXTRA_TRANSFER_SN = "INTENT_EXTRA_TRANSFER_SN";
    public static final String INTENT_EXTRA_WITHDRAW_SN = "INTENT_EXTRA_WITHDRAW_SN";


    public static final int REQUEST_CODE_GROUP_ADDRESS_LIST = 21;
    public static final int RESULT_CODE_GROUP_ADDRESS_LIST = 221;

    //商品分类
    /** 商品分类ID */
    public static final String INTENT_EXTRA_GOODS_CLASSIFY_ID = "INTENT_EXTRA_GOODS_CLASSIFY_ID";


    //发布
    /** 发布商品 */
    public static final int REQUEST_CODE_RELEASE_GOODS_ITEM = 1;
    /**
     * Each release result code is its request code plus 100: 1 → 101, 2 → 102, and so on through 8
     * → 108 for the temporary branch list.
     */
    public static final int RESULT_CODE_RELEASE_GOODS_ITEM = 101;
    /** 发布产品 */
    public static final int REQUEST_CODE_RELEASE_PRODUCT_ITEM = 2;
    public static final int RESULT_CODE_RELEASE_PRODUCT_ITEM = 102;
    /** 发布视频分类 */
    public static final int REQUEST_CODE_RELEASE_VIDEO_CLASSIFY = 3;
    public static final int RESULT_CODE_RELEASE_VIDEO_CLASSIFY = 103;
    /** 发布视频标签 */
    public static final int REQUEST_CODE_RELEASE_VIDEO_TAG = 4;
    public static final int RESULT_CODE_RELEASE_VIDEO_TAG = 104;
    /** 视频百度定位 */
    public static final int REQUEST_CODE_RELEASE_VIDEO_BAI_DU_LOCATION = 5;
    public static final int RESULT_CODE_RELEASE_VIDEO_BAI_DU_LOCATION = 105;
    /** 银行列表 */
    public static final int REQUEST_CODE_RELEASE_BANK_LIST_TYPE = 6;
    public static final int RESULT_CODE_RELEASE_BANK_LIST_TYPE = 106;
    /** 支行列表 */
    public static final int REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE = 7;
    public static final int RESULT_CODE_RELEASE_BRANCH_LIST_TYPE = 107;
    /** 支行列表 */
    public static final int REQUEST_CODE_RELEASE_BRANCH_LIST_TYPE_TMP = 8;
    /**
     * The TMP pair carries the same branch list label as 7/107 but has its own codes 8/108, so
     * results from the two launches can be told apart.
     */
    public static final int RESULT_CODE_RELEASE_BRANCH_LIST_TYPE_TMP = 108;
    /** 定位 */
    public static final int RESULT_CODE_RELEASE_MERCHANT_GD_LOCATION = 109;


    //财务分类
    public static final int RESULT_CODE_FINANCIAL = 111;
    /** 提货点击 */
    public static final int RESULT_CODE_TOTAL_CLICK = 112;


    /** 待提货 */
    public static final int RESULT_CODE_WAITING_RECEIPT = 110;
    /** 代卖中 */
    public static final int RESULT_CODE_RESALEING = 109;


    /** 商品订单id */
    public static final String INTENT_EXTRA_GOODS_ORDER_ID = "INTENT_EXTRA_GOODS_ORDER_ID";
    /** 商品订单编号 */
    public static final String INTENT_EXTRA_GOODS_ORDER_NO = "INTENT_EXTRA_GOODS_ORDER_NO";
    /** 跳转类型 订单状态0待付款 1待发货 2待收货 3待评价 4已完成 5已取消 6售后申请中，7已退款 8申请售后被拒绝，9超时未付款自动取消 */
    public static final String INTENT_EXTRA_ORDER_STATUS = "INTENT_EXTRA_ORDER_STATUS";

    public static final int RESULT_CODE_GOODS_PAY_INVITATION = 226;


    /** 用户协议 */
    public static final String AGREEMENT_URL = "ctb-web/upload/agreement_a.html";
    /** 隐私政策 */
    public static final String PRIVACY_POLICY_URL = "ctb-web/upload/privacy_policy.html";


    /** 商品详情id */
    public static final String INTENT_EXTRA_GOODS_ID = "INTENT_EXTRA_GOODS_ID";
    /** 相册 */
    public static final int REQUEST_CODE_PHOTO = 2001;

    /** 详情相册 */
    public static final int REQUEST_CODE_DETAIL_PHOTO = 2002;

    /** 视频录制 */
    public static final int REQUEST_CODE_VIDEO = 2003;
    /** 兑换id */
    public static final String INTENT_EXTRA_EXCHANGE_ID = "INTENT_EXTRA_EXCHANGE_ID";

    /** 分享链接①拉新mall： */
    public static String SHARE_LOGIN_CODE = "http://share.example/ctb-web/h5_share/index.html#/registerA?registerCode=%S";

    /** 分享链接②商品详情mall： */
    public static String COMMERCIAL_SHARE = "http://share.example/ctb-web/h5_share/index.html#/details?id=%S";

    /** 拒绝了定位权限要求的请求*/
    public static final int REQUEST_CODE_LOCATION = 2004;
    /** 拒绝了读取权限要求的请求*/
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    /**
     * Permission request codes use small values, 1 for choosing photos and 2 here, while
     * REQUEST_CODE_LOCATION sits at 2004 next to the 2001-2003 photo and video codes.
     */
    public static final int REQUEST_CODE_BACK_LOCATION = 2;

    /** 掘金 app id */
    public static String JH_APP_ID = "YOUR_JH_APP_ID";
    /** 掘金 激励 pos id */
    public static String JH_REWARD_POS_ID = "YOUR_JH_REWARD_POS_ID";
    /** 掘金 插屏 pos id */
    public static String JH_INTERSTITIAL_POS_ID = "YOUR_JH_INTERSTITIAL_POS_ID";
    /** 掘金 开屏广告 pos id */
    public static String JH_SPLASH_POS_ID = "YOUR_JH_SPLASH_POS_ID";
    /** 阿里 pos id */
    public static String JH_YW_POS_ID = "YOUR_JH_YW_POS_ID";

}
