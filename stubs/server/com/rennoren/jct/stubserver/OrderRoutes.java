package com.rennoren.jct.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in routes for orders, payments and the payment password (GoodsPayAct, PayCodeAct,
 * PaymentPwdAct, MeOrderListAct, MeOrderDetailAct; the top-up order of AmountTopUpOrderAct pays
 * through the same a/pay routes with orderType "1"). Paying from the balance (payType 3) with the
 * payment password is the server's own ledger and works; bank-card quick pay (2), Alipay (6) and
 * WeChat (7) are a billing service that the stand-in answers as unpaid.
 */
class OrderRoutes {

    /** Minutes an unpaid order may be paid in (its overTime). */
    static final int PAY_MINUTES = 30;

    private final MallState state;

    OrderRoutes(MallServer server) {
        this.state = server.state();
        server.route("POST", "a/order/placeOrder", this::placeOrder);
        server.route("GET", "a/order/list", this::list);
        server.route("GET", "a/order/{orderNo}", this::detail);
        server.route("PUT", "a/order/complete/{orderNo}", this::complete);
        server.route("POST", "a/pay/toPay", this::toPay);
        server.route("POST", "a/pay/sms", this::paySms);
        server.route("GET", "a/pay/query", this::payQuery);
        server.route("GET", "a/user/isSetPaymentPwd", this::isSetPaymentPwd);
        server.route("POST", "a/user/updatePaymentPwd", this::updatePaymentPwd);
    }

    private MallState.Order orderOf(MallState.User user, String orderNo) {
        for (MallState.Order o : state.orders) {
            if (orderNo != null && orderNo.equals(o.orderNo) && user.userId.equals(o.userId)) {
                return o;
            }
        }
        return null;
    }

    /**
     * POST a/order/placeOrder {goodId, goodNum, addressId, trustFlag, remarks}: an unpaid order
     * (status 0) of the goods in stock, to one of the user's addresses, priced from the catalogue;
     * answers its orderNo.
     */
    private MallServer.Rsp placeOrder(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        MallState.Goods goods = null;
        for (MallState.Goods g : state.goods) {
            if (g.goodsId.equals(MallServer.str(body, "goodId"))) {
                goods = g;
            }
        }
        if (goods == null) {
            return MallServer.fail(500, "商品不存在");
        }
        int num;
        try {
            num = Integer.parseInt(MallServer.str(body, "goodNum"));
        } catch (RuntimeException e) {
            num = 0;
        }
        if (num < 1) {
            return MallServer.fail(500, "购买数量不正确");
        }
        if (num > Integer.parseInt(goods.goodsStock)) {
            return MallServer.fail(500, "库存不足");
        }
        MallState.Address address = null;
        for (MallState.Address a : state.addresses) {
            if (a.addressId.equals(MallServer.str(body, "addressId")) && a.userId.equals(user.userId)) {
                address = a;
            }
        }
        if (address == null) {
            return MallServer.fail(500, "请选择收货地址");
        }
        MallState.Order o = new MallState.Order();
        o.orderNo = "DD" + System.currentTimeMillis() + (state.orders.size() + 100);
        o.id = o.orderNo;
        o.userId = user.userId;
        o.userName = user.userName;
        o.orderStatus = "0";
        o.orderType = "1".equals(goods.categoryId) ? "2" : "1";
        o.categoryId = goods.categoryId;
        o.goodId = goods.goodsId;
        o.goodName = goods.goodsName;
        o.goodImage = goods.mainImg;
        o.goodPrice = goods.goodsPrice;
        o.goodNum = String.valueOf(num);
        o.money = new BigDecimal(goods.goodsPrice).multiply(new BigDecimal(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.addressId = address.addressId;
        o.addrName = address.name;
        o.addrTel = address.tel;
        o.addrArea = address.area;
        o.addrInfo = address.info;
        o.trustFlag = body.has("trustFlag") && !body.get("trustFlag").isJsonNull() ? body.get("trustFlag").getAsInt() : 0;
        o.remarks = MallServer.str(body, "remarks");
        o.createTime = MallState.now();
        o.overTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() + PAY_MINUTES * 60_000L));
        state.orders.add(o);
        return MallServer.ok(o.orderNo);
    }

