/*
 * Shows an account screen with two rows, bank cards and payment password, and reports whether a
 * payment password is set. initView fills each row's title and icon from parallel arrays and
 * caches each row's text views. onResume checks for a stored authorization value and asks the
 * server, then writes the status into the second row. Clicking a row opens the matching screen.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.me.bank.BankCardListAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;

public class AccountManagementAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * Bound in the order item1, item2, so index 0 is the bank row and index 1 is the password row,
     * matching the arrays below.
     */
    @BindViews({R.id.item1, R.id.item2})
    LinearLayout[] linearLayouts;
    TextView[] itemTitles;
    TextView[] itemBackMsg;

    /**
     * mItemTitleList and mImageList are indexed together with linearLayouts, so all three need the
     * same length; the loop in initView runs over mItemTitleList.length.
     */
    String[] mItemTitleList = new String[]{"银行卡", "交易密码"};
    int[] mImageList = new int[]{R.mipmap.account_msg_bank_icon, R.mipmap.account_msg_pwd_icon};

    @Override
    public void initView() {
        title.setText("账户管理");
        // Sized from the title list, so with two titles the valid indexes are 0 and 1.
        itemTitles = new TextView[mItemTitleList.length];
        itemBackMsg = new TextView[mItemTitleList.length];
        for (int i = 0; i < mItemTitleList.length; i++) {
            itemTitles[i] = linearLayouts[i].findViewById(R.id.tv_item_title);
            itemBackMsg[i] = linearLayouts[i].findViewById(R.id.tv_back_msg);
            ((ImageView) linearLayouts[i].findViewById(R.id.ig_icon)).setImageDrawable(ContextCompat.getDrawable(this, mImageList[i]));
            itemTitles[i].setText(mItemTitleList[i]);
        }
        // The bank row at index 0 is hidden but keeps its click handler, so only the password row
        // is visible.
        linearLayouts[0].setVisibility(View.GONE);

    }

    @OnClick({R.id.titleback, R.id.item1, R.id.item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.item1:
                // Reached only through item1, the row hidden in initView.
                startActivity(BankCardListAct.class);
                break;
            case R.id.item2:
                startActivity(PaymentPwdAct.class);
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_account_management;
    }

    private void isSetPaymentPwd() {
        // With no stored authorization value, the screen closes without calling the server.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("authorization"))){
            finish();
            return ;
        }
        BaseApplication.networkApi
                .isSetPaymentPwd()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> booleanBaseBeanRsp) {
                        // Writes to itemBackMsg[1], the password row, so initView must have filled
                        // the array before this runs.
                        if (booleanBaseBeanRsp.data){
                            itemBackMsg[1].setText("已设置");
                        }else {
                            itemBackMsg[1].setText("未设置");
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> booleanBaseBeanRsp) {

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks on every resume, so returning from PaymentPwdAct shows the updated status.
        isSetPaymentPwd();
    }
}
