package com.rennoren.jct.stubserver;

import static com.rennoren.jct.stubserver.MallServer.fail;
import static com.rennoren.jct.stubserver.MallServer.isEmpty;
import static com.rennoren.jct.stubserver.MallServer.notLoggedIn;
import static com.rennoren.jct.stubserver.MallServer.ok;
import static com.rennoren.jct.stubserver.MallServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Server stand-in routes for bills, top-up, payee, withdrawal and exchange (me/account). Every
 * balance movement records its bill ({@link MallState#recordBill}). Accounts by amtType: 3 the
 * balance (userAmt), 1 the contribution value (contributeAmt, with its 4 锁仓 and 5 基金 parts),
 * 9 公益积分.
 */
class AmountRoutes {

    private static final int BALANCE = 3;
    private static final int CONTRIBUTE = 1;

    private final MallState state;

    AmountRoutes(MallServer server) {
        this.state = server.state();
        server.route("GET", "a/userBill/list", this::billList);
        server.route("POST", "a/userRecharge", this::recharge);
        server.route("GET", "a/userRecharge/list", this::rechargeList);
        server.route("GET", "a/userRecharge/getPayeeInfo", this::payeeInfo);
        server.route("GET", "a/userRecharge/{rechargeSn}", this::rechargeDetail);
        server.route("PUT", "a/userRecharge/confirm", this::rechargeConfirm);
        server.route("POST", "a/user/checkPaymentPwd", this::checkPaymentPwd);
        server.route("GET", "a/user/withdraw/getServiceFeePer", this::withdrawFee);
        server.route("GET", "a/user/withdraw/check", this::withdrawCheck);
        server.route("POST", "a/user/withdraw", this::withdraw);
        server.route("GET", "a/user/withdraw/{withdrawSn}", this::withdrawDetail);
        server.route("PUT", "a/user/withdraw/{withdrawSn}", this::withdrawConfirm);
        server.route("POST", "a/amtExchange", this::exchange);
        server.route("GET", "a/amtExchange/{exchangeId}", this::exchangeDetail);
        server.route("PUT", "a/amtExchange", this::exchangeConfirm);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static BigDecimal amount(String s) {
        try {
            return isEmpty(s) ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String serial(String prefix) {
        return prefix + System.currentTimeMillis() + (int) (Math.random() * 900 + 100);
    }

    /**
     * a/userBill/list?current&size&amtType&tradeType: the session user's bills of that account
     * (amtType 1 takes its 4 锁仓 and 5 基金 parts too), of one trade type (1 收入, 2 支出) when
     * given, newest first, one page.
     */
    private MallServer.Rsp billList(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        int amtType = req.intParam("amtType", BALANCE);
        List<Integer> types = amtType == CONTRIBUTE ? Arrays.asList(1, 4, 5) : Collections.singletonList(amtType);
        String tradeType = req.param("tradeType");
        List<MallState.Bill> list = new ArrayList<>();
        for (MallState.Bill b : state.bills) {
            if (user.userId.equals(b.userId) && types.contains(b.amtType)
                    && (isEmpty(tradeType) || tradeType.equals(b.tradeType))) {
                list.add(0, b);
            }
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    // ---------------------------------------------------------------- top-up

    /** POST a/userRecharge {amtType, orderAmt}: a recharge order of 100 to 10000 in hundreds; answers its rechargeSn. */
    private MallServer.Rsp recharge(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        BigDecimal amt = amount(str(body, "orderAmt"));
        if (amt == null || amt.signum() <= 0 || amt.compareTo(new BigDecimal(10000)) > 0
                || amt.remainder(new BigDecimal(100)).signum() != 0) {
            return fail(500, "充值金额须为100的整数倍, 且不超过10000");
        }
        MallState.Recharge r = new MallState.Recharge();
        r.rechargeId = String.valueOf(state.recharges.size() + 1);
        r.rechargeSn = serial("CZ");
        r.userId = user.userId;
        r.amtType = isEmpty(str(body, "amtType")) ? "1" : str(body, "amtType");
        r.orderAmt = money(amt);
        r.createTime = MallState.now();
        r.orderStatus = 0;
        state.recharges.add(r);
        return ok(r.rechargeSn);
    }

    private MallState.Recharge rechargeOf(MallState.User user, String rechargeSn) {
        for (MallState.Recharge r : state.recharges) {
            if (r.rechargeSn.equals(rechargeSn) && r.userId.equals(user.userId)) {
                return r;
            }
        }
        return null;
    }

    /** GET a/userRecharge/{rechargeSn}: the session user's recharge order. */
    private MallServer.Rsp rechargeDetail(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.Recharge r = rechargeOf(user, req.param("rechargeSn"));
        return r == null ? fail(500, "充值订单不存在") : ok(r);
    }

    /** GET a/userRecharge/list?current&size&orderStatus: the offline top-ups (a proof submitted), newest first. */
    private MallServer.Rsp rechargeList(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        String status = req.param("orderStatus");
        List<MallState.Recharge> list = new ArrayList<>();
        for (MallState.Recharge r : state.recharges) {
            if (r.userId.equals(user.userId) && r.submitImage != null
                    && (isEmpty(status) || Integer.parseInt(status) == r.orderStatus)) {
                list.add(0, r);
            }
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** GET a/userRecharge/getPayeeInfo: the payee's QR images and phone from the server's data. */
    private MallServer.Rsp payeeInfo(MallServer.Request req) {
        if (state.userByToken(req.token) == null) {
            return notLoggedIn();
        }
        JsonObject data = new JsonObject();
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        state.amountConfig.payeeImageList.forEach(images::add);
        data.add("imageList", images);
        data.addProperty("phone", state.amountConfig.payeePhone);
        return ok(data);
    }

    /**
     * PUT a/userRecharge/confirm {rechargeSn, submitImage}: the transfer proof of an offline top-up;
     * the order waits for review (待审核), and the balance moves once the review passes.
     */
    private MallServer.Rsp rechargeConfirm(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        MallState.Recharge r = rechargeOf(user, str(body, "rechargeSn"));
        if (r == null) {
            return fail(500, "充值订单不存在");
        }
        if (isEmpty(str(body, "submitImage")) || !state.uploads.containsKey(str(body, "submitImage"))) {
            return fail(500, "请上传打款凭证");
        }
        if (r.submitImage != null || r.orderStatus != 0) {
            return fail(500, "该订单已提交");
        }
        r.submitImage = str(body, "submitImage");
        r.payTime = MallState.now();
        return ok(r.rechargeSn);
    }

    // ---------------------------------------------------------------- payment password

    /** POST a/user/checkPaymentPwd {password}: true for the user's payment password; a wrong one is refused. */
    private MallServer.Rsp checkPaymentPwd(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        String refusal = refusePaymentPwd(user, str(req.json(), "password"));
        return refusal != null ? fail(500, refusal) : ok(true);
    }

    private static String refusePaymentPwd(MallState.User user, String pwd) {
        if (user.paymentPwd == null) {
            return "请先设置支付密码";
        }
        return user.paymentPwd.equals(pwd) ? null : "支付密码错误";
    }

    // ---------------------------------------------------------------- withdrawal

    private BigDecimal feePer() {
        return new BigDecimal(state.amountConfig.withdrawFeePer);
    }

    /** A fee rate in percent, as the screens show it: 0.01 gives "1", 0.005 gives "0.5". */
    private static String percent(BigDecimal rate) {
        return rate.movePointRight(2).stripTrailingZeros().toPlainString();
    }

    /** GET a/user/withdraw/getServiceFeePer: the fee rate (shown as a percentage) and the minimum. */
    private MallServer.Rsp withdrawFee(MallServer.Request req) {
        if (state.userByToken(req.token) == null) {
            return notLoggedIn();
        }
        JsonObject data = new JsonObject();
        data.addProperty("serviceFeePer", percent(feePer()) + "%");
        data.addProperty("minWithdrawAmt", state.amountConfig.minWithdrawAmt);
        return ok(data);
    }

    /** GET a/user/withdraw/check: the conditions of a withdrawal for the user; withdrawFlag when all hold. */
    private MallServer.Rsp withdrawCheck(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        boolean pwd = user.paymentPwd != null;
        boolean min = new BigDecimal(user.userAmt).compareTo(new BigDecimal(state.amountConfig.minWithdrawAmt)) >= 0;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(check("已设置支付密码", pwd));
        list.add(check("余额不低于最低提现金额" + state.amountConfig.minWithdrawAmt, min));
        JsonObject data = new JsonObject();
        data.addProperty("withdrawFlag", String.valueOf(pwd && min));
        data.add("list", list);
        return ok(data);
    }

    private static JsonObject check(String title, boolean flag) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("checkFlag", String.valueOf(flag));
        return o;
    }

    /** POST a/user/withdraw {withdrawAmt, settle*}: applies for a withdrawal to the card; answers its withdrawSn. */
    private MallServer.Rsp withdraw(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        if (isEmpty(str(body, "settleAcct")) || isEmpty(str(body, "settleAcctNm")) || isEmpty(str(body, "settleBankNm"))) {
            return fail(500, "请选择银行卡");
        }
        BigDecimal amt = amount(str(body, "withdrawAmt"));
        BigDecimal min = new BigDecimal(state.amountConfig.minWithdrawAmt);
        if (amt == null || amt.compareTo(min) < 0 || amt.remainder(min).signum() != 0) {
            return fail(500, "提现金额须为" + state.amountConfig.minWithdrawAmt + "或其倍数");
        }
        if (amt.compareTo(new BigDecimal(user.userAmt)) > 0) {
            return fail(500, "余额不足");
        }
        MallState.Withdraw w = new MallState.Withdraw();
        w.withdrawId = String.valueOf(state.withdraws.size() + 1);
        w.withdrawSn = serial("TX");
        w.userId = user.userId;
        w.withdrawType = str(body, "withdrawType");
        w.amtType = str(body, "amtType");
        BigDecimal fee = amt.multiply(feePer()).setScale(2, RoundingMode.HALF_UP);
        w.withdrawAmt = money(amt);
        // the detail's serviceFee is the rate in percent, as AmountWithdrawSureAct shows it
        w.serviceFee = percent(feePer());
        w.serviceFeePer = state.amountConfig.withdrawFeePer;
        w.actualAmt = money(amt.subtract(fee));
        w.settleAcctNm = str(body, "settleAcctNm");
        w.settleAcct = str(body, "settleAcct");
        w.settleBankNm = str(body, "settleBankNm");
        w.settleBranchNm = str(body, "settleBranchNm");
        w.settleBankNo = str(body, "settleBankNo");
        w.gmtApply = MallState.now();
        state.withdraws.add(w);
        return ok(w.withdrawSn);
    }

    private MallState.Withdraw withdrawOf(MallState.User user, String withdrawSn) {
        for (MallState.Withdraw w : state.withdraws) {
            if (w.withdrawSn.equals(withdrawSn) && w.userId.equals(user.userId)) {
                return w;
            }
        }
        return null;
    }

    /** GET a/user/withdraw/{withdrawSn}: the session user's withdrawal. */
    private MallServer.Rsp withdrawDetail(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.Withdraw w = withdrawOf(user, req.param("withdrawSn"));
        return w == null ? fail(500, "提现记录不存在") : ok(w);
    }

    /** PUT a/user/withdraw/{withdrawSn}: confirms the withdrawal; the amount leaves the balance. */
    private MallServer.Rsp withdrawConfirm(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.Withdraw w = withdrawOf(user, req.param("withdrawSn"));
        if (w == null) {
            return fail(500, "提现记录不存在");
        }
        if (w.status != 0) {
            return fail(500, "该提现已确认");
        }
        BigDecimal amt = new BigDecimal(w.withdrawAmt);
        BigDecimal balance = new BigDecimal(user.userAmt);
        if (amt.compareTo(balance) > 0) {
            return fail(500, "余额不足");
        }
        user.userAmt = money(balance.subtract(amt));
        state.recordBill(user, BALANCE, amt.negate(), "余额提现");
        w.status = 1;
        return new MallServer.Rsp(200, "提现申请已提交", w);
    }

    // ---------------------------------------------------------------- exchange

    /**
     * POST a/amtExchange {exchangeType 3, beforeAmt}: an exchange of whole units of balance into
     * contribution value at the server's rate, less its fee; answers its exchangeId.
     */
    private MallServer.Rsp exchange(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        if (!"3".equals(str(body, "exchangeType"))) {
            return fail(500, "不支持的兑换类型");
        }
        BigDecimal before = amount(str(body, "beforeAmt"));
        if (before == null || before.signum() <= 0 || before.stripTrailingZeros().scale() > 0) {
            return fail(500, "请输入置换数量");
        }
        if (before.compareTo(new BigDecimal(user.userAmt)) > 0) {
            return fail(500, "置换数量过大");
        }
        BigDecimal feePer = new BigDecimal(state.amountConfig.exchangeFeePer);
        BigDecimal per = new BigDecimal(state.amountConfig.exchangePer);
        BigDecimal fee = before.multiply(feePer).setScale(2, RoundingMode.HALF_UP);
        MallState.Exchange e = new MallState.Exchange();
        e.exchangeId = String.valueOf(state.exchanges.size() + 1);
        e.userId = user.userId;
        e.exchangeType = 3;
        e.beforeAmt = money(before);
        e.beforeAmtType = BALANCE;
        e.afterAmt = money(before.subtract(fee).multiply(per));
        e.afterAmtType = CONTRIBUTE;
        e.exchangePer = state.amountConfig.exchangePer;
        e.exchangePerStr = "1:" + state.amountConfig.exchangePer;
        e.serviceFee = money(fee);
        e.serviceFeePer = state.amountConfig.exchangeFeePer;
        e.serviceFeePerStr = percent(feePer) + "%";
        state.exchanges.add(e);
        return ok(e.exchangeId);
    }

    private MallState.Exchange exchangeOf(MallState.User user, String exchangeId) {
        for (MallState.Exchange e : state.exchanges) {
            if (e.exchangeId.equals(exchangeId) && e.userId.equals(user.userId)) {
                return e;
            }
        }
        return null;
    }

    /** GET a/amtExchange/{exchangeId}: the session user's exchange. */
    private MallServer.Rsp exchangeDetail(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.Exchange e = exchangeOf(user, req.param("exchangeId"));
        return e == null ? fail(500, "兑换单不存在") : ok(e);
    }

    /** PUT a/amtExchange {exchangeId, paymentPwd}: with the payment password, moves balance into contribution value. */
    private MallServer.Rsp exchangeConfirm(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        MallState.Exchange e = exchangeOf(user, str(body, "exchangeId"));
        if (e == null) {
            return fail(500, "兑换单不存在");
        }
        String refusal = refusePaymentPwd(user, str(body, "paymentPwd"));
        if (refusal != null) {
            return fail(500, refusal);
        }
        if (e.status != 0) {
            return fail(500, "该兑换已确认");
        }
        BigDecimal before = new BigDecimal(e.beforeAmt);
        BigDecimal after = new BigDecimal(e.afterAmt);
        BigDecimal balance = new BigDecimal(user.userAmt);
        if (before.compareTo(balance) > 0) {
            return fail(500, "余额不足");
        }
        user.userAmt = money(balance.subtract(before));
        state.recordBill(user, BALANCE, before.negate(), "兑换贡献值");
        user.contributeAmt = money(new BigDecimal(user.contributeAmt).add(after));
        user.totalContributeAmt = money(new BigDecimal(user.totalContributeAmt).add(after));
        state.recordBill(user, CONTRIBUTE, after, "余额兑换");
        e.status = 1;
        return ok(null);
    }
}
