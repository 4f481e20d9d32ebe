/*
 * Builds the user's profile page and keeps it current. initData, and any event with code 4473924,
 * start three separate network loads: user info, shop info and the banner list. Each load fills
 * its own views or fields. A successful user-info reply also starts the order-count load, so the
 * order badges follow the profile. The shop reply stores shopId and shopStatus, which the click
 * handler later reads to choose a shop screen. Other taps open screens directly, and order entries
 * pass a status code built by getOrderAct.
 */
package com.rennoren.jct.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseFragment;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.OrderBean;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.me.AccountManagementAct;
import com.rennoren.jct.me.CommercialCollegeAct;
import com.rennoren.jct.me.DevelopingAct;
import com.rennoren.jct.me.FeedbackAct;
import com.rennoren.jct.me.ServiceAct;
import com.rennoren.jct.me.SettingAct;
import com.rennoren.jct.me.SharePosterAct;
import com.rennoren.jct.me.account.AmountParticularsAct;
import com.rennoren.jct.me.account.AmountTopUpAct;
import com.rennoren.jct.me.account.ContributeExchangeAct;
import com.rennoren.jct.me.account.UserAccountAmountAct;
import com.rennoren.jct.me.address.AddressListAct;
import com.rennoren.jct.me.order.MeOrderListAct;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.me.shop.ShopAutoAct;
import com.rennoren.jct.me.shop.ShopOpenAct;
import com.rennoren.jct.me.task.TaskAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.BannerListRsp;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.util.ConvertUtils;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.yw.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife fills the annotated views from R.layout.fragment_me. The three plain fields below
 * copy values from network replies so that click handlers can read them later.
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.ig_user_image)            ImageView ig_user_image;
    @BindView(R.id.ig_vip_flag)              ImageView ig_vip_flag;
    @BindView(R.id.tv_user_name)             TextView tv_user_name;
    @BindView(R.id.tv_user_id)               TextView tv_user_id;
    @BindView(R.id.me_money_amount)          TextView me_money_amount;
    @BindView(R.id.me_contribute)            TextView me_contribute;
    @BindView(R.id.tv_to_be_paid_number)     TextView tv_to_be_paid_number;
    @BindView(R.id.tv_goods_shipped_number)  TextView tv_goods_shipped_number;
    @BindView(R.id.tv_goods_received_number) TextView tv_goods_received_number;
    @BindView(R.id.tv_shop)                  TextView tv_shop;
    @BindView(R.id.mall_banner)              Banner mall_banner;
    @BindView(R.id.cardView)                 CardView cardView;

    /**
     * Set from the shop-info reply and null until it arrives. The shop tap opens the store page
     * only when this is non-empty.
     */
    String shopId;
    /**
     * Full URL built in setData and null until user info loads. While it is null, tapping the
     * avatar does nothing.
     */
    String userHeadImg;
    /**
     * -2 is the default and also the value set when the shop reply has no data. 1 is the only
     * other value this class treats specially; any other status is kept exactly as the server
     * sends it.
     */
    int shopStatus = -2;

    /**
     * Returning true makes the base class register this fragment for events, which is how
     * receiveEvent gets called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_me;
    }

    /**
     * The three requests do not wait for each other, so replies may arrive in any order. Each
     * reply only touches its own views or fields.
     */
    @Override
    public void initData() {
        getUserInfo();
        getShopStatus();
        getBannerList();
    }

    /**
     * Holds the latest successful banner reply, which initBanner hands to the adapter. Each reload
     * replaces it.
     */
    List<BannerListRsp> imageList;

    /**
     * Requests banners with arguments 2 and 1. The card is hidden whenever there is nothing to
     * show.
     */
    private void getBannerList() {
        BaseApplication.networkApi.getBannerList(2, 1)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ArrayList<BannerListRsp>>(mActivity) {
                    // On an empty reply, shows the server message and hides the card so no blank
                    // space is left.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ArrayList<BannerListRsp>> baseBean) {
                        ToastUtils.show(baseBean.msg);
                        cardView.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ArrayList<BannerListRsp>> bannerBean) {
                        // A null or empty list also hides the card instead of showing an empty
                        // carousel.
                        if (null == bannerBean.data || bannerBean.data.size() <= 0) {
                            cardView.setVisibility(View.GONE);
                            return;
                        }
                        // Set visible explicitly, because an earlier refresh may have hidden the
                        // card.
                        cardView.setVisibility(View.VISIBLE);
                        imageList = bannerBean.data;
                        initBanner();
                    }
                });
    }

    private void initBanner() {
        // Converted from dp so the height looks the same on any screen density; for example, 84dp
        // is 252px at 3x density.
        int bannerHeight = ConvertUtils.dp2px(84f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.mall_banner.getLayoutParams());
        // Full width, with only the height fixed, before the adapter is attached.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = bannerHeight;
        this.mall_banner.setLayoutParams(params);
        // The adapter gets the whole list at once and binds one item per page in onBindView.
        this.mall_banner.setAdapter(new BannerImageAdapter<BannerListRsp>(imageList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListRsp data, int position, int size) {
                // Image paths from the reply are relative, so each one is joined to the file host
                // to form the URL loaded into the page.
                GlideUtils.loadRoundCircleImageNew(mActivity,
                        "http://files.example/" + data.getImgUrl(),
                        holder.imageView, 5, true, true, true, true);
            }
        }).setIndicator(new RectangleIndicator(getContext()))
                .addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                    }
                });
        // Rounds the banner's own corners by 10, separate from the rounding applied to each image.
        this.mall_banner.setBannerRound(10f);
    }

    /**
     * Loads the profile. An empty reply shows the message and ends the hosting activity rather
     * than leaving the page without user data.
     */
    private void getUserInfo() {
        BaseApplication.networkApi.getUserInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(mActivity) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> baseBean) {
                        ToastUtils.show(baseBean.msg);
                        // This closes the whole activity that holds this fragment, not just the
                        // fragment.
                        mActivity.finish();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> bean) {
                        // Order counts are fetched only after profile data arrives, so a null
                        // profile leaves the badges untouched.
                        if (null != bean.data) {
                            //设置个人信息
                            getOrderCount();
                            setData(bean.data);
                        }
                    }
                });
    }

    /**
     * ButterKnife routes every listed id to this single handler, which picks the action by view
     * id.
     */
    @OnClick({R.id.rl_me_particulars,
            R.id.rl_me_contribute,
            R.id.me_top_up,
            R.id.me_exchange,
            R.id.ll_my_promotion,
            R.id.ll_shop,
            R.id.order_all,
            R.id.ll_to_be_paid,
            R.id.ll_goods_shipped,
            R.id.ll_goods_received,
            R.id.ll_finished,
            R.id.ll_address,
            R.id.ig_setting_icon,
            R.id.ig_user_image,
            R.id.ll_tool_1,
            R.id.ll_tool_5,
            R.id.ll_tool_6,
            R.id.ll_tool_7,
            R.id.ll_tool_8,
            R.id.ll_tool_9,
            R.id.ll_tool_10,
            R.id.ll_tool_11,
            R.id.ll_tool_12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_me_particulars:
                startActivity(AmountParticularsAct.class);
                break;
            case R.id.rl_me_contribute:
                startActivity(UserAccountAmountAct.class);
                break;
            case R.id.me_top_up:
                startActivity(AmountTopUpAct.class);
                break;
            case R.id.me_exchange:
                startActivity(ContributeExchangeAct.class);
                break;
            case R.id.ll_my_promotion:
                startActivity(SharePosterAct.class);
                break;
            case R.id.ll_shop:
                // Opens the user's own store only when the status is 1 and the id is known. For
                // example, status 1 with an empty id falls through to the else branch and opens
                // ShopAutoAct.
                if (1 == shopStatus && StringUtils.isNotEmpty(shopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    startActivity(MyStoreAct.class, bundle);
                } else {
                    // -2, meaning no shop data or the reply has not arrived yet, opens the
                    // shop-opening screen. Any other status opens ShopAutoAct.
                    if (-2 == shopStatus) {
                        startActivity(ShopOpenAct.class);
                    } else {
                        startActivity(ShopAutoAct.class);
                    }
                }
                break;
            case R.id.order_all:
                // Order entries pass -1 for the all-orders item and 0 to 3 for the four state
                // items, as the list's status extra.
                startActivity(getOrderAct(-1));
                break;
            case R.id.ll_to_be_paid:
                startActivity(getOrderAct(0));
                break;
            case R.id.ll_goods_shipped:
                startActivity(getOrderAct(1));
                break;
            case R.id.ll_goods_received:
                startActivity(getOrderAct(2));
                break;
            case R.id.ll_finished:
                startActivity(getOrderAct(3));
                break;
            case R.id.ig_user_image:
                // The if covers only the ImagePreview chain, so without a head image URL the tap
                // does nothing.
                if (StringUtils.isNotEmpty(userHeadImg))

                    ImagePreview.getInstance().setContext(mActivity)
                            .setIndex(0)
                            .setFolderName(FileUtils.getOutPathByType(1))
                            .setImage(userHeadImg)
                            .start();
                break;
            case R.id.ll_address:
                startActivity(AddressListAct.class);
                break;
            case R.id.ig_setting_icon:
                startActivity(SettingAct.class);
                break;
            case R.id.ll_tool_1:
                // Features listed this way open a placeholder screen that is labelled with the
                // given name.
                strActToDevelop("视频管理");
                break;
            case R.id.ll_tool_5:
                startActivity(AccountManagementAct.class);
                break;
            case R.id.ll_tool_6:
                strActToDevelop("学习中心");
                break;
            //客服
            case R.id.ll_tool_7: {
                Bundle bundle = new Bundle();
                bundle.putInt("serviceType", 2);
                startActivity(ServiceAct.class, bundle);
                break;
            }
            case R.id.ll_tool_8:
                startActivity(ServiceAct.class);
                break;
            case R.id.ll_tool_9:
                startActivity(CommercialCollegeAct.class);
                break;
            case R.id.ll_tool_10:
                startActivity(FeedbackAct.class);
                break;
            case R.id.ll_tool_11:
                startActivity(TaskAct.class);
                break;
            case R.id.ll_tool_12: {
                // Opens the web view only when a user id is stored in shared preferences;
                // otherwise the tap does nothing.
                if (StringUtils.isNotEmpty(SPUtils.getInstance().getString("USER_ID"))) {
                    //启动webView
                    startActivity(WebViewActivity.class);
                }
            }
            // This break sits outside the braces but still ends the ll_tool_12 case.
            break;
            default:
                break;
        }
    }

    /**
     * Passes the feature name to DevelopingAct under the key "actName".
     */
    private void strActToDevelop(String actName) {
        Bundle bundle = new Bundle();
        bundle.putString("actName", actName);
        startActivity(DevelopingAct.class, bundle);
    }

    /**
     * Events with this code rerun the same three loads as initData. Events with any other code are
     * ignored.
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        if (event.getCode() == 4473924) {
            getUserInfo();
            getShopStatus();
            getBannerList();
        }
    }

    private void setData(UserInfoBean data) {
        // The avatar preview also uses this stored URL, so it always shows the same image as the
        // loaded avatar.
        userHeadImg = "http://files.example/" + data.getHeadImg();
        GlideUtils.loadUserImage(mActivity, userHeadImg, ig_user_image);
        tv_user_name.setText(data.getUserName());
        tv_user_id.setText("手机号: " + data.getAccount());
        // Both amounts are shown exactly as the server sends them, with no formatting here.
        me_money_amount.setText(data.getUserAmt());
        me_contribute.setText(data.getTotalContributeAmt());
        // Any VIP level above 0 shows the first flag; a level of 0 or below shows the second icon.
        if (data.getVipLevel() > 0) {
            ig_vip_flag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.me_vip_flag_icon));
        } else {
            ig_vip_flag.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.me_vip_flag_icon_2));
        }
    }

    /**
     * Each badge is shown only when its count string is non-empty and parses to a number above 0.
     * For example, "3" shows 3, while "0" or "" hides the badge.
     */
    private void getOrderCount() {
        BaseApplication.networkApi.getOrderCount()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<OrderBean>(mActivity) {
                    // An empty reply leaves the badges as they were.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<OrderBean> baseBean) {
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<OrderBean> bean) {
                        if (StringUtils.isNotEmpty(bean.data.getUnPayCnt()) && Integer.valueOf(bean.data.getUnPayCnt()) > 0) {
                            tv_to_be_paid_number.setVisibility(View.VISIBLE);
                            tv_to_be_paid_number.setText(bean.data.getUnPayCnt());
                        } else {
                            tv_to_be_paid_number.setVisibility(View.GONE);
                        }
                        if (StringUtils.isNotEmpty(bean.data.getUnShippingCnt()) && Integer.valueOf(bean.data.getUnShippingCnt()) > 0) {
                            tv_goods_shipped_number.setVisibility(View.VISIBLE);
                            tv_goods_shipped_number.setText(bean.data.getUnShippingCnt());
                        } else {
                            tv_goods_shipped_number.setVisibility(View.GONE);
                        }
                        if (StringUtils.isNotEmpty(bean.data.getUnReceiveCnt()) && Integer.valueOf(bean.data.getUnReceiveCnt()) > 0) {
                            tv_goods_received_number.setVisibility(View.VISIBLE);
                            tv_goods_received_number.setText(bean.data.getUnReceiveCnt());
                        } else {
                            tv_goods_received_number.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Stores the shop id and status that the shop tap depends on. Only status 1 changes the shop
     * label.
     */
    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(mActivity) {
                    // An empty reply keeps the previous shopId and shopStatus, so the shop tap
                    // acts on the last known values.
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> baseBean) {
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> bean) {
                        if (null != bean.data) {
                            shopId = bean.data.getShopId();
                            shopStatus = bean.data.getStatus();
                            // Any other status leaves whatever text the label already shows.
                            if (1 == shopStatus) {
                                tv_shop.setText("我的店铺");
                            }
                        } else {
                            // Null data resets the status to -2 so the shop tap opens ShopOpenAct.
                            // shopId keeps its earlier value, but the store page still needs
                            // status 1.
                            shopStatus = -2;
                        }
                    }
                });
    }

    /**
     * Builds the order-list Intent with the status stored under INTENT_EXTRA_ORDER_STATUS. Each
     * order entry in onViewClicked calls this with its own code.
     */
    private Intent getOrderAct(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_EXTRA_ORDER_STATUS", status);
        Intent intent = new Intent(mActivity, MeOrderListAct.class);
        intent.putExtras(bundle);
        return intent;
    }
}
