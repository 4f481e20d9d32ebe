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

    // ---- AccountRoutes data

    // ---- GoodsRoutes data

    // ---- AddressRoutes data

    // ---- BankRoutes data

    // ---- OrderRoutes data

    // ---- ProfileRoutes data

    // ---- AmountRoutes data

    // ---- ShopRoutes data
    /** Shop categories (a/shopCategory/list): categoryName shown by ShopCategoryDialog, mccCode sent back by ShopApplyAct. */
    public List<ShopCategory> shopCategories = new ArrayList<>();
    /** Images received (a/upload/uploadImg, a/shopInfo/uploadImage): stored path to the file name sent. */
    public transient Map<String, String> uploads = new HashMap<>();
    /** Shop applications as submitted (a/shopInfo/save), by shopId: the app's ShopInfoReq fields. */
    public transient Map<String, com.google.gson.JsonObject> shopApplications = new HashMap<>();

    // ---- TaskRoutes data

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
    }

    // ---- AccountRoutes records

    // ---- GoodsRoutes records

    // ---- AddressRoutes records

    // ---- BankRoutes records

    // ---- OrderRoutes records

    // ---- ProfileRoutes records

    // ---- AmountRoutes records

    // ---- ShopRoutes records

    public static class ShopCategory {
        public String categoryId;
        public String categoryName;
        public String mccCode;
    }

    // ---- TaskRoutes records
}
