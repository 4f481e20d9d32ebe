/*
 * Shows the review state of a shop application. On start it asks the server for the shop's info
 * and keeps the screen only when the status is -1 (review failed) or 0 (waiting for review). Any
 * other status, or an empty reply, shows a toast and closes the screen. The status is stored in
 * authStatus, which initViews and the click handler both read to choose the texts, the icon and
 * where tv_back_ingots leads.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.ToastUtils;

/**
 * 店铺认证
 */
public class ShopAutoAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ig_icon)
    ImageView ig_icon;
    @BindView(R.id.ll_apply_msg)
    LinearLayout ll_apply_msg;
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    @BindView(R.id.tv_back_ingots)
    TextView tv_back_ingots;

    //审核状态
    int authStatus = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop_auto;
    }

    @Override
    public void initData() {
        // Views are filled only after the server replies, in getShopStatus.
        getShopStatus();
    }

    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(this, true) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> rsp) {
                        ToastUtils.show("店铺信息不正确");
                        finish();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> rsp) {
                        // rsp.data is checked for null because a successful reply can still carry
                        // no data. Such a reply takes the else branch, like an unknown status.
                        if (rsp.data != null && (rsp.data.getStatus() == -1 || rsp.data.getStatus() == 0)) {
                            authStatus = rsp.data.getStatus();
                            // The icon and the button are made visible only here, once a valid
                            // status is known.
                            ig_icon.setVisibility(View.VISIBLE);
                            tv_back_ingots.setVisibility(View.VISIBLE);
                            initViews();
                        } else {
                            // Before closing, it posts an EventMessage with code 4473924 through
                            // EventBusUtil.
                            EventBusUtil.sendEvent(new EventMessage<>(4473924));
                            ToastUtils.show("店铺信息不正确");
                            finish();
                        }
                    }
                });
    }

    public void initViews() {
        // Only -1 gets the "failed" layout. Every other value, in practice 0, gets the waiting
        // layout.
        if (authStatus == -1) {
            title.setText("审核失败");
            ll_apply_msg.setVisibility(View.GONE);
            ll_auth.setVisibility(View.VISIBLE);
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.card_auth_icon_2));
            tv_back_ingots.setText("去提交");
        } else {
            title.setText("等待审核");
            ll_apply_msg.setVisibility(View.VISIBLE);
            ll_auth.setVisibility(View.GONE);
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.pay_auto_icon));
            tv_back_ingots.setText("返回我的");
        }

    }

    /**
     * ShopAutoAct_ViewBinding registers a debounced listener for both ids and forwards each click
     * here.
     */
    @OnClick({R.id.titleback, R.id.tv_back_ingots})
    public void onViewClicked(View view) {
        // Both targets close the screen. For a refused application (-1, "去提交") tv_back_ingots
        // first opens the application form again.
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_back_ingots:
                if (authStatus == -1) {
                    startActivity(ShopApplyAct.class);
                }
                finish();
                break;
        }
    }
}
