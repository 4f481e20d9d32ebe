package com.rennoren.jct.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the mall server's database: the in-memory state of {@link MallServer}, seeded from
 * stubs/server/seed.json. Field names are the JSON names the app's beans read, so a record is
 * answered as it is stored.
 */
public class MallState {

    /** Goods (bean.SkuInfoResultBean), in catalogue order: the order of "综合" (sortType 1). */
    public List<Goods> goods = new ArrayList<>();
    /** Banners (responsebean.BannerListRsp) by positionType 1 首页, 2 我的, 3 任务 and appType. */
    public List<Banner> banners = new ArrayList<>();
    /** System notices (responsebean.MessageRsp), newest first. */
    public List<Notice> notices = new ArrayList<>();
    /** Users (bean.UserInfoBean). */
    public List<User> users = new ArrayList<>();
    /** Shops (responsebean.ShopInfoRsp); status as the app reads it: 0 待审核, 1 正常 (open), -1 审核失败. */
    public List<Shop> shops = new ArrayList<>();
    /** Orders (bean.OrderBean); none in the seed, they are placed by the app. */
    public List<Order> orders = new ArrayList<>();
    /** Session token (the app's Authorization header) to userId. */
    public transient Map<String, String> sessions = new HashMap<>();
    /** The last SMS code "sent" to each phone (tests and the start read it here). */
    public transient Map<String, String> smsCodes = new HashMap<>();
    private transient Random random = new Random();

    // ---- addresses
    /** Delivery addresses (bean.AddressInfo) of every user; isDefault "1" marks a user's one default. */
    public List<Address> addresses = new ArrayList<>();
    /** The id the next added address gets. */
    public int nextAddressId = 1;
    /** The area tree (bean.AresBean): provinces under parentId "0", their cities, the cities' districts. */
    public List<Area> areas = new ArrayList<>();

    // ---- banks and cards
    /** Banks for the bank picker (bean.BankBean bankNo, bankName). */
    public List<Bank> banks = new ArrayList<>();
    /** Bank branches (bean.BankBean), each in one province and city of its bank. */
    public List<Branch> branches = new ArrayList<>();
    /** The users' bank cards (bean.BankBean), oldest first; none in the seed, they are added by the app. */
    public List<UserBank> userBanks = new ArrayList<>();

    // ---- profile
    /** Uploaded files (a/upload/uploadImg) by the path answered to the app ("upload/1/<name>.png"), served back as they came. */
    public transient Map<String, byte[]> uploads = new HashMap<>();
    /** The URLs (host and path) under which uploaded files were fetched back, in order (an image view loading one). */
    public transient List<String> uploadsRead = new ArrayList<>();
    /** Customer service contact (a/user/getServiceInfo). */
    public Service service;
    /** The about text (a/user/about). */
    public About about;
    /** Feedback sent by users, oldest first. */
    public List<Feedback> feedbacks = new ArrayList<>();
    /** Real-name verifications by userId. */
    public Map<String, Identity> identities = new HashMap<>();

    // ---- amounts
    /** Bills (bean.UserBillBean), one per balance movement, newest last; see {@link #recordBill}. */
    public List<Bill> bills = new ArrayList<>();
    /** Recharge orders (responsebean.RechargeRsp); orderStatus 0 待审核, 1 审核通过, -1 审核拒绝. */
    public List<Recharge> recharges = new ArrayList<>();
    /** Withdrawals (responsebean.WithdrawRsp); status 0 applied, 1 confirmed with the payment password. */
    public List<Withdraw> withdraws = new ArrayList<>();
    /** Exchanges (requestbean.ExchangeReq); status 0 made, 1 confirmed. */
    public List<Exchange> exchanges = new ArrayList<>();
    /** The payee of offline top-ups, withdrawal fee and minimum, exchange rate and fee. */
    public AmountConfig amountConfig = new AmountConfig();

    // ---- shops
    /** Shop categories (a/shopCategory/list): categoryName shown by ShopCategoryDialog, mccCode sent back by ShopApplyAct. */
    public List<ShopCategory> shopCategories = new ArrayList<>();
    /** Shop applications as submitted (a/shopInfo/save), by shopId: the app's ShopInfoReq fields. */
    public transient Map<String, com.google.gson.JsonObject> shopApplications = new HashMap<>();

    // ---- tasks
    /** Tasks (responsebean.TaskRsp as a task of a/task/list): 7 share poster, 10 QQ account, 11 phone number. */
    public List<Task> tasks = new ArrayList<>();
    /** Submissions of the QQ and phone tasks (TaskRsp of a/task/listUploadTask), auditStatus -1 异常, 0 审核中, 1 正常. */
    public List<UploadTask> uploadTasks = new ArrayList<>();
    /** Whether new submissions are taken (a/task/checkOpenFlag). */
    public boolean taskOpenFlag = true;
    /** Task rewards given: one per task and device. */
    public List<TaskReward> taskRewards = new ArrayList<>();
    /** Each user's registration time by userId (the team list shows it). */
    public Map<String, String> registerTimes = new HashMap<>();
    /** Courses (responsebean.CommercialCollegeRsp): type 1 视频, 2 软文, 3 图片. */
    public List<Course> courses = new ArrayList<>();

