package com.rennoren.jct.stubserver;

import com.google.gson.JsonObject;

/** Server stand-in routes for shops: categories, applications, status, wallet (StoreFragment, me/shop). */
class ShopRoutes {

    /** The ShopInfoReq fields a shop application must carry (the form's own checks, ShopApplyAct.submitShop). */
    private static final String[][] REQUIRED = {
            {"mccCode", "店铺类型"}, {"shopName", "店铺名称"}, {"merchantName", "营业执照"},
            {"bussAuthNum", "营业执照证件号码"}, {"province", "地区"}, {"address", "详细地址"},
            {"introduction", "店铺简介"}, {"principalPerson", "负责人姓名"}, {"principalCertNo", "负责人身份证号码"},
            {"principalMobile", "负责人手机号码"}, {"servicePhoneNo", "客服手机号码"}, {"email", "电子邮箱"},
            {"bankName", "收款银行"}, {"contactLine", "收款支行"}, {"bankCardNo", "银行卡号"}, {"bankCertName", "持卡人"}};
    /** The images of an application; each must be one the server received (a/upload/uploadImg, ProfileRoutes). */
    private static final String[][] IMAGES = {
            {"certPhotoA", "身份证正面"}, {"certPhotoB", "身份证反面"}, {"shopPhoto", "门头照片"},
            {"shopEntrancePhoto", "门店内景照片"}, {"licensePhoto", "营业执照"}, {"handHoldIdCard", "手持营业执照"},
            {"checkStandPhoto", "收银台执照"}, {"industryLicensePhoto", "开户许可证"}, {"bankCardA", "银行卡正面"},
            {"bankCardB", "银行卡反面"}, {"logo", "店铺logo"}};

    private final MallState state;

    ShopRoutes(MallServer server) {
        this.state = server.state();
        server.route("GET", "a/shopCategory/list", this::categoryList);
        server.route("POST", "a/shopInfo/save", this::save);
    }

    /** a/shopCategory/list: the shop categories. */
    private MallServer.Rsp categoryList(MallServer.Request req) {
        return MallServer.ok(state.shopCategories);
    }

    /**
     * a/shopInfo/save (ShopInfoReq): checks the application and keeps it as the session user's
     * shop waiting for review (status 0); answers the shopId. A user whose shop is waiting or open
     * cannot apply again; a refused one (-1) is replaced.
     */
    private MallServer.Rsp save(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject app = req.json();
        for (String[] field : REQUIRED) {
            if (MallServer.isEmpty(text(app, field[0]))) {
                return MallServer.fail(500, "请填写" + field[1]);
            }
        }
        for (String[] image : IMAGES) {
            if (!state.uploads.containsKey(text(app, image[0]))) {
                return MallServer.fail(500, "请上传" + image[1]);
            }
        }
        MallState.ShopCategory category = null;
        for (MallState.ShopCategory c : state.shopCategories) {
            if (c.mccCode.equals(text(app, "mccCode"))) {
                category = c;
            }
        }
        if (category == null) {
            return MallServer.fail(500, "店铺类型不存在");
        }
        MallState.Shop shop = null;
        for (MallState.Shop s : state.shops) {
            if (user.userId.equals(s.userId)) {
                shop = s;
            }
        }
        if (shop != null && shop.status != -1) {
            return MallServer.fail(500, shop.status == 0 ? "店铺正在审核中" : "您已开通店铺");
        }
        if (shop == null) {
            shop = new MallState.Shop();
            shop.shopId = "S" + String.format("%02d", state.shops.size() + 1);
            shop.userId = user.userId;
            state.shops.add(shop);
        }
        shop.shopName = text(app, "shopName");
        shop.categoryId = category.categoryId;
        shop.categoryName = category.categoryName;
        shop.logo = text(app, "logo");
        shop.mainImg = text(app, "mainImg");
        shop.address = text(app, "address");
        shop.lng = text(app, "lng");
        shop.lat = text(app, "lat");
        shop.phone = text(app, "principalMobile");
        shop.servicePhoneNo = text(app, "servicePhoneNo");
        shop.introduction = text(app, "introduction");
        shop.userAmt = "0.00";
        shop.status = 0;
        state.shopApplications.put(shop.shopId, app);
        return MallServer.ok(shop.shopId);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
