/*
 * Shows one shop's page: the shop's header, contact details and intro, plus a paged two-column
 * grid of that shop's goods inside a NestedScrollView. The shop id comes from the launching
 * intent. Shop details are fetched again on every onResume, while goods pages are fetched once
 * from initData and then on reaching the scroll bottom. Paging state lives in pageIndex and pages:
 * the first page replaces the adapter's list and later pages are appended. A goods/intro tab pair
 * swaps which section is visible. Comparing the stored user id with the shop owner's id decides
 * which owner-only controls are shown.
 */
package com.rennoren.jct.me.shop;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.dialog.MapNavigationDialog;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.responsebean.SkuInfoResultListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.uiview.FullyStaggeredGridLayoutManager;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class MyStoreAct extends BaseActivity {

    @BindView(R.id.ig_main)
    ImageView ig_main;
    @BindView(R.id.ig_store_logo)
    ImageView ig_store_logo;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.ll_sale_cnt)
    LinearLayout ll_sale_cnt;

    @BindView(R.id.tv_sale_cnt)
    TextView tv_sale_cnt;
    @BindView(R.id.tv_goods_cnt)
    TextView tv_goods_cnt;


    @BindView(R.id.btn_my_store)
    TextView btn_my_store;
    @BindView(R.id.btn_pay_code)
    TextView btn_pay_code;

    @BindView(R.id.tv_store_list)
    TextView tv_store_list;
    @BindView(R.id.tv_store_intro)
    TextView tv_store_intro;
    @BindView(R.id.tv_store_list_line)
    TextView tv_store_list_line;
    @BindView(R.id.tv_store_intro_line)
    TextView tv_store_intro_line;

    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;

    @BindView(R.id.cv_intro)
    CardView cv_intro;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_store_navigation)
    TextView tv_store_navigation;
    @BindView(R.id.tv_store_phone)
    TextView tv_store_phone;
    @BindView(R.id.tv_store_intro_1)
    TextView tv_store_intro_1;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.ll_last)
    LinearLayout ll_last;

    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 1-based page of the latest request. It is reset to 1 by refresh, raised by reaching the
     * scroll bottom, and lowered again when a load-more comes back empty.
     */
    private int pageIndex = 1;

    /**
     * Total page count from the last successful goods response. It stays 0 until one arrives, so
     * reaching the bottom before then only calls resetUI.
     */
    private int pages;
    MallListAdapter mAdapter;
    FullyStaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * True while the intro card is showing. onViewClicked checks it so that tapping the tab that
     * is already active does nothing.
     */
    boolean isIntro = false;
    String shopId;

 /**
  * Filled by initStore and handed to MapNavigationDialog; latitude and longitude stay 0.0 when the
  * shop has no coordinates or they fail to parse.
  */
 String address;
 String shopName;
    double latitude;
    double longitude;


     /**
      * Last state applied by changeSearchBar, which lets repeated scroll events with the same
      * state skip recolouring the views.
      */
     Boolean isLight = false;

    /**
     * Gives the list header a grey background and the toolbar a white one once the page is
     * scrolled; passing false makes both transparent again.
     */
    private void changeSearchBar(Boolean isLt) {
        if (isLight == isLt) return;
        this.isLight = isLt;
        if (isLt) {
            ll_list.setBackgroundColor(ContextCompat.getColor(this, R.color.gary_bg));
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            ll_list.setBackgroundColor(0);
            toolbar.setBackgroundColor(0);
        }
    }

    @Override
    public void initParam() {
        this.shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    public void initData() {
        // pageIndex is still 1 here, so the response replaces the adapter's list rather than
        // appending to it.
        getSkuInfoResultVoList();
    }

    @Override
    public void initView() {

        // The end-of-list footer stays hidden until a response shows the last page has been
        // reached.
        ll_last.setVisibility(View.GONE);
        /***** RecyclerView 优化 *****/
        staggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //禁用动画效果
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setHasFixedSize(true);
        /***** RecyclerView 优化 *****/

        mAdapter = new MallListAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //滑动时重新计算瀑布流各列的分配
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SkuInfoResultBean skuInfoResultBean = mAdapter.getItem(position);
                // Opens the goods detail only when the tapped item exists and carries a non-empty
                // goods id; otherwise the tap is ignored.
                if (skuInfoResultBean != null && !StringUtils.isEmpty(skuInfoResultBean.getGoodsId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_GOODS_ID", skuInfoResultBean.getGoodsId());
                    startActivity(GoodsDetailAct.class, bundle);
                }
            }
        });

        // The pull gesture is switched off here, so onRefresh only runs if the layout is enabled
        // again. When it does run, it restarts from page 1 and hides the footer before reloading.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                ll_last.setVisibility(View.GONE);
                getSkuInfoResultVoList();
            }
        });

        this.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll offsets 0 through 75 keep the bar transparent and 76 or more colour it;
                // changeSearchBar makes calling this on every scroll event cheap.
                if (scrollY <= 75) {
                    changeSearchBar(false);
                } else {
                    changeSearchBar(true);
                }
                //如果Y轴滚动过的距离为改布局高度 - 屏幕高度，则判定为到底部了
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //判定为页面到底了,加载下一页的内容
                    if (pages > pageIndex) {
                        pageIndex++;
                        getSkuInfoResultVoList();
                    } else {
                        resetUI();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the header reflects changes made elsewhere,
        // such as on ShopAct, before the page is shown again.
        getShopStatus();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_my_store;
    }

    private void getShopStatus() {
        // On success the header is filled by initStore; an empty response shows the server message
        // and closes the page.
        BaseApplication.networkApi.getShopInfoInfo(shopId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> infoBeanRsp) {
                        initStore(infoBeanRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> infoBeanRsp) {
                        ToastUtils.show(infoBeanRsp.msg);
                        finish();
                    }
                });
    }

    /**
     * Requests page pageIndex of this shop's goods. On success it records the page count, replaces
     * or appends the list, and then shows either the empty state or, on the last page, the end
     * footer.
     */
    private void getSkuInfoResultVoList() {
        // Page size 20; only this shop's goods are listed.
        BaseApplication.networkApi.getGoodsList(pageIndex, 20, null, "", 1, shopId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultListRsp> infoBeanRsp) {
                        dismissDialog();
                        resetUI();
                        // Stored before the checks below, so the footer test compares against the
                        // count from this response.
                        pages = infoBeanRsp.data.getPages();


                        if (pageIndex == 1) {
                            mAdapter.setList(infoBeanRsp.data.getRecords());
                        } else {
                            mAdapter.addList(infoBeanRsp.data.getRecords());
                        }
                        // The empty state depends only on the records in this response, not on the
                        // whole list in the adapter.
                        if (infoBeanRsp.data.getRecords() == null || infoBeanRsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无商品...");
                        } else {
                            empty_layout.hide();
                            // With pages 2, the footer appears after page 2 loads; with pages 1,
                            // it appears after the first load.
                            if (pageIndex >= pages) {
                                ll_last.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultListRsp> infoBeanRsp) {
                        // On an empty result the list is left as it is and a load-more's page is
                        // given back; the dialog and refresh indicator are cleared.
                        dismissDialog();
                        ToastUtils.show(infoBeanRsp.msg);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }
                });
    }

    /**
     * Owners, whose stored USER_ID matches the shop's user id, lose the navigation link. Visitors
     * instead lose the sales count and the my-store and pay-code buttons.
     */
    private void initStore(ShopInfoRsp data) {
        if (SPUtils.getInstance().getString("USER_ID").equals(data.getUserId())) {
            tv_store_navigation.setVisibility(View.GONE);
        }else {
            ll_sale_cnt.setVisibility(View.GONE);
            btn_my_store.setVisibility(View.GONE);
            btn_pay_code.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(this, "http://shop-api.example/" + data.getLogo(), ig_store_logo, true);
        GlideUtils.loadImage(this, "http://shop-api.example/" + data.getMainImg(), ig_main, true);
        tv_store_name.setText(data.getShopName());
        tv_sale_cnt.setText(data.getSaleCnt());
        tv_goods_cnt.setText(data.getGoodsCnt());
        tv_address.setText(data.getAddress());
        tv_store_phone.setText(data.getServicePhoneNo());
        tv_store_intro_1.setText(data.getIntroduction());
        // Kept in fields because the navigation click reads them later, after this method has
        // returned.
        address = data.getAddress();
        shopName = data.getShopName();
        // Empty text leaves the previous value in place; text that does not parse as a number sets
        // 0.0, which keeps navigation from opening.
        if (StringUtils.isNotEmpty(data.getLat())) {
            try {
                latitude = Double.valueOf(data.getLat());
            } catch (Exception e) {
                latitude = 0.0;
            }
        }
        if (StringUtils.isNotEmpty(data.getLng())) {
            try {
                longitude = Double.valueOf(data.getLng());
            } catch (Exception e) {
                longitude = 0.0;
            }
        }
    }

    /**
     * Only stops the pull-to-refresh spinner; paging state and list contents are left as they are.
     */
    private void resetUI() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Receives clicks from all six views wired by MyStoreAct_ViewBinding and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.btn_my_store, R.id.btn_pay_code, R.id.tv_store_list, R.id.tv_store_intro, R.id.tv_store_navigation, R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.btn_my_store:
                startActivity(ShopAct.class);
                break;
            case R.id.btn_pay_code:
                break;
            case R.id.tv_store_list:
                // Switches to the goods tab: it hides the intro card, shows the goods list, and
                // highlights the list tab while dimming the intro tab.
                if (!isIntro) {
                    return;
                }
                isIntro = false;

                cv_intro.setVisibility(View.GONE);
                ll_goods.setVisibility(View.VISIBLE);

                setTypeColor(1, tv_store_list, tv_store_list_line);
                setTypeColor(0, tv_store_intro, tv_store_intro_line);
                break;
            case R.id.tv_store_intro:
                // Switches to the intro tab, the mirror of the goods tab case above.
                if (isIntro) {
                    return;
                }
                isIntro = true;

                cv_intro.setVisibility(View.VISIBLE);
                ll_goods.setVisibility(View.GONE);

                setTypeColor(0, tv_store_list, tv_store_list_line);
                setTypeColor(1, tv_store_intro, tv_store_intro_line);
                break;
            case R.id.tv_store_navigation:
                // The dialog opens only when both coordinates are greater than zero, so the 0.0
                // left by missing or unparsable values skips it.
                if (latitude > 0 && longitude > 0) {
                    new MapNavigationDialog(this, latitude, longitude, shopName, address).show();
                }
                break;
        }
    }



    /**
     * op 1 marks the active tab: 17sp, black2, bold plus fake-bold paint and the selection
     * underline. Any other value gives 15sp, blackae, normal weight and a transparent underline.
     */
    private void setTypeColor(int op, TextView view, TextView lineView) {
        if (op == 1) {
            view.setTextSize(17);
            view.setTextColor(ContextCompat.getColor(this, R.color.black2));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.getPaint().setFakeBoldText(true);
        } else {
            view.setTextSize(15);
            view.setTextColor(ContextCompat.getColor(this, R.color.blackae));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view.getPaint().setFakeBoldText(false);
            view.invalidate();
        }
        if (op == 1) {
            lineView.setBackground(ContextCompat.getDrawable(this, R.drawable.me_order_select_line));
        } else {
            lineView.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        }
    }
}