    /**
     * Records the bill of a balance movement of the user: amtType is the account moved (3 余额, 1 可用贡献值,
     * 4 锁仓, 5 基金, 9 公益积分), amount the signed change (income when positive, tradeType 1; expense
     * tradeType 2). The caller moves the user's amount itself.
     */
    public Bill recordBill(User user, int amtType, java.math.BigDecimal amount, String title) {
        Bill bill = new Bill();
        bill.userId = user.userId;
        bill.amtType = amtType;
        bill.title = title;
        bill.tradeType = amount.signum() < 0 ? "2" : "1";
        bill.tradeAmt = amount.abs().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        bill.createTime = now();
        bills.add(bill);
        return bill;
    }

    /** The current time as the app shows times ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    public static MallState load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            MallState state = new Gson().fromJson(reader, MallState.class);
            for (Goods g : state.goods) {
                // The app reads the goods id under both names (MallFragment getGoodsId, GoodsClassifyAct getId)
                g.id = g.goodsId;
            }
            return state;
        }
    }

    public User userByAccount(String account) {
        for (User u : users) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    public User userById(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The user of a session token, or null for none or an unknown one. */
    public User userByToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : userById(userId);
    }

    /** Opens a session for the user with this account (phone) and returns its token, or null if there is no such user. */
    public String openSession(String account) {
        User user = userByAccount(account);
        if (user == null) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.userId);
        return token;
    }

    /** "Sends" a new 6-digit SMS code to the phone: keeps it in {@link #smsCodes} and prints it. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when the code is the last one sent to the phone; a code is used once. */
    public boolean checkSmsCode(String phone, String code) {
        return code != null && phone != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    public static class Goods {
        public String id;
        public String goodsId;
        public String categoryId;
        public String goodsName;
        public String mainImg;
        public String goodsPrice;
        public String originalPrice;
        public String saleCnt;
        public String goodsStock;
        public String preAmt;
        public String prePerStr;
        public String shopId;
        public String shopName;
        public String address;
        public List<GoodsImage> goodsDetailsImgList = new ArrayList<>();
    }

    public static class GoodsImage {
        public String goodsId;
        public String goodsDetailsImg;
    }

    public static class Banner {
        public int positionType;
        public int appType;
        public int bannerType;
        public String title;
        public String imgUrl;
        public String linkUrl;
    }

    public static class Notice {
        public int appType;
        public String title;
        public String content;
    }

    public static class User {
        public String userId;
        public String account;
        public String userName;
        public String headImg;
        public String userAmt;
        public String consumeAmt;
        public String contributeAmt;
        public String totalContributeAmt;
        public String lockContributeAmt;
        public String fundContributeAmt;
        public String status;
        public String inviteCode;
        public String payStatus;
        public int vipLevel;
        public int shopFlag;
        public String registerCode;
        /** Login password; null when none is set. Never answered to the app (MallServer's gson skips it). */
        public String password;
        /** Payment password; null when none is set. Never answered to the app. */
        public String paymentPwd;
    }

    public static class Shop {
        public String shopId;
        public String userId;
        public String shopName;
        public String categoryId;
        public String categoryName;
        public String logo;
        public String mainImg;
        public String address;
        public String lng;
        public String lat;
        public String phone;
        public String servicePhoneNo;
        public String introduction;
        public int status;
        /** The shop's balance (ShopAct, ShopWalletAct). */
        public String userAmt;
        /** The shop's admin back office: link, account and password (ShopAct copies them). */
        public String adminLink;
        public String adminUserName;
        public String adminPassword;
    }

    public static class Order {
        public String orderNo;
        public String userId;
        /** 0 待付款, 1 待发货, 2 待收货, 3 已完成 (MeFragment, MeOrderListAdapter). */
        public String orderStatus;
        public String id;
        public String userName;
        /** "2" 礼包订单 (goods of category 1), "1" 普通订单 (bean.OrderBean getOrderTypeMsg). */
        public String orderType;
        public String categoryId;
        public String goodId;
        public String goodName;
        public String goodImage;
        public String goodPrice;
        public String goodNum;
        /** goodPrice x goodNum; paidIn once paid. */
        public String money;
        public String paidIn;
        public String addressId;
        public String addrName;
        public String addrTel;
        public String addrArea;
        public String addrInfo;
        /** 1: the goods are kept in trust (托管), not shipped to the address. */
        public int trustFlag;
        public String remarks;
        public String courierCompany;
        public String courierId;
        /** "yyyy-MM-dd HH:mm:ss": placed, paid, shipped, finished; overTime the pay deadline, chooseShopTime the receipt deadline. */
        public String createTime;
        public String payTime;
        public String sendTime;
        public String completeTime;
        public String overTime;
        public String chooseShopTime;
    }

    // ---- addresses
    public static class Address {
        public String addressId;
        public String userId;
        public String name;
        public String tel;
        public String area;
        public String info;
        public String isDefault;
    }

    public static class Area {
        public String id;
        public String parentId;
        public String code;
        public String areaName;
    }

    // ---- banks and cards

    public static class Bank {
        public String bankNo;
        public String bankName;
    }

    public static class Branch {
        /** The branch id the app sends as a card's bankId. */
        public String bankId;
        public String bankNo;
        public String bankBranchName;
        /** The branch's clearing number (联行号). */
        public String settleBankNo;
        public String province;
        public String provinceCode;
        public String city;
        public String cityCode;
    }

    public static class UserBank {
        public String id;
        public String userId;
        public String payeeName;
        public String bankCardNo;
        public String bankId;
        public String bankNo;
        public String bankName;
        public String bankBranchName;
        public String settleBankNo;
        public String provinceCode;
        public String cityCode;
        public String province;
        public String city;
        public String bankPhone;
        public String idCard;
        /** "1" once the SMS code sent to bankPhone has been confirmed, else "0". */
        public String bindComplete;
        /** The binding order the SMS code belongs to (BankBinDingCodeAct's orderNo). Not answered to the app. */
        public transient String mchOrderNo;
    }

    // ---- profile

    public static class Service {
        public String wechat;
        public String phone;
    }

    public static class About {
        public String content;
    }

    public static class Feedback {
        public String userId;
        public int feedbackType;
        public String feedbackDescribe;
        public String phone;
        public List<String> urls = new ArrayList<>();
    }

    /** responsebean.CardRsp: authStatus "1" 已实名, "2" 认证失败. */
    public static class Identity {
        public String authStatus;
        public String realName;
        public String idCard;
    }

    // ---- amounts
    public static class Bill {
        public String userId;
        public String title;
        public String createTime;
        public String tradeAmt;
        /** "1" 收入, "2" 支出. */
        public String tradeType;
        public Integer amtType;
    }

    public static class Recharge {
        public String rechargeId;
        public String rechargeSn;
        public String userId;
        public String amtType;
        public String orderAmt;
        public String createTime;
        public String payTime;
        public int orderStatus;
        /** The uploaded transfer proof; null until the user confirms an offline transfer. */
        public String submitImage;
    }

    public static class Withdraw {
        public String withdrawId;
        public String withdrawSn;
        public String userId;
        public String withdrawType;
        public String amtType;
        public String withdrawAmt;
        public String serviceFee;
        public String serviceFeePer;
        public String actualAmt;
        public String settleAcctNm;
        public String settleAcct;
        public String settleBankNm;
        public String settleBranchNm;
        public String settleBankNo;
        public String gmtApply;
        public int status;
    }

    public static class Exchange {
        public String exchangeId;
        public String userId;
        public int exchangeType;
        public String beforeAmt;
        public int beforeAmtType;
        public String afterAmt;
        public int afterAmtType;
        public String exchangePer;
        public String exchangePerStr;
        public String serviceFee;
        public String serviceFeePer;
        public String serviceFeePerStr;
        public int status;
    }

    public static class AmountConfig {
        /** The payee's QR images (paths under the API host) and phone for offline top-ups. */
        public List<String> payeeImageList = new ArrayList<>();
        public String payeePhone;
        /** Withdrawal fee rate (0.01 = 1%) and minimum; an amount is the minimum or a multiple of it. */
        public String withdrawFeePer;
        public String minWithdrawAmt;
        /** Contribution value per unit of balance, and the fee rate of an exchange. */
        public String exchangePer;
        public String exchangeFeePer;
    }

    // ---- shops

    public static class ShopCategory {
        public String categoryId;
        public String categoryName;
        public String mccCode;
    }

    // ---- tasks

    public static class Task {
        public int taskId;
        public String taskName;
        /** 1 and 4 are counted tasks (TaskAct's first list), the others reward tasks. */
        public int taskType;
        /** "prefix#suffix": the app puts the reward range of taskConfig between them. */
        public String description;
        /** How many times a user can do it. */
        public String taskCnt;
        /** The reward given each time. */
        public String rewardAmt;
        public List<TaskConfig> taskConfig = new ArrayList<>();
    }

    public static class TaskConfig {
        public String taskLevel;
        public String taskCnt;
        public String minReward;
        public String maxReward;
    }

    public static class UploadTask {
        public int id;
        public int taskId;
        public String userId;
        public String qq;
        public String qqPassword;
        public String realName;
        public String idCardNo;
        public String phone;
        public int auditStatus;
        /** Why a submission was found 异常. */
        public String remark;
        public String createTime;
    }

    public static class TaskReward {
        public int taskId;
        public String userId;
        public String deviceNo;
        public String rewardAmt;
    }

    public static class Course {
        public int id;
        public int type;
        public String title;
        public String cover;
        /** The video URL, the article HTML, or image paths joined by ";". */
        public String material;
        public int learnNumber;
        public String createTime;
    }
}
