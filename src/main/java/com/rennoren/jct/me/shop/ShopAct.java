/*
 * Loads the current user's shop details once from the network, shows them with the admin user name
 * and password partly masked, and lets the user copy the admin link, user name or password or open
 * the wallet screen. initData calls getShopStatus, whose observer fills the bound TextViews on
 * success and closes the screen on empty data or a status other than 1. The successful response is
 * stored in shopInfo, which the click handler reads later. Until that request succeeds shopInfo is
 * null and the copy taps do nothing.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class ShopAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_introduction)
    TextView tv_shop_introduction;
    @BindView(R.id.tv_admin_link)
    TextView tv_admin_link;
    @BindView(R.id.tv_admin_user_name)
    TextView tv_admin_user_name;
    @BindView(R.id.tv_admin_password)
    TextView tv_admin_password;


    /**
     * Holds the last accepted response (status 1). It is null until then, so every copy branch in
     * onViewClicked checks it first.
     */
    ShopInfoRsp shopInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop;
    }

    @Override
    public void initView() {
        title.setText("我的店铺");
    }

    @Override
    public void initData() {
        getShopStatus();
    }

    /*
     *  获取 店铺 信息
     * */
    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(this,true) {
                    // An empty response shows the same toast and closes the screen, so the page
                    // never stays open with blank fields.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> rsp) {
                        ToastUtils.show("店铺信息不正确");
                        ShopAct.this.finish();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> rsp) {
                        // Only status 1 is accepted. Null data or any other status takes the same
                        // toast-and-finish path as an empty response.
                        if (rsp.data != null && rsp.data.getStatus() == 1) {
                            shopInfo = rsp.data;
                            tv_amount.setText(shopInfo.getUserAmt());
                            tv_shop_name.setText(shopInfo.getShopName());
                            tv_shop_introduction.setText(shopInfo.getIntroduction());
                            tv_admin_link.setText(shopInfo.getAdminLink());
                            // Keeps the first three characters and appends eight asterisks; an
                            // empty value or one of three characters or fewer shows six asterisks.
                            // For example "admin01" becomes "adm********" and "abc" becomes
                            // "******". The unmasked value stays in shopInfo for copying.
                            String user_name = StringUtils.isNotEmpty(shopInfo.getAdminUserName())&&shopInfo.getAdminUserName().length()>3
                                    ? shopInfo.getAdminUserName().substring(0,3)+"********"
                                    :"******";
                            tv_admin_user_name.setText(user_name);
                            // Masked by the same rule as the user name, e.g. "pass1234" shows as
                            // "pas********".
                            String password = StringUtils.isNotEmpty(shopInfo.getAdminPassword())&&shopInfo.getAdminPassword().length()>3
                                    ? shopInfo.getAdminPassword().substring(0,3)+"********"
                                    :"******";
                            tv_admin_password.setText(password);

                        } else {
                            ToastUtils.show("店铺信息不正确");
                            ShopAct.this.finish();
                        }

                    }
                });
    }

    /**
     * One handler serves all five clickable views and picks the action by view id.
     */
    @OnClick({R.id.titleback, R.id.rl_amount,R.id.tv_copy_admin_link,R.id.tv_copy_admin_user_name,R.id.tv_copy_admin_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.rl_amount:

                startActivity(ShopWalletAct.class);
                break;
            case R.id.tv_copy_admin_link:
                // Copies the full link from shopInfo. The tap is silently ignored before data has
                // loaded or when the link is empty.
                if(shopInfo!=null && StringUtils.isNotEmpty(shopInfo.getAdminLink())){
                    ClipboardUtil.getInstance().copyText("链接",shopInfo.getAdminLink());
                    ToastUtils.show("复制链接成功!");
                }
                break;
            case R.id.tv_copy_admin_user_name:
                if(shopInfo!=null && StringUtils.isNotEmpty(shopInfo.getAdminUserName())){
                    ClipboardUtil.getInstance().copyText("账号",shopInfo.getAdminUserName());
                    ToastUtils.show("复制账号成功!");
                }
                break;
            case R.id.tv_copy_admin_password:
                if(shopInfo!=null && StringUtils.isNotEmpty(shopInfo.getAdminPassword())){
                    // Copies the full password from shopInfo, not the masked text shown on screen.
                    ClipboardUtil.getInstance().copyText("账号",shopInfo.getAdminPassword());
                    ToastUtils.show("复制密码成功!");
                }
                break;
            default:
                break;
        }
    }
}
