/*
 * Shows the user's two point totals and opens the detail screen for either one. Each onResume
 * fetches the user info again, so the totals refresh after returning from a detail screen. An
 * empty response shows the server message and closes this screen. Tapping a row starts
 * UserAccountAmountAct with amtType 1 or 9.
 */
package com.rennoren.jct.me.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 我的积分
 */
public class UserAmountAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_contribute)
    TextView tv_contribute;


    @BindView(R.id.tv_integral_benefit)
    TextView tv_integral_benefit;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_user_account;
    }

    @Override
    public void initView() {
        title.setText("我的积分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * 用户资产信息
     */
    private void getUserInfo() {
        BaseApplication.networkApi
                .getUserInfo().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<UserInfoBean>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> data) {
                // Unlike the detail screen, this one finishes on an empty response instead of
                // staying open with blank totals.
                ToastUtils.show(data.msg);
                finish();
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> data) {
                if (data.data != null) {
                    // Shows the total contribution and fund contribution amounts; a null data
                    // field leaves both unchanged.
                    tv_contribute.setText(data.data.getTotalContributeAmt());
                    tv_integral_benefit.setText(data.data.getFundContributeAmt());
                }
            }
        });
    }



    /**
     * 根据amtType打开账户金额页面
     */
    private void startProperty(int amtType) {
        // Passes the type under the key "amtType", which the detail screen reads, with 1 used
        // there when the key is absent.
        Bundle type = new Bundle();
        type.putInt("amtType", amtType);
        startActivity(UserAccountAmountAct.class, type);

    }


    @OnClick({R.id.titleback, R.id.rl_contribute, R.id.rl_integral_benefit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.rl_contribute:
                // Type 1 opens the default detail look; type 9 opens the other one.
                startProperty(1);

                break;

            case R.id.rl_integral_benefit:
                //公益积分
                startProperty(9);
                break;
        }
    }
}
