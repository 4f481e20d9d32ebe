package com.rennoren.jct.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Server stand-in routes for login, registration by invite code, passwords, SMS codes, the session (LoginAct, InviteCodeAct, ForgotPasswordAct). */
class AccountRoutes {

    private final MallState state;

    AccountRoutes(MallServer server) {
        this.state = server.state();
        server.route("GET", "a/user/sendSmsCode", this::sendSmsCode);
        server.route("POST", "a/user/login", this::login);
        server.route("PUT", "a/user/findPassword", this::findPassword);
        server.route("PUT", "a/user/updatePassword", this::updatePassword);
    }

    /** The answer of a/user/login (responsebean.LoginRsp). */
    static class LoginData {
        String token;
        MallState.User userInfo;

        LoginData(String token, MallState.User userInfo) {
            this.token = token;
            this.userInfo = userInfo;
        }
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** a/user/sendSmsCode?phone: makes, keeps and prints a new code for a well-formed phone. */
    private MallServer.Rsp sendSmsCode(MallServer.Request req) {
        String phone = req.param("phone");
        if (!isPhone(phone)) {
            return MallServer.fail(500, "手机号码格式不正确");
        }
        state.sendSmsCode(phone);
        return new MallServer.Rsp(200, "验证码已发送", null);
    }

    /**
     * a/user/login, body LoginReq. loginType 1: password (202 when the user has none set);
     * 2: SMS code (201 when the phone is not registered, the code then stays valid for the
     * registration); 4: SMS code plus the inviter's invite code as registerCode, which registers
     * the phone under that inviter. Success opens a session: LoginRsp {token, userInfo}.
     */
    private MallServer.Rsp login(MallServer.Request req) {
        JsonObject body = req.json();
        String account = str(body, "account");
        String smsCode = str(body, "smsCode");
        if (!isPhone(account)) {
            return MallServer.fail(500, "手机号码格式不正确");
        }
        MallState.User user = state.userByAccount(account);
        switch (str(body, "loginType")) {
            case "1":
                if (user == null) {
                    return MallServer.fail(500, "该手机号未注册");
                }
                if (user.password == null) {
                    return MallServer.fail(202, "未设置登录密码, 请先设置");
                }
                if (!user.password.equals(str(body, "password"))) {
                    return MallServer.fail(500, "密码错误");
                }
                break;
            case "2":
                if (!smsCode.equals(state.smsCodes.get(account))) {
                    return MallServer.fail(500, "验证码错误");
                }
                if (user == null) {
                    return MallServer.fail(201, "新用户请填写邀请码");
                }
                state.checkSmsCode(account, smsCode);
                break;
            case "4":
                if (user != null) {
                    return MallServer.fail(500, "该手机号已注册");
                }
                String registerCode = str(body, "registerCode");
                MallState.User inviter = null;
                for (MallState.User u : state.users) {
                    if (u.inviteCode != null && u.inviteCode.equals(registerCode)) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    return MallServer.fail(500, "邀请码不存在");
                }
                if (!state.checkSmsCode(account, smsCode)) {
                    return MallServer.fail(500, "验证码错误");
                }
                user = register(account, inviter);
                break;
            default:
                return MallServer.fail(500, "登录方式不正确");
        }
        return MallServer.ok(new LoginData(state.openSession(account), user));
    }

    /** A new user of this phone, invited by the inviter; no login password until one is set. */
    private MallState.User register(String account, MallState.User inviter) {
        long max = 10000;
        for (MallState.User u : state.users) {
            max = Math.max(max, Long.parseLong(u.userId));
        }
        MallState.User user = new MallState.User();
        user.userId = String.valueOf(max + 1);
        user.account = account;
        user.userName = "用户" + account.substring(account.length() - 4);
        user.headImg = "";
        user.userAmt = "0.00";
        user.consumeAmt = "0.00";
        user.contributeAmt = "0.00";
        user.totalContributeAmt = "0.00";
        user.lockContributeAmt = "0.00";
        user.fundContributeAmt = "0.00";
        user.status = "1";
        user.inviteCode = "A" + user.userId;
        user.payStatus = "0";
        user.registerCode = inviter.inviteCode;
        state.users.add(user);
        state.registerTimes.put(user.userId, MallState.now());
        return user;
    }

    /** a/user/findPassword, body ForgotPasswordReq: sets the password of the account after its SMS code (forgot and first set). */
    private MallServer.Rsp findPassword(MallServer.Request req) {
        JsonObject body = req.json();
        MallState.User user = state.userByAccount(str(body, "account"));
        if (user == null) {
            return MallServer.fail(500, "该手机号未注册");
        }
        return setPassword(user, body, user.password == null ? "登录密码设置成功" : "密码重置成功");
    }

    /** a/user/updatePassword, body ForgotPasswordReq: changes the session user's password after an SMS code to its own phone. */
    private MallServer.Rsp updatePassword(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        if (!user.account.equals(str(body, "account"))) {
            return MallServer.fail(500, "手机号与当前登录账号不一致");
        }
        return setPassword(user, body, "密码修改成功");
    }

    private MallServer.Rsp setPassword(MallState.User user, JsonObject body, String done) {
        String password = str(body, "password");
        if (!password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,16}$")) {
            return MallServer.fail(500, "密码须为8-16位数字+字母组合");
        }
        if (!password.equals(str(body, "confirmPassword"))) {
            return MallServer.fail(500, "两次密码不一致");
        }
        if (!state.checkSmsCode(user.account, str(body, "smsCode"))) {
            return MallServer.fail(500, "验证码错误");
        }
        user.password = password;
        return new MallServer.Rsp(200, done, null);
    }
}
