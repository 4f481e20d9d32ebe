package com.rennoren.jct;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.ForgotPasswordReq;
import com.rennoren.jct.util.PhoneCheck;
import com.rennoren.jct.util.PwdCheckUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class ForgotPasswordAct extends BaseActivity {
    //type = 1：修改密码             type = 2：设置密码             type = 0：其他
    int type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.ed_set_pwd)
    EditText ed_set_pwd;
    @BindView(R.id.ed_confirm_pwd)
    EditText ed_confirm_pwd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching this screen's views.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * Runs 60 seconds and ticks every second. The label shows whole seconds, so 59500 ms displays
     * as " 59 S ".
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            // The view may already be cleared when a late tick arrives.
            if (tv_send_code != null) {
                tv_send_code.setText(" " + millisUntilFinished / 1000 + " S ");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the send button that was disabled when the SMS succeeded.
            tv_send_code.setText("重新发送");
            tv_send_code.setClickable(true);
            tv_send_code.setTextColor(ContextCompat.getColor(ForgotPasswordAct.this, R.color.theme_color));
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.act_forgot_password;
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. That value gives the forgot-password title and
        // the findPwd call.
        type = intent.getIntExtra("INTENT_EXTRA_PWD_TYPE", 0);
    }

    @Override
    public void initView() {
        if (type == 1) {
            title.setText("修改登录密码");
        } else if (type == 2) {
            title.setText("设置登录密码");
        } else {
            title.setText("忘记密码");
        }


        ed_phone.setHint(com.rennoren.jct.util.TextUtils.getSpannableString("手机号码", 13, true));
        ed_code.setHint(com.rennoren.jct.util.TextUtils.getSpannableString("请输入验证码", 13, true));
        ed_set_pwd.setHint(com.rennoren.jct.util.TextUtils.getSpannableString("请输入8-16位数字+字母组合密码", 13, true));
        ed_confirm_pwd.setHint(com.rennoren.jct.util.TextUtils.getSpannableString("请再次确认密码", 13, true));
    }

    @OnClick({R.id.titleback, R.id.tv_confirm, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_send_code:
                sendSms();
                break;
            case R.id.tv_confirm:
                postPwd();
                break;
        }
    }

    private void postPwd() {
        String phone = ed_phone.getText().toString().trim();
        String code = ed_code.getText().toString().trim();
        String setPwd = ed_set_pwd.getText().toString().trim();
        String confirmPwd = ed_confirm_pwd.getText().toString().trim();
        // Checks run in order. The first failure shows its toast and returns, and nothing is sent
        // until all of them pass.
        if (!PhoneCheck.isPhone(phone)) {
            ToastUtils.show("请输入正确手机号码！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码！");
            return;
        }

        if (TextUtils.isEmpty(setPwd)) {
            ToastUtils.show("请设置8位及以上字母数字密码！");
            return;
        }

        // Length is measured after trimming, so surrounding spaces do not count.
        if (setPwd.length() < 8) {
            ToastUtils.show("密码不少于8位！");
            return;
        }

        // Both fields are trimmed before comparison. Empty confirmation never matches, because
        // setPwd is non-empty here.
        if (!setPwd.equals(confirmPwd)) {
            ToastUtils.show("密码不一致！");
            return;
        }

        if (!PwdCheckUtil.isLetterDigit(setPwd)) {
            ToastUtils.show("请设置8位及以上字母数字密码！");
            return;
        }

        if (!PwdCheckUtil.isDGCheckUKEYPinPwd(setPwd)){
            ToastUtils.show("密码过于简单！");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit(setPwd)) {
            ToastUtils.show("请设置8位及以上字母数字密码！");
            return;
        }
        ForgotPasswordReq req = new ForgotPasswordReq(phone, code, setPwd, confirmPwd);
        // Only type 1 uses updatePassword. Type 2 and every other value go to findPwd.
        if (type == 1) {
            BaseApplication.networkApi
                    .updatePassword(Model.getInstance().setRequest(req))
                    .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<Object>(this) {
                @Override
                protected void onHandleEmpty(BaseBeanRsp<Object> baseBeanRsp) {
                    ToastUtils.show(baseBeanRsp.msg);
                }

                @Override
                protected void onHandleSuccess(BaseBeanRsp<Object> baseBeanRsp) {
                    ToastUtils.show(baseBeanRsp.msg);
                    // The screen closes only on success. On an empty response it stays open with
                    // the message shown.
                    finish();
                }
            });
        } else {
            BaseApplication.networkApi
                    .findPwd(Model.getInstance().setRequest(req))
                    .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<Object>(this) {
                @Override
                protected void onHandleEmpty(BaseBeanRsp<Object> baseBeanRsp) {
                    ToastUtils.show(baseBeanRsp.msg);
                }

                @Override
                protected void onHandleSuccess(BaseBeanRsp<Object> baseBeanRsp) {
                    ToastUtils.show(baseBeanRsp.msg);
                    finish();
                }
            });
        }
    }

    private void sendSms() {
        String phone = ed_phone.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空！");
            return;
        }

        // Only a minimum length is enforced here; longer input still goes to the server.
        if (phone.length() < 11) {
            ToastUtils.show("手机号码不正确！");
            return;
        }
        BaseApplication.networkApi
                .sendSMS(phone)
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<String> baseBeanRsp) {
                ToastUtils.show(baseBeanRsp.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<String> baseBeanRsp) {
                ToastUtils.show(baseBeanRsp.msg);
                // The button is disabled only after the server accepts. A failed send leaves it
                // clickable for an immediate retry.
                tv_send_code.setClickable(false);
                tv_send_code.setTextColor(ContextCompat.getColor(ForgotPasswordAct.this, R.color.gary));
                downTimer.start();
            }
        });
    }
}
