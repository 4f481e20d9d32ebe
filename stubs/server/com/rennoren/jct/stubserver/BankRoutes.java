/*
 * Registers bank, province, city, branch and user-card routes on the server and answers them from
 * the shared in-memory state. The lookup routes filter the banks and branches in that state by
 * request parameters. The card routes first resolve the session user from the token, and answer
 * 401 when there is none. Adding a card stores it unbound, with a generated order number, and
 * sends an SMS code to its phone; confirming with that order number and the code marks the card
 * bound, so the PUT has to follow the POST.
 */
package com.rennoren.jct.stubserver;

import static com.rennoren.jct.stubserver.MallServer.fail;
import static com.rennoren.jct.stubserver.MallServer.isEmpty;
import static com.rennoren.jct.stubserver.MallServer.notLoggedIn;
import static com.rennoren.jct.stubserver.MallServer.ok;
import static com.rennoren.jct.stubserver.MallServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Server stand-in routes for banks, branches and the user's bank cards (me/bank). */
class BankRoutes {

    private final MallState state;

    BankRoutes(MallServer server) {
        this.state = server.state();
        server.route("GET", "a/bank/list", this::bankList);
        server.route("GET", "a/bank/province/list", this::provinceList);
        server.route("GET", "a/bank/city/list", this::cityList);
        server.route("GET", "a/bank/branch/list", this::branchList);
        server.route("GET", "a/userBank/list", this::userBankList);
        server.route("GET", "a/userBank/{id}", this::userBank);
        server.route("POST", "a/userBank", this::addUserBank);
        server.route("PUT", "a/userBank", this::confirmUserBank);
        server.route("DELETE", "a/userBank/{id}", this::delUserBank);
    }

    /** a/bank/list?bankName: the banks whose name contains bankName (all when empty). */
    private MallServer.Rsp bankList(MallServer.Request req) {
        String bankName = req.param("bankName");
        List<MallState.Bank> list = new ArrayList<>();
        for (MallState.Bank b : state.banks) {
            if (isEmpty(bankName) || b.bankName.contains(bankName)) {
                list.add(b);
            }
        }
        return ok(list);
    }

    /** a/bank/province/list?bankNo: the provinces where the bank has branches, each once. */
    private MallServer.Rsp provinceList(MallServer.Request req) {
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (MallState.Branch b : state.branches) {
            if (b.bankNo.equals(req.param("bankNo")) && !provinces.containsKey(b.provinceCode)) {
                JsonObject o = new JsonObject();
                o.addProperty("province", b.province);
                o.addProperty("provinceCode", b.provinceCode);
                provinces.put(b.provinceCode, o);
            }
        }
        return ok(new ArrayList<>(provinces.values()));
    }

    /** a/bank/city/list?bankNo&provinceCode: the cities of that province where the bank has branches, each once. */
    private MallServer.Rsp cityList(MallServer.Request req) {
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (MallState.Branch b : state.branches) {
            if (b.bankNo.equals(req.param("bankNo")) && b.provinceCode.equals(req.param("provinceCode"))
                    && !cities.containsKey(b.cityCode)) {
                JsonObject o = new JsonObject();
                o.addProperty("city", b.city);
                o.addProperty("cityCode", b.cityCode);
                cities.put(b.cityCode, o);
            }
        }
        return ok(new ArrayList<>(cities.values()));
    }

