/*
 * Drives the login screen. One input field switches between an SMS verification code and a
 * password. The screen sends codes with a 60-second resend countdown and submits the login.
 * onViewClicked dispatches every tap. The login tap validates the phone, the code or password and
 * the agreement checkbox before goLogin posts a LoginReq through the shared network API. On
 * success the token and user details are saved with SPUtils, the API is refreshed, MainActivity
 * opens and event-bus messages are sent. Response codes 201 and 202 route to invite-code entry or
 * password reset instead. The fields loginType and isShowPwd are state shared by the click
 * handlers and showPwd.
 */
package com.rennoren.jct;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.LoginReq;
import com.rennoren.jct.responsebean.LoginRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 登录
 */
public class LoginAct extends BaseActivity {
    @BindView(R.id.tv_sms_login_msg)
    TextView tv_sms_login_msg;
    @BindView(R.id.tv_pwd_login_msg)
    TextView tv_pwd_login_msg;
    @BindView(R.id.tv_login_msg)
    TextView tv_login_msg;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.ig_pwd_show)
    ImageView ig_pwd_show;
    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ig_check)
    ImageView ig_check;
    /**
     * Sent to the server as a string and decides which LoginReq argument receives the et_code
     * text.
     */
    int loginType = 2;// 1:密码登录，2:验证码登录
    /**
     * Overwritten in initParam, so the 1 here only matters before that runs. A value of 1 makes
     * both back and a successful login send event 5592405. The value is also forwarded to
     * InviteCodeAct.
     */
    int loginActType = 1;
    boolean isShowPwd = false;//密码是否展示，默认不展示
    boolean isCheck = false;//是否勾选 协议
    /**
     * Runs 60000 ms in 1000 ms ticks and is started only after a code has been sent successfully.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {// 计时过程
            // tv_send_code is nulled when the bindings are cleared, so a late tick skips the
            // update. Integer division turns 59000 ms into " 59 S ".
            if (tv_send_code != null)
                tv_send_code.setText(" " + millisUntilFinished / 1000 + " S ");
        }

        public void onFinish() {
            // Making the label clickable again is what lets the user request another code after
            // the countdown.
            tv_send_code.setText("重新发送");
            tv_send_code.setClickable(true);//恢复可点击
            tv_send_code.setTextColor(ContextCompat.getColor(LoginAct.this, R.color.theme_color));//设置按钮文字颜色
        }

    };

    @Override
    protected int getLayoutResID() {
        return R.layout.act_login;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void initParam() {
        // Defaults to 0 when the extra is missing, so only callers that pass 1 trigger the extra
        // back and login events.
        loginActType = getIntent().getIntExtra("INTENT_EXTRA_LOGIN_TYPE", 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null)
            downTimer.cancel();
    }

    /**
     * Every id listed here must also be bound as a click target, or its case below is never
     * reached.
     */
    @OnClick({R.id.tv_sms_login_msg, R.id.tv_pwd_login_msg, R.id.titleback, R.id.tv_forgot_password, R.id.tv_login, R.id.tv_send_code, R.id.ig_pwd_show, R.id.ig_check,
            R.id.tv_agreement, R.id.tv_agreement_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bundle variable declared here is in scope for the whole switch; the tv_agreement
            // case assigns it fresh before use.
            case R.id.tv_agreement_1:
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "隐私政策");
                bundle.putString("URL", "http://app.example/web/upload/privacy_policy.html");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_send_code:
                sendSms();
                break;
            // Switches to code mode: enlarges and bolds this tab, shows the send button, hides the
            // eye icon and caps input at 6 characters.
            case R.id.tv_sms_login_msg://验证码登入
                loginType = 2;
                tv_sms_login_msg.setTextSize(28.0f);
                tv_pwd_login_msg.setTextSize(17.0f);
                tv_sms_login_msg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_sms_login_msg.getPaint().setFakeBoldText(true);
                tv_pwd_login_msg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_pwd_login_msg.getPaint().setFakeBoldText(false);
                tv_send_code.setVisibility(View.VISIBLE);
                ig_pwd_show.setVisibility(View.GONE);
                isShowPwd = false;
                // Codes are not masked, so the text is shown plainly. isShowPwd is reset so a
                // later switch to password mode starts hidden.
                showPwd(true);
                // Clearing the field stops a typed password from being submitted as a code, or a
                // code as a password.
                et_code.setText("");
                et_code.setHint("请输入验证码");
                et_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                tv_login_msg.setText("未注册手机号通过验证码登录注册即可");
                break;
            // Switches to password mode: masked input, eye icon visible, send button hidden, input
            // capped at 20 characters.
            case R.id.tv_pwd_login_msg://密码登入
                loginType = 1;
                tv_sms_login_msg.setTextSize(17.0f);
                tv_pwd_login_msg.setTextSize(28.0f);
                tv_pwd_login_msg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_pwd_login_msg.getPaint().setFakeBoldText(true);
                tv_sms_login_msg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_sms_login_msg.getPaint().setFakeBoldText(false);
                tv_send_code.setVisibility(View.GONE);
                ig_pwd_show.setVisibility(View.VISIBLE);
                isShowPwd = false;
                showPwd(false);
                et_code.setText("");
                et_code.setHint("请输入您的登录密码");
                et_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                tv_login_msg.setText("使用密码登录星辰");
                break;
            case R.id.titleback:
                // The event is sent before finish so any receiver learns of the exit while this
                // screen is closing.
                if (loginActType == 1)
                    EventBusUtil.sendEvent(new EventMessage(5592405, 0));
                finish();
                break;
            // The checks run in order: empty phone, empty code or password, unchecked agreement,
            // then isFastClick throttling. Each failure shows a toast and returns without a
            // request.
            case R.id.tv_login:
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号码不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort(loginType == 2 ? "验证码不能为空!" : "密码不能为空!");
                    return;
                }
                if (!isCheck) {
                    ToastUtils.showShort("请勾选用户服务协议!");
                    return;
                }
                if (isFastClick()) {
                    ToastUtils.show("不要多次哦");
                    return;
                }
                goLogin();
                break;
            case R.id.tv_forgot_password://忘记密码
                startActivity(ForgotPasswordAct.class);
                break;
            case R.id.ig_pwd_show://是否显示密码
                // Each tap flips the mask; showPwd also swaps the eye icon to match.
                isShowPwd = !isShowPwd;
                showPwd(isShowPwd);
                break;
            case R.id.ig_check:
                // isCheck is read only by the login validation; the icon mirrors its current
                // value.
                isCheck = !isCheck;
                if (isCheck) {
                    ig_check.setImageDrawable(ContextCompat.getDrawable(LoginAct.this, R.drawable.check_select_icon));
                } else {
                    ig_check.setImageDrawable(ContextCompat.getDrawable(LoginAct.this, R.drawable.check_def_icon));
                }
                break;
            case R.id.tv_agreement://注册服务协议
                bundle = new Bundle();
                bundle.putString("NAME", "用户协议");
                bundle.putString("URL", "http://app.example/web/upload/agreement_a.html");
                startActivity(WebActivity.class, bundle);
                break;
        }
    }

    /**
     * 登录
     */
    private void goLogin() {
        // Read again from the fields rather than passed in; both are trimmed the same way as in
        // the validation.
        String account = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();//验证码或密码
        // In password mode with "abc123" this builds LoginReq(phone, "1", "abc123", "", ""). In
        // code mode the text moves to the fourth argument and the third becomes "".
        LoginReq loginReq = new LoginReq(account, String.valueOf(loginType),
                loginType == 1 ? code : "",
                loginType == 2 ? code : "", "");
        // The progress dialog shown here is dismissed first thing in both handlers.
        showDialog();
        BaseApplication.networkApi.login(Model.getInstance().setRequest(loginReq)).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<LoginRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<LoginRsp> response) {
                        dismissDialog();
                        // Persists the token, user id, phone and invite code under fixed keys
                        // before refreshApi and the MainActivity launch.
                        SPUtils.getInstance().put("authorization", response.data.getToken());
                        SPUtils.getInstance().put("USER_ID", response.data.getUserInfo().getUserId());
                        SPUtils.getInstance().put("USER_PHONE", response.data.getUserInfo().getAccount());
                        SPUtils.getInstance().put("SP_USER_INVITE_CODE", response.data.getUserInfo().getInviteCode());
                        BaseApplication.refreshApi();
                        startActivity(MainActivity.class);
                        if (loginActType == 1)
                            EventBusUtil.sendEvent(new EventMessage(5592405, 0));
                        // Event 4473924 is sent on every successful login, regardless of
                        // loginActType.
                        EventBusUtil.sendEvent(new EventMessage(4473924));
                        LoginAct.this.finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<LoginRsp> response) {
                        dismissDialog();
                        // The entered phone and code are handed to InviteCodeAct, and this screen
                        // stays open underneath it.
                        if (response.code == 201) {//跳转填写邀请码
                            Bundle bundle = new Bundle();
                            bundle.putString("INTENT_EXTRA_USER_PHONE", account);//手机号
                            bundle.putString("INTENT_EXTRA_USER_CODE", code);//验证码
                            bundle.putInt("loginActType", loginActType);
                            startActivity(InviteCodeAct.class, bundle);
                        } else if (response.code == 202) {
                            if (loginType == 1) {//密码登录
                                et_code.setText("");
                                Bundle bundle = new Bundle();
                                bundle.putInt("INTENT_EXTRA_PWD_TYPE", 2);
                                startActivity(ForgotPasswordAct.class, bundle);
                            }
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // Accepts any non-empty phone of at least 11 characters. For example, "1380013" (7 digits)
        // is rejected before any request.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空！");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.show("手机号码不正确！");
            return;
        }
        BaseApplication.networkApi.sendSMS(phone).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanRsp<String> response) {
                ToastUtils.show(response.msg);
                // The button is disabled only on success, so a failed send can be retried at once.
                // Disabling it before the timer starts keeps a second tap from restarting the
                // countdown.
                tv_send_code.setClickable(false);//设置不可点击
                tv_send_code.setTextColor(ContextCompat.getColor(LoginAct.this, R.color.gary));//设置按钮文字颜色
                downTimer.start();
            }

            @Override
            protected void onHandleEmpty(BaseBeanRsp<String> response) {
                ToastUtils.show(response.msg);
            }
        });
    }

    /**
     * 设置密码显示隐藏
     *
     * @param isShowPassword true是显示，false是隐藏
     */
    private void showPwd(boolean isShowPassword) {
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks each character.
        if (isShowPassword) {
            et_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ig_pwd_show.setImageDrawable(getDrawable(R.mipmap.login_pwd_show));
        } else {
            et_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ig_pwd_show.setImageDrawable(getDrawable(R.mipmap.login_pwd_not_show));
        }
        // Changing the transformation method resets the cursor, so it is moved to the end: 8
        // characters put it at 8, and an empty field at 0.
        et_code.setSelection(StringUtils.isEmpty(et_code.getText().toString()) ? 0 : et_code.getText().toString().length());
    }

    /**
     * 接收信息
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        // Only event 4194305 is handled, and it closes this screen; every other code is ignored.
        switch (event.getCode()) {
            case 4194305:
                finish();
                break;
        }
    }
}
