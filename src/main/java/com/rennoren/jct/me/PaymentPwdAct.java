/*
 * Sets or resets the payment password using an SMS code sent to the phone number stored under
 * USER_PHONE in SPUtils. On start it asks the server whether a password already exists and
 * switches the title to the reset wording if so. Sending a code starts a 60-second countdown on
 * the send button; the button comes back when the timer finishes, and the timer is cancelled in
 * onDestroy. Confirming checks the inputs locally in a fixed order, then posts the code and both
 * password entries, and closes the screen on success.
 */
package com.rennoren.jct.me;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.ForgotPasswordReq;
import com.rennoren.jct.util.PwdCheckUtil;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.ToastUtils;

public class PaymentPwdAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_set_pwd)
    EditText ed_set_pwd;
    @BindView(R.id.ed_confirm_pwd)
    EditText ed_confirm_pwd;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    /**
     * Each button id maps to one action; tv_confirm runs local validation before any request is
     * sent.
     */
    @OnClick({R.id.titleback, R.id.tv_confirm, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                postPwd();
                break;
            case R.id.tv_send_code:
                sendSms();
                break;
        }
    }


    /**
     * Counts 60 seconds in 1-second ticks. It is created with the activity but started only after
     * a code is sent successfully.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() { //计时完毕时触发
            // After the countdown the button is clickable again, relabelled with the resend text
            // and shown in the theme color.
            tv_send_code.setText("重新发送");
            tv_send_code.setClickable(true);
            tv_send_code.setTextColor(ContextCompat.getColor(PaymentPwdAct.this, R.color.theme_color));
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            if (tv_send_code != null) {
                // Integer division drops the fraction, so 42700 ms left shows as 42.
                long seconds = millisUntilFinished / 1000;
                tv_send_code.setText(" " + seconds + " S ");
            }
        }
    };


    @Override
    public void initData() {
        isSetPaymentCode();
    }

    @Override
    public void initView() {
        title.setText("设置交易密码");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and the finish callback once the screen is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_payment_pwd;
    }

    /**
     * 判断是否设置了交易密码
     */
    private void isSetPaymentCode() {
        BaseApplication.networkApi.isSetPaymentPwd()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(PaymentPwdAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> rsp) {
                        // true switches to the reset title; false keeps the title set in initView.
                        if (rsp.data) {
                            title.setText("重置交易密码");
                        }
                    }

                    // Left empty, so a failure keeps the default title.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> rsp) {

                    }
                });
    }


    private void postPwd() {
        String code = ed_code.getText().toString().trim();
        String pwd = ed_set_pwd.getText().toString().trim();
        String pwd_confirm = ed_confirm_pwd.getText().toString().trim();
        // Checks run in this order and stop at the first failure with a toast: code present, at
        // least 8 characters, both entries equal, the letter-digit rule, then the simplicity rule
        // from PwdCheckUtil.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码！");
            return;
        }
        // Length is measured after trimming, so surrounding spaces do not count toward the 8.
        if (pwd.length() < 8) {
            ToastUtils.show("密码不少于8位！");
            return;
        }
        if (!pwd.equals(pwd_confirm)) {
            ToastUtils.show("密码不一致！");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit(pwd)) {
            ToastUtils.show("请设置8位及以上字母数字密码！");
            return;
        }
        if (!PwdCheckUtil.isDGCheckUKEYPinPwd(pwd)) {
            ToastUtils.show("密码过于简单！");
            return;
        }

        // The confirmation text is sent as well, and at this point it is known to equal pwd.
        ForgotPasswordReq data = new ForgotPasswordReq(code, pwd, pwd_confirm);
        String userPhone = SPUtils.getInstance().getString("USER_PHONE");
        // The account is added only when a phone number is stored; otherwise the request goes
        // without one.
        if (!TextUtils.isEmpty(userPhone)) {
            data.setAccount(userPhone);
        }

        BaseApplication.networkApi.updatePaymentPwd(Model.getInstance().setRequest(data))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Object>(PaymentPwdAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Object> rsp) {
                        ToastUtils.show(rsp.msg);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Object> rsp) {
                        ToastUtils.show(rsp.msg);
                    }
                });

    }


    /**
     * 发送验证码
     */
    private void sendSms() {
        // The same stored number that postPwd sends as the account, so the code goes to the number
        // the password request names.
        String userPhone = SPUtils.getInstance().getString("USER_PHONE");
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.show("手机号为空！");
            return;
        }
        BaseApplication.networkApi.sendSMS(userPhone)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(PaymentPwdAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> rsp) {
                        ToastUtils.show(rsp.msg);
                        // The button is disabled and greyed only after the server accepts; a
                        // failed send leaves it usable for another try.
                        tv_send_code.setClickable(false);
                        tv_send_code.setTextColor(ContextCompat.getColor(PaymentPwdAct.this, R.color.gary));
                        downTimer.start();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> rsp) {
                        ToastUtils.show(rsp.msg);
                    }
                });
    }
}