    /** a/bank/branch/list?current&size&bankNo&provinceCode&cityCode&bankBranchName: the bank's branches in that city whose name contains bankBranchName, one page. */
    private MallServer.Rsp branchList(MallServer.Request req) {
        String name = req.param("bankBranchName");
        List<MallState.Branch> list = new ArrayList<>();
        for (MallState.Branch b : state.branches) {
            if (b.bankNo.equals(req.param("bankNo")) && b.provinceCode.equals(req.param("provinceCode"))
                    && b.cityCode.equals(req.param("cityCode")) && (isEmpty(name) || b.bankBranchName.contains(name))) {
                list.add(b);
            }
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** a/userBank/list?current&size: the session user's cards, one page. */
    private MallServer.Rsp userBankList(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        List<MallState.UserBank> list = new ArrayList<>();
        for (MallState.UserBank c : state.userBanks) {
            if (c.userId.equals(user.userId)) {
                list.add(c);
            }
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** a/userBank/{id}: one of the session user's cards. */
    private MallServer.Rsp userBank(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.UserBank card = card(user, req.param("id"));
        return card == null ? fail(500, "银行卡不存在") : ok(card);
    }

    /**
     * POST a/userBank {payeeName, bankCardNo, bankId, idCard, bankPhone}: stores a card of the
     * session user at the branch bankId, not yet bound, and sends an SMS code to bankPhone. Answers
     * the binding order number that the code is confirmed with (PUT a/userBank).
     */
    private MallServer.Rsp addUserBank(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        String payeeName = string(body, "payeeName");
        String bankCardNo = string(body, "bankCardNo");
        String bankPhone = string(body, "bankPhone");
        MallState.Branch branch = null;
        for (MallState.Branch b : state.branches) {
            if (b.bankId.equals(string(body, "bankId"))) {
                branch = b;
            }
        }
        if (branch == null) {
            return fail(500, "请选择银行支行");
        }
        if (isEmpty(payeeName)) {
            return fail(500, "请填写收款人姓名");
        }
        if (!bankCardNo.matches("\\d{12,19}")) {
            return fail(500, "银行卡号不正确");
        }
        if (!bankPhone.matches("1\\d{10}")) {
            return fail(500, "请填写正确的银行预留手机号");
        }
        for (MallState.UserBank c : state.userBanks) {
            if (c.userId.equals(user.userId) && c.bankCardNo.equals(bankCardNo)) {
                return fail(500, "该银行卡已添加");
            }
        }
        MallState.UserBank card = new MallState.UserBank();
        int id = 0;
        for (MallState.UserBank c : state.userBanks) {
            id = Math.max(id, Integer.parseInt(c.id));
        }
        card.id = String.valueOf(id + 1);
        card.userId = user.userId;
        card.payeeName = payeeName;
        card.bankCardNo = bankCardNo;
        card.bankPhone = bankPhone;
        card.idCard = string(body, "idCard");
        card.bankId = branch.bankId;
        card.bankNo = branch.bankNo;
        card.bankBranchName = branch.bankBranchName;
        card.settleBankNo = branch.settleBankNo;
        card.province = branch.province;
        card.provinceCode = branch.provinceCode;
        card.city = branch.city;
        card.cityCode = branch.cityCode;
        for (MallState.Bank b : state.banks) {
            if (b.bankNo.equals(branch.bankNo)) {
                card.bankName = b.bankName;
            }
        }
        card.bindComplete = "0";
        card.mchOrderNo = "BD" + System.currentTimeMillis() + card.id;
        state.userBanks.add(card);
        state.sendSmsCode(bankPhone);
        return ok(card.mchOrderNo);
    }

    /** PUT a/userBank {smsCode, mchOrderNo}: confirms a card binding with the SMS code sent to the card's phone. */
    private MallServer.Rsp confirmUserBank(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        String mchOrderNo = string(body, "mchOrderNo");
        for (MallState.UserBank c : state.userBanks) {
            if (c.userId.equals(user.userId) && mchOrderNo.equals(c.mchOrderNo)) {
                if (!state.checkSmsCode(c.bankPhone, string(body, "smsCode"))) {
                    return fail(500, "验证码错误");
                }
                c.bindComplete = "1";
                return ok(c.id);
            }
        }
        return fail(500, "订单不存在");
    }

    /** DELETE a/userBank/{id}: removes one of the session user's cards. */
    private MallServer.Rsp delUserBank(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        MallState.UserBank card = card(user, req.param("id"));
        if (card == null) {
            return fail(500, "银行卡不存在");
        }
        state.userBanks.remove(card);
        return new MallServer.Rsp(200, "删除成功", null);
    }

    private MallState.UserBank card(MallState.User user, String id) {
        for (MallState.UserBank c : state.userBanks) {
            if (c.userId.equals(user.userId) && c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static String string(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
