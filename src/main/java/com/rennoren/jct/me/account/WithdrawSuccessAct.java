/*
 * Shows a success screen with a fixed title, where the back arrow and the return button both just
 * close the activity.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class WithdrawSuccessAct extends BaseActivity {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.ig_icon) ImageView ig_icon;
    @BindView(R.id.tv_success_msg) TextView tv_success_msg;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_withdraw_success;
    }

    @Override
    public void initView() {
        // The title is set in code rather than taken from the layout.
        title.setText("申请成功");
    }

    @OnClick({R.id.titleback, R.id.tv_back_ingots})
    public void onViewClicked(View view) {
        // Both ids fall through to finish; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.titleback:
            case R.id.tv_back_ingots:
                this.finish();
                break;
        }
    }
}
