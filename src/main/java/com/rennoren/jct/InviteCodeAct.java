package com.rennoren.jct;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.rennoren.jct.util.TextUtils;
import com.rennoren.jct.util.ToastUtils;

public class InviteCodeAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_invite_code)
    EditText ed_invite_code;
    String phone;
    String code;
    int loginActType;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_invite_code;
    }

    @Override
    public void initParam() {
        Intent inviteCodeIntent = getIntent();
        // Defaults to 0. Only 1 makes a successful login open MainActivity.
        loginActType = getIntent().getIntExtra("loginActType", 0);
        // Both extras are null when absent and are passed into LoginReq as they are.
        phone = inviteCodeIntent.getStringExtra("INTENT_EXTRA_USER_PHONE");
        code = inviteCodeIntent.getStringExtra("INTENT_EXTRA_USER_CODE");
    }

    @Override
    public void initView() {
        title.setText("填写邀请码");
        ed_invite_code.setHint(TextUtils.getSpannableString("请填写邀请码", 13, true));
    }

    @OnClick({R.id.titleback, R.id.tv_certain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_certain:
                String inviteCode = ed_invite_code.getText().toString().trim();
                // An empty invite code stops here, and no login request is made.
                if (StringUtils.isEmpty(inviteCode)) {
                    ToastUtils.show("请输入邀请码");
                    return;
                }

                goLogin(inviteCode);
                break;
        }
    }

    private void goLogin(String inviteCode) {
        // Arguments are positional: phone, "4", an empty string, the code, then the invite code.
        LoginReq req = new LoginReq(phone, "4", "", code, inviteCode);
        // The dialog is dismissed in both the empty and the success handler.
        showDialog();
        BaseApplication.networkApi
                .login(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<LoginRsp>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<LoginRsp> baseBeanRsp) {
                dismissDialog();
                ToastUtils.show(baseBeanRsp.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<LoginRsp> baseBeanRsp) {
                // Token and user data are stored before any event is sent or refreshApi runs, so
                // both see the new values.
                SPUtils.getInstance().put("authorization", baseBeanRsp.data.getToken());
                SPUtils.getInstance().put("USER_ID", baseBeanRsp.data.getUserInfo().getUserId());
                SPUtils.getInstance().put("USER_PHONE", baseBeanRsp.data.getUserInfo().getAccount());
                SPUtils.getInstance().put("SP_USER_INVITE_CODE", baseBeanRsp.data.getUserInfo().getInviteCode());
                EventBusUtil.sendEvent(new EventMessage<>(4194305));
                BaseApplication.refreshApi();
                if (loginActType == 1) {
                    startActivity(MainActivity.class);
                    // This second event is sent only on the path that starts MainActivity.
                    EventBusUtil.sendEvent(new EventMessage<>(5592405, 0));
                }
                EventBusUtil.sendEvent(new EventMessage<>(4473924));
                // The dialog is dismissed before finish so it does not outlive the activity.
                dismissDialog();
                finish();
            }
        });
    }
}
