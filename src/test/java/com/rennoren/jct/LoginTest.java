/*
 * Robolectric tests that drive the app's login, registration and password screens against a local
 * stub mall server, checking both what the screens show and what ends up stored on the server and
 * in SPUtils. Each test gets a fresh server in startServer and stops it in stop. The helpers share
 * one path: openLogin reaches LoginAct from the logged-out me tab, sendCode reads the SMS code
 * back from the server's state, submitLogin fills and taps the form, and assertSession ties the
 * stored session keys to the server's user and token records.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.text;
import static com.rennoren.jct.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Seeded users of the login jobs: one with a password, one without. */
    private static final String WITH_PWD = "13860000001";
    private static final String NO_PWD = "13860000002";
    /**
     * A phone the server has no user for, so an SMS login with it leads to InviteCodeAct instead
     * of MainActivity.
     */
    private static final String NEW_PHONE = "13860000009";

    private MallServer server;
    private ActivityController<MainActivity> main;
    /**
     * Set only by openInviteCode, so the invite tests can check afterwards that LoginAct also
     * finishes once registration succeeds.
     */
    private LoginAct login;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The app's start, the me tab while logged out, and the LoginAct it opens. */
    private LoginAct openLogin() throws InterruptedException {
        // The notice dialog shown on start is closed before tapping f4, the me tab, which while
        // logged out starts LoginAct; follow turns that started intent into a running LoginAct.
        main = AppFlow.startMain();
        closeNotice();
        click(main.get(), R.id.f4);
        return AppFlow.follow(LoginAct.class, shadowOf(main.get()).getNextStartedActivity()).get();
    }

    /** Waits for the next activity the screen starts. */
    private static Intent nextStarted(Activity act) throws InterruptedException {
        // A one-element array because the lambda can only capture effectively final locals. The
        // poll stores the intent it reads because getNextStartedActivity removes it from the
        // queue, so a second call would return the next one or null.
        Intent[] next = new Intent[1];
        AppFlow.waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        // Makes a wait that ended without any started activity fail here, rather than as a null
        // dereference in the caller.
        assertNotNull(next[0]);
        return next[0];
    }

    private static void waitToast(String text) throws InterruptedException {
        // Polls because the toast appears only after the server's reply is handled; the assertion
        // then shows the actual latest toast if the wait ended without a match.
        AppFlow.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the send-code view and returns the code the server sent to the phone. */
    private String sendCode(Activity act, String phone) throws InterruptedException {
        // LoginAct names its phone field et_phone, while the password screens use ed_phone, so one
        // helper serves both.
        type(act, act instanceof LoginAct ? R.id.et_phone : R.id.ed_phone, phone);
        click(act, R.id.tv_send_code);
        // Both conditions are needed: the server must have recorded a code for this phone before
        // it can be read below, and the send view turning unclickable shows the countdown has
        // started.
        AppFlow.waitFor(() -> server.state().smsCodes.containsKey(phone)
                && !act.findViewById(R.id.tv_send_code).isClickable());
        return server.state().smsCodes.get(phone);
    }

    /** Fills the login form and taps 登录, a second after any earlier tap (LoginAct's double-tap guard). */
    private static void submitLogin(LoginAct login, String phone, String codeOrPwd) throws InterruptedException {
        // The real sleep of over a second clears the double-tap guard. Idling the paused main
        // looper for two seconds then runs any posted work left over from the previous tap before
        // the form is refilled.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_code, codeOrPwd);
        click(login, R.id.tv_login);
    }

    /**
     * The token stored under authorization must resolve on the server to the very user found by
     * phone; user id, phone and invite code must also be stored under their keys.
     */
    private static void assertSession(MallState state, String phone) {
        MallState.User user = state.userByAccount(phone);
        assertEquals(user, state.userByToken(SPUtils.getInstance().getString("authorization")));
        assertEquals(user.userId, SPUtils.getInstance().getString("USER_ID"));
        assertEquals(phone, SPUtils.getInstance().getString("USER_PHONE"));
        assertEquals(user.inviteCode, SPUtils.getInstance().getString("SP_USER_INVITE_CODE"));
    }

    @Test
    public void smsLoginStoresSessionAndMeTabShowsTheUser() throws Exception {
        LoginAct login = openLogin();
        String code = sendCode(login, WITH_PWD);
        waitToast("验证码已发送");
        // Two seconds into a countdown that starts near 60, the label reads fifty-something, which
        // the pattern " 5\d S " accepts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(login, R.id.tv_send_code).matches(" 5\\d S "));
        // ig_check ticks the agreement box; without it the login is refused, as
        // smsLoginChecksAndWrongCode shows.
        click(login, R.id.ig_check);
        submitLogin(login, WITH_PWD, code);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // On a normal login LoginAct finishes itself after starting MainActivity.
        assertTrue(login.isFinishing());
        assertSession(server.state(), WITH_PWD);

        MainActivity shown = AppFlow.follow(MainActivity.class, next).get();
        click(shown, R.id.f4);
        AppFlow.waitFor(() -> shown.findViewById(R.id.tv_user_name) != null
                && "王五".equals(text(shown, R.id.tv_user_name)));
        assertEquals("王五", text(shown, R.id.tv_user_name));
        // Sixty more seconds end the countdown on the still-existing LoginAct, and its send view
        // falls back to the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(login, R.id.tv_send_code));
    }

    @Test
    public void smsLoginChecksAndWrongCode() throws Exception {
        LoginAct login = openLogin();
        click(login, R.id.tv_send_code);
        // These checks run before any request, so the latest toast is read at once, with no wait.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        // Seven digits, too short to pass the phone check.
        type(login, R.id.et_phone, "1386000");
        click(login, R.id.tv_send_code);
        assertEquals("手机号码不正确！", ShadowToast.getTextOfLatestToast());
        // The checks fire in this order: empty phone, then empty code, then the unticked agreement
        // box, which is ticked only after these cases.
        submitLogin(login, "", "123456");
        assertEquals("手机号码不能为空!", ShadowToast.getTextOfLatestToast());
        submitLogin(login, WITH_PWD, "");
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        submitLogin(login, WITH_PWD, "123456");
        assertEquals("请勾选用户服务协议!", ShadowToast.getTextOfLatestToast());

        String code = sendCode(login, WITH_PWD);
        click(login, R.id.ig_check);
        // Picks a six-digit code that surely differs from the sent one: 111111 if the server sent
        // 000000, else 000000.
        submitLogin(login, WITH_PWD, code.equals("000000") ? "111111" : "000000");
        waitToast("验证码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves the stored token empty.
        assertEquals("", SPUtils.getInstance().getString("authorization"));
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndEyeTogglesMasking() throws Exception {
        LoginAct login = openLogin();
        // Switches LoginAct to password mode; the same et_code field then takes the password, with
        // a new hint and masking.
        click(login, R.id.tv_pwd_login_msg);
        EditText pwd = login.findViewById(R.id.et_code);
        assertEquals("请输入您的登录密码", pwd.getHint().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye view flips the field between masked and plain text.
        click(login, R.id.ig_pwd_show);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.ig_pwd_show);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.ig_check);
        submitLogin(login, WITH_PWD, "wrongpass1");
        waitToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // Without reopening, the correct password logs in once the one-second guard in submitLogin
        // has passed.
        submitLogin(login, WITH_PWD, "wang5pass8");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertSession(server.state(), WITH_PWD);
    }

    /** A phone the server doesn't know, by SMS code: code 201 opens InviteCodeAct. */
    private InviteCodeAct openInviteCode() throws InterruptedException {
        login = openLogin();
        String code = sendCode(login, NEW_PHONE);
        click(login, R.id.ig_check);
        submitLogin(login, NEW_PHONE, code);
        Intent next = nextStarted(login);
        assertEquals(InviteCodeAct.class.getName(), next.getComponent().getClassName());
        // Unlike a normal login, LoginAct stays open under InviteCodeAct;
        // newPhoneRegistersWithInviteCodeUnderItsInviter checks that it finishes after
        // registration.
        assertFalse(login.isFinishing());
        InviteCodeAct invite = AppFlow.follow(InviteCodeAct.class, next).get();
        assertEquals("填写邀请码", text(invite, R.id.title));
        return invite;
    }

    @Test
    public void newPhoneRegistersWithInviteCodeUnderItsInviter() throws Exception {
        InviteCodeAct invite = openInviteCode();
        // A code the seeded state is expected to know; the new user's registerCode records it.
        type(invite, R.id.ed_invite_code, "A10601");
        click(invite, R.id.tv_certain);
        Intent next = nextStarted(invite);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(invite.isFinishing());
        assertTrue(login.isFinishing());
        MallState.User user = server.state().userByAccount(NEW_PHONE);
        assertEquals("A10601", user.registerCode);
        assertSession(server.state(), NEW_PHONE);
    }

    @Test
    public void inviteCodeEmptyOrUnknownIsRefused() throws Exception {
        InviteCodeAct invite = openInviteCode();
        // An empty code is refused before any request; an unknown one is refused by the server,
        // which then creates no user and leaves the screen open.
        click(invite, R.id.tv_certain);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(invite, R.id.ed_invite_code, "ZZ9999");
        click(invite, R.id.tv_certain);
        waitToast("邀请码不存在");
        assertNull(server.state().userByAccount(NEW_PHONE));
        assertFalse(invite.isFinishing());
    }

    @Test
    public void userWithoutPasswordSetsOneThenLogsInWithIt() throws Exception {
        LoginAct login = openLogin();
        click(login, R.id.tv_pwd_login_msg);
        click(login, R.id.ig_check);
        // A user with no password who tries password login is sent to ForgotPasswordAct to set
        // one, and the typed password is cleared from LoginAct.
        submitLogin(login, NO_PWD, "zhao6pass9");
        Intent next = nextStarted(login);
        assertEquals(ForgotPasswordAct.class.getName(), next.getComponent().getClassName());
        assertEquals("", text(login, R.id.et_code));

        ForgotPasswordAct set = AppFlow.follow(ForgotPasswordAct.class, next).get();
        assertEquals("设置登录密码", text(set, R.id.title));
        // sendCode runs first and fills ed_phone on this screen, then its code goes into ed_code.
        type(set, R.id.ed_code, sendCode(set, NO_PWD));
        type(set, R.id.ed_set_pwd, "zhao6pass9");
        type(set, R.id.ed_confirm_pwd, "zhao6pass9");
        click(set, R.id.tv_confirm);
        waitToast("登录密码设置成功");
        assertTrue(set.isFinishing());

        // LoginAct is still in password mode with the box ticked, so the same password now logs
        // the user in.
        submitLogin(login, NO_PWD, "zhao6pass9");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertSession(server.state(), NO_PWD);
    }

    @Test
    public void forgotPasswordResetsThePasswordTheServerChecks() throws Exception {
        LoginAct login = openLogin();
        click(login, R.id.tv_forgot_password);
        ForgotPasswordAct forgot = AppFlow.follow(ForgotPasswordAct.class, shadowOf(login).getNextStartedActivity()).get();
        assertEquals("忘记密码", text(forgot, R.id.title));
        type(forgot, R.id.ed_code, sendCode(forgot, WITH_PWD));
        type(forgot, R.id.ed_set_pwd, "newpass2024");
        type(forgot, R.id.ed_confirm_pwd, "newpass2024");
        click(forgot, R.id.tv_confirm);
        waitToast("密码重置成功");
        assertTrue(forgot.isFinishing());

        // After the reset the old password must be refused and the new one accepted, proving the
        // server itself changed.
        click(login, R.id.tv_pwd_login_msg);
        click(login, R.id.ig_check);
        submitLogin(login, WITH_PWD, "wang5pass8");
        waitToast("密码错误");
        submitLogin(login, WITH_PWD, "newpass2024");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordFormChecksEachRuleAndServerRefusesWrongCode() throws Exception {
        LoginAct login = openLogin();
        click(login, R.id.tv_forgot_password);
        ForgotPasswordAct forgot = AppFlow.follow(ForgotPasswordAct.class, shadowOf(login).getNextStartedActivity()).get();
        // Each row is phone, code, password, confirm and the expected toast; all are refused
        // before any request, so the phone's real code isn't needed. A ten-digit phone, empty
        // code, empty password, seven characters, mismatched confirm, letters only and a
        // too-simple password each trip one rule.
        String[][] cases = {
                {"1386000000", "123456", "abc12345", "abc12345", "请输入正确手机号码！"},
                {WITH_PWD, "", "abc12345", "abc12345", "请输入验证码！"},
                {WITH_PWD, "123456", "", "", "请设置8位及以上字母数字密码！"},
                {WITH_PWD, "123456", "abc1234", "abc1234", "密码不少于8位！"},
                {WITH_PWD, "123456", "abc12345", "abc12346", "密码不一致！"},
                {WITH_PWD, "123456", "abcdefgh", "abcdefgh", "请设置8位及以上字母数字密码！"},
                {WITH_PWD, "123456", "abcd1357", "abcd1357", "密码过于简单！"},
        };
        // Every field is retyped on each pass so only the row's own fault is left for the check to
        // catch.
        for (String[] c : cases) {
            type(forgot, R.id.ed_phone, c[0]);
            type(forgot, R.id.ed_code, c[1]);
            type(forgot, R.id.ed_set_pwd, c[2]);
            type(forgot, R.id.ed_confirm_pwd, c[3]);
            click(forgot, R.id.tv_confirm);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        String code = sendCode(forgot, WITH_PWD);
        // Same trick as in the SMS test: a code that differs from the one sent.
        type(forgot, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        type(forgot, R.id.ed_set_pwd, "newpass2024");
        type(forgot, R.id.ed_confirm_pwd, "newpass2024");
        click(forgot, R.id.tv_confirm);
        waitToast("验证码错误");
        assertFalse(forgot.isFinishing());
        // The server's stored password stays wang5pass8 after the refused change.
        assertEquals("wang5pass8", server.state().userByAccount(WITH_PWD).password);
    }

    @Test
    public void changePasswordWhileLoggedInFromSettings() throws Exception {
        // Storing a session before start lets the me tab show the user instead of opening
        // LoginAct.
        MallState.User user = AppFlow.storeSession(server.state(), server.state().userByAccount(WITH_PWD));
        main = AppFlow.startMain();
        closeNotice();
        click(main.get(), R.id.f4);
        AppFlow.waitFor(() -> user.userName.equals(text(main.get(), R.id.tv_user_name)));
        click(main.get(), R.id.ig_setting_icon);
        // Settings, then item1 for personal info, then item2 opens ForgotPasswordAct in its
        // change-password form.
        Activity setting = AppFlow.follow(com.rennoren.jct.me.SettingAct.class, nextStarted(main.get())).get();
        click(setting, R.id.item1);
        Activity info = AppFlow.follow(com.rennoren.jct.me.PersonalInfoAct.class, nextStarted(setting)).get();
        click(info, R.id.item2);
        ForgotPasswordAct change = AppFlow.follow(ForgotPasswordAct.class, nextStarted(info)).get();
        assertEquals("修改登录密码", text(change, R.id.title));
        type(change, R.id.ed_code, sendCode(change, WITH_PWD));
        type(change, R.id.ed_set_pwd, "changed2024");
        type(change, R.id.ed_confirm_pwd, "changed2024");
        click(change, R.id.tv_confirm);
        waitToast("密码修改成功");
        assertTrue(change.isFinishing());
        // user is the server's own record, so its password field shows the change the server made.
        assertEquals("changed2024", user.password);
    }

    private static void assertOpensWeb(Activity from, String name, String url) {
        // Takes the next started intent off the queue, runs WebActivity from it, and checks the
        // title and the URL its WebView last loaded.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = AppFlow.follow(WebActivity.class, next).get();
        assertEquals(name, text(web, R.id.title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void agreementLinksOpenWebActivity() throws Exception {
        SplashAct splash = SplashActTest.launch();
        // SplashActTest.launch leaves the agreement dialog showing, whose text holds exactly two
        // clickable links.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        // The splash links use a different host and path than LoginAct's links below.
        assertOpensWeb(splash, "用户协议", "http://agreements.example/upload/agreement_a.html");
        links[1].onClick(text);
        assertOpensWeb(splash, "隐私政策", "http://agreements.example/upload/privacy_policy.html");

        LoginAct login = openLogin();
        click(login, R.id.tv_agreement);
        assertOpensWeb(login, "用户协议", "http://app.example/web/upload/agreement_a.html");
        click(login, R.id.tv_agreement_1);
        assertOpensWeb(login, "隐私政策", "http://app.example/web/upload/privacy_policy.html");
    }

    @Test
    public void expiredSessionClearsItAndOpensLogin() throws Exception {
        AppFlow.storeSession(server.state(), server.state().userByAccount(WITH_PWD));
        // Clearing the server's sessions makes the stored token unknown to it, as an expired
        // session would be.
        SPUtils.getInstance().put("USER_PHONE", WITH_PWD);
        server.state().sessions.clear();
        main = AppFlow.startMain();
        closeNotice();
        click(main.get(), R.id.f4);
        Intent next = nextStarted(main.get());
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // Type 1 is the value the me and store tabs pass when they redirect to login; the three
        // session keys are also cleared to empty.
        assertEquals(1, next.getIntExtra("INTENT_EXTRA_LOGIN_TYPE", 0));
        assertEquals("", SPUtils.getInstance().getString("authorization"));
        assertEquals("", SPUtils.getInstance().getString("USER_ID"));
        assertEquals("", SPUtils.getInstance().getString("USER_PHONE"));
    }
}