    /** a/order/list?current&size&orderStatus: the session user's orders (of that status when given), newest first. */
    private MallServer.Rsp list(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        String status = req.param("orderStatus");
        List<MallState.Order> list = new ArrayList<>();
        for (MallState.Order o : state.orders) {
            if (user.userId.equals(o.userId) && (MallServer.isEmpty(status) || status.equals(o.orderStatus))) {
                list.add(0, o);
            }
        }
        return MallServer.ok(MallServer.page(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** a/order/{orderNo}: one of the session user's orders. */
    private MallServer.Rsp detail(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        MallState.Order o = orderOf(user, req.param("orderNo"));
        return o == null ? MallServer.fail(500, "订单不存在") : MallServer.ok(o);
    }

    /** PUT a/order/complete/{orderNo}: the buyer confirms receipt of a shipped order (2), which finishes it (3). */
    private MallServer.Rsp complete(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        MallState.Order o = orderOf(user, req.param("orderNo"));
        if (o == null) {
            return MallServer.fail(500, "订单不存在");
        }
        if (!"2".equals(o.orderStatus)) {
            return MallServer.fail(500, "订单未发货, 不能确认收货");
        }
        o.orderStatus = "3";
        o.completeTime = MallState.now();
        return MallServer.ok(o.orderNo);
    }

    /**
     * POST a/pay/toPay {orderSn, orderType (1 top-up, 2 mall order), payType, paymentPwd, userBankId,
     * smsCode}. payType 3 pays an unpaid mall order from the balance with the payment password. 2
     * (bank card) checks the SMS code a/pay/sms sent to the card's phone; 6 (Alipay) and 7 (WeChat)
     * answer the page that opens the payment; the billing service behind them reports nothing
     * paid, so the order stays unpaid.
     */
    private MallServer.Rsp toPay(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        String orderSn = MallServer.str(body, "orderSn");
        String payType = MallServer.str(body, "payType");
        if (MallServer.isEmpty(orderSn)) {
            return MallServer.fail(500, "订单号不能为空");
        }
        if ("3".equals(payType)) {
            MallState.Order o = orderOf(user, orderSn);
            if (o == null || !"2".equals(MallServer.str(body, "orderType"))) {
                return MallServer.fail(500, "订单不存在");
            }
            if (!"0".equals(o.orderStatus)) {
                return MallServer.fail(500, "订单已支付");
            }
            if (user.paymentPwd == null) {
                return MallServer.fail(500, "请先设置支付密码");
            }
            if (!user.paymentPwd.equals(MallServer.str(body, "paymentPwd"))) {
                return MallServer.fail(500, "支付密码错误");
            }
            BigDecimal balance = new BigDecimal(user.userAmt);
            BigDecimal money = new BigDecimal(o.money);
            if (balance.compareTo(money) < 0) {
                return MallServer.fail(500, "余额不足");
            }
            user.userAmt = balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
            state.recordBill(user, 3, money.negate(), "商城购物");
            o.orderStatus = "1";
            o.paidIn = o.money;
            o.payTime = MallState.now();
            return new MallServer.Rsp(200, "支付成功", o.orderNo);
        }
        if ("2".equals(payType)) {
            MallState.UserBank card = cardOf(user, MallServer.str(body, "userBankId"));
            if (card == null) {
                return MallServer.fail(500, "银行卡不存在");
            }
            if (MallServer.isEmpty(MallServer.str(body, "smsCode")) || !state.checkSmsCode(card.bankPhone, MallServer.str(body, "smsCode"))) {
                return MallServer.fail(500, "验证码错误");
            }
            return MallServer.fail(500, "银行卡快捷支付未完成, 订单未支付");
        }
        if ("6".equals(payType) || "7".equals(payType)) {
            String page = "<html><head><script>location.href=\"https://mapi.alipay.example/gateway.do?out_trade_no="
                    + orderSn + "&pay_type=" + payType + "\";</script></head><body></body></html>";
            return MallServer.ok(page);
        }
        return MallServer.fail(500, "不支持的支付方式");
    }

    private MallState.UserBank cardOf(MallState.User user, String id) {
        for (MallState.UserBank b : state.userBanks) {
            if (b.id.equals(id) && b.userId.equals(user.userId)) {
                return b;
            }
        }
        return null;
    }

    /** POST a/pay/sms {orderSn, userBankId}: sends the quick-pay SMS code to the phone of the user's card. */
    private MallServer.Rsp paySms(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        if (MallServer.isEmpty(MallServer.str(body, "orderSn"))) {
            return MallServer.fail(500, "订单号不能为空");
        }
        MallState.UserBank card = cardOf(user, MallServer.str(body, "userBankId"));
        if (card == null) {
            return MallServer.fail(500, "银行卡不存在");
        }
        state.sendSmsCode(card.bankPhone);
        return new MallServer.Rsp(200, "验证码已发送", "");
    }

    /** a/pay/query?orderSn: the payment state (payStatus "1" paid, "0" not) of the session user's order. */
    private MallServer.Rsp payQuery(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        MallState.Order o = orderOf(user, req.param("orderSn"));
        JsonObject data = new JsonObject();
        data.addProperty("payStatus", o != null && o.payTime != null ? "1" : "0");
        return MallServer.ok(data);
    }

    /** a/user/isSetPaymentPwd: whether the session user has a payment password. */
    private MallServer.Rsp isSetPaymentPwd(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        return user == null ? MallServer.notLoggedIn() : MallServer.ok(user.paymentPwd != null);
    }

    /**
     * POST a/user/updatePaymentPwd {smsCode, password, confirmPassword}: with the SMS code sent
     * to the user's phone, sets the payment password (8 or more letters and digits, both alike).
     */
    private MallServer.Rsp updatePaymentPwd(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        String pwd = MallServer.str(body, "password");
        if (pwd == null || !pwd.equals(MallServer.str(body, "confirmPassword"))) {
            return MallServer.fail(500, "两次密码不一致");
        }
        if (!pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,}$")) {
            return MallServer.fail(500, "请设置8位及以上字母数字密码");
        }
        if (!state.checkSmsCode(user.account, MallServer.str(body, "smsCode"))) {
            return MallServer.fail(500, "验证码错误");
        }
        user.paymentPwd = pwd;
        return new MallServer.Rsp(200, "设置成功", null);
    }
}
