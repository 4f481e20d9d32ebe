/*
 * Shows a confirmation screen whose title and message depend on the int "type" extra from the
 * launching intent. A value of 1, which is also the default when the extra is missing, shows the
 * "added" text, and any other value shows the "paid" text. Both the back arrow and the confirm
 * button simply close the screen.
 */
package com.rennoren.jct.me.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class BankBinDingSuccessAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_bin_ding_success;
    }

    int type = 1;

    @Override
    public void initParam() {
        type = getIntent().getIntExtra("type", 1);

    }

    @Override
    public void initView() {
        if (type == 1) {
            title.setText("添加成功");
            tv_msg.setText("您已添加成功!");
        } else {
            title.setText("支付成功");
            tv_msg.setText("您已支付成功!");
        }
    }

    /**
     * Both ids fall through to the same finish(), so the screen returns nothing to its caller.
     */
    @OnClick({R.id.titleback, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
            case R.id.tv_enter:
                finish();
                break;
        }
    }
}
