/*
 * Loads one product by the id passed in the intent and fills a detail page, then lets the user
 * open its shop or go on to buying it. initParam stores goodsId, initView strikes through the
 * market price, and initData shows a dialog and sends the request. On success, initGoods fills the
 * views, picking one of two layouts by category, and rebuilds the list of detail images. It also
 * stores shopId and goodsTodayStock, which the click handler later reads for the shop link and the
 * stock check before buying.
 */
package com.rennoren.jct.mall;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.LoginAct;
import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.GoodsImageBean;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.uiview.Vp2IndicatorView;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailAct extends BaseActivity {


    @BindView(R.id.ig_goods_main)
    ImageView ig_goods_main;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_pre_per_str)
    TextView tv_pre_per_str;
    @BindView(R.id.tv_pre_amt)
    TextView tv_pre_amt;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.images)
    LinearLayout images;
    @BindView(R.id.tv_goods_address)
    TextView tv_goods_address;
    @BindView(R.id.indicator)
    Vp2IndicatorView indicator;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.ig_store_logo)
    ImageView ig_store_logo;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_goods_cnt)
    TextView tv_goods_cnt;
    @BindView(R.id.tv_shop_msg)
    TextView tv_shop_msg;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_goods_detail_msg)
    TextView tv_goods_detail_msg;
    @BindView(R.id.tv_goods_today_stock)
    TextView tv_goods_today_stock;

    /**
     * One slot per detail image in the last list shown. A slot stays null when its image path is
     * empty.
     */
    ImageView[] detailImages;
    boolean isShowDialog = true;
    /**
     * Parsed from the response in initGoods. It stays 0 until a stock value parses, and the buy
     * button refuses any value of 0 or less.
     */
    int goodsTodayStock = 0;
    String shopId,goodsId;


    /**
     * Fills the views before closing the dialog. If the request fails, only a toast is shown and
     * the page keeps its initial contents.
     */
    private void getGoodsDetail() {
        BaseApplication.networkApi.getSkuInfoResultVoById(goodsId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultBean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultBean> data) {
                        initGoods(data.data);
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultBean> data) {
                        dismissDialog();
                        ToastUtils.show(data.msg);
                    }
                });
    }

    /**
     * Category "9" shows the store panel and share-ratio text and hides the shop-name row, divider
     * and contribution value; any other category does the opposite. The common fields are filled
     * afterwards in either case.
     */
    private void initGoods(SkuInfoResultBean data) {
        shopId = data.getShopId();
        if ("9".equals(data.getCategoryId())){
            rl_shop.setVisibility(View.VISIBLE);
            tv_pre_per_str.setVisibility(View.VISIBLE);

            tv_shop_msg.setVisibility(View.GONE);
            tv_shop_name.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_pre_amt.setVisibility(View.GONE);

            // The store logo is loaded from the goods' main image path under a fixed base URL.
            GlideUtils.loadImage(this,"http://shop-api.example/"+data.getMainImg(),ig_store_logo,true);
            tv_store_name.setText(data.getShopName());
            tv_goods_cnt.setText(data.getGoodsCnt());
            tv_pre_per_str.setText("让利比例:"+data.getPrePerStr());
        }else {
            rl_shop.setVisibility(View.GONE);
            tv_pre_per_str.setVisibility(View.GONE);

            tv_shop_msg.setVisibility(View.VISIBLE);
            tv_shop_name.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_pre_amt.setVisibility(View.VISIBLE);
        }

        tv_goods_name.setText(data.getGoodsName());
        tv_goods_price.setText(data.getGoodsPrice());
        tv_original_price.setText("市场价: ￥"+data.getOriginalPrice());
        tv_shop_name.setText(data.getShopName());
        tv_goods_address.setText(data.getAddress());

        // The empty and "0" checks come first, so Double.valueOf is reached only for non-empty
        // values other than "0". Either way the text is still set on the next line, and this check
        // can only hide the view, never show it.
        if (StringUtils.isEmpty(data.getPreAmt()) || "0".equals(data.getPreAmt()) || Double.valueOf(data.getPreAmt()) <= 0){
            tv_pre_amt.setVisibility(View.GONE);
        }
        tv_pre_amt.setText("贡献值: "+data.getPreAmt());

        // If the stock value does not parse, goodsTodayStock keeps its current value, which is 0
        // on the first load, and that value is what the label and the buy check use.
        try {
            goodsTodayStock = Integer.valueOf(data.getGoodsStock());
        } catch (Exception e) {
        }
        tv_goods_today_stock.setText("库存 "+ goodsTodayStock);

        // The main image is skipped when its path is empty, and the view keeps whatever it showed
        // before.
        if (!StringUtils.isEmpty(data.getMainImg())) {
            GlideUtils.showglide(
                    "http://shop-api.example//" + data.getMainImg(),
                    ig_goods_main, this);
        }

        // A null or empty image list hides the detail heading and leaves any earlier detail images
        // in place.
        if (data.getGoodsDetailsImgList() != null && data.getGoodsDetailsImgList().size()>0){

            tv_goods_detail_msg.setVisibility(View.VISIBLE);
            setImages(data.getGoodsDetailsImgList());
        }else {
            tv_goods_detail_msg.setVisibility(View.GONE);
        }
    }

    /**
     * First removes the views added by an earlier call, skipping null slots, and then builds a new
     * array as long as the list. For example, a list of 3 with an empty middle path adds two
     * ImageViews and leaves slot 1 null.
     */
    private void setImages(List<GoodsImageBean> imgList) {
        if (detailImages != null && detailImages.length > 0) {
            for (int i = 0; i < detailImages.length; i++) {
                if (detailImages[i] != null) {
                    images.removeView(detailImages[i]);
                }
            }
        }

        detailImages = new ImageView[imgList.size()];
        for (int i = 0; i < imgList.size(); i++) {
            if (StringUtils.isEmpty(imgList.get(i).getGoodsDetailsImg())) {
                continue;
            }
            detailImages[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, 0, 0, 0);
            detailImages[i].setLayoutParams(params);
            GlideUtils.showglide(
                    "http://shop-api.example/" + imgList.get(i).getGoodsDetailsImg(),
                    detailImages[i], this);
            images.addView(detailImages[i]);
        }
    }

    @Override
    public void initData() {
        showDialog();
        getGoodsDetail();
    }

    @Override
    public void initParam() {
        goodsId = getIntent().getStringExtra("INTENT_EXTRA_GOODS_ID");
    }

    @Override
    public void initView() {
        // Sets the strike-through flag on the market-price text, so the old price is shown crossed
        // out.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
    }

    @OnClick({R.id.ig_bank, R.id.rl_shop,R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ig_bank:
                finish();
                break;
            case R.id.rl_shop:
                if (StringUtils.isNotEmpty(shopId)){
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    startActivity(MyStoreAct.class, bundle);
                }
                break;
            // Goes to login while no authorization value is stored. It refuses to buy when stock
            // is 0 or less, and otherwise passes goodsId to the payment screen under the same key
            // this screen reads.
            case R.id.tv_buy:
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("authorization"))) {
                    startActivity(LoginAct.class);
                    return;
                }
                if (goodsTodayStock <= 0){
                    ToastUtils.show("库存不足");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ID",goodsId);
                startActivity(GoodsPayAct.class, bundle);
                break;
        }
    }

    /**
     * Closes this screen when an event carries code 1048577, the same code GoodsClassifyAct
     * handles.
     */
    @Override
    protected void receiveEvent(EventMessage message) {
        if (message.getCode() == 1048577){
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_goods_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
