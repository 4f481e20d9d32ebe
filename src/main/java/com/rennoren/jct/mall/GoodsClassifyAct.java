/*
 * Shows one goods category as a paged, sortable two-column grid and opens the detail screen for a
 * tapped item. initParam reads the category id from the intent, initView sets the title, grid,
 * adapter and refresh listeners, and initData requests the first page. Three fields are shared
 * across all paths: pageIndex, sortType and pages. Pull-to-refresh and each sort tab reset
 * pageIndex to 1, so the next response replaces the list. Load-more raises pageIndex and appends
 * the next page. A failed response moves pageIndex back, so the same page can be requested again.
 */
package com.rennoren.jct.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.SkuInfoResultListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 商品分类
 */
public class GoodsClassifyAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_composite_type)
    TextView tv_composite_type;
    @BindView(R.id.tv_sales_type)
    TextView tv_sales_type;
    @BindView(R.id.ll_price_type)
    LinearLayout ll_price_type;
    @BindView(R.id.tv_price_msg)
    TextView tv_price_msg;
    @BindView(R.id.ig_price_icon)
    ImageView ig_price_icon;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    /**
     * Created in initView before any request can be made. setList replaces its items for page 1
     * and addList appends them for later pages.
     */
    MallListAdapter mAdapter;
    /**
     * 1-based page number. Refresh and a new sort set it back to 1, and load-more raises it only while it is
     * below pages.
     */
    private int pageIndex = 1;

    //1综合 2销量 4价格
    int sortType = 1;
    /**
     * Read from the intent in initParam, with 1 as the default. It selects the title text and the
     * category argument of each list request.
     */
    int goodsClassifyId = 1;
    /**
     * Total page count from the last successful response. It stays 0 until a response arrives, so
     * a load-more before then stops the spinner without sending a request.
     */
    private int pages;


    /**
     * Requests page pageIndex with 20 items per page, an empty search string and the current
     * sortType. The category argument is 1 for ids below 5 and 5 otherwise: id 3 sends 1 and id 7
     * sends 5. Both callbacks close the dialog and stop the refresh and load-more spinners,
     * marking success or failure.
     */
    private void getSkuInfoResultVoList() {
        BaseApplication.networkApi.getGoodsList(pageIndex, 20, goodsClassifyId < 5 ? 1 : 5, "", sortType).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultListRsp> data) {
                        dismissDialog();
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        // Stored before the list changes, because onLoadMore compares pageIndex
                        // against it to decide whether another page exists.
                        pages = data.data.getPages();
                        // Page 1 comes from the first load, a pull-to-refresh or a new sort, and
                        // replaces the list. Any later page is appended to the items already
                        // shown.
                        if (pageIndex == 1) {
                            mAdapter.setList(data.data.getRecords());
                        } else {
                            mAdapter.addList(data.data.getRecords());
                        }
                        // Only this response's records decide whether the empty-state message or
                        // the list is shown, whatever page was requested.
                        if (data.data.getRecords() == null || data.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无符合搜索条件的商品");
                        } else {
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultListRsp> data) {
                        dismissDialog();
                        ToastUtils.show(data.msg);
                        // Undoes the increment from onLoadMore so the failed page is asked for
                        // again. For example, a failed page 3 leaves pageIndex at 2, and the next
                        // load-more requests 3. A failed page 1 keeps pageIndex at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Maps ids 1 to 8 to fixed titles; any other id leaves the title empty. It reads
     * goodsClassifyId, so it gives the right title only after initParam has read the intent extra.
     */
    private void getTitleName() {
        String titleName = "";
        switch (goodsClassifyId){
            case 1:
                titleName = "礼包中心";
                break;
            case 2:
                titleName = "优惠专区";
                break;
            case 3:
                titleName = "生活服务";
                break;
            case 4:
                titleName = "旅游专区";
                break;
            case 5:
                titleName = "健康专版";
                break;
            case 6:
                titleName = "促销专区";
                break;
            case 7:
                titleName = "自营商城";
                break;
            case 8:
                titleName = "超值特卖";
                break;
        }
        title.setText(titleName);

    }

    @Override
    public void initData() {
        getSkuInfoResultVoList();
    }

    @Override
    public void initParam() {
        goodsClassifyId = getIntent().getIntExtra("INTENT_EXTRA_GOODS_CLASSIFY_ID", 1);
    }

    @Override
    public void initView() {
        getTitleName();

        // Two vertical columns; staggered rows let items of different heights sit without gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        mAdapter = new MallListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Ignores taps on a missing item or one with an empty id. Otherwise it passes the id under
        // the key that GoodsDetailAct.initParam reads.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                SkuInfoResultBean bean = mAdapter.getItem(position);
                if (bean == null || StringUtils.isEmpty(bean.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ID", bean.getId());
                startActivity(GoodsDetailAct.class, bundle);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback replace the list instead of
                // appending to it.
                pageIndex = 1;
                getSkuInfoResultVoList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches only while pages remain. For example, with pages 3 and pageIndex 3, no
                // request is sent and the spinners stop marked as failed.
                if (pages > pageIndex) {
                    pageIndex++;
                    getSkuInfoResultVoList();
                } else {
                    if (recyclerView != null) {
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Each sort tab gets the blue_1 background and white text while the other two go back to blue
     * with black3 text. It then sets sortType and resets pageIndex to 1, so the new order replaces
     * the list rather than extending it.
     */
    @OnClick({R.id.tv_composite_type, R.id.tv_sales_type, R.id.ll_price_type,R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_composite_type:
                tv_composite_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue_1));
                tv_sales_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));
                ll_price_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));

                tv_composite_type.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_sales_type.setTextColor(ContextCompat.getColor(this, R.color.black3));
                tv_price_msg.setTextColor(ContextCompat.getColor(this, R.color.black3));

                // The composite and sales tabs both set the b price icon; only the price tab
                // switches it to the w icon.
                ig_price_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.goods_classify_b_icon));
                sortType = 1;
                pageIndex = 1;
                getSkuInfoResultVoList();
                break;
            case R.id.tv_sales_type:
                tv_composite_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));
                tv_sales_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue_1));
                ll_price_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));

                tv_composite_type.setTextColor(ContextCompat.getColor(this, R.color.black3));
                tv_sales_type.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_price_msg.setTextColor(ContextCompat.getColor(this, R.color.black3));
                ig_price_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.goods_classify_b_icon));
                sortType = 2;
                pageIndex = 1;
                getSkuInfoResultVoList();
                break;
            case R.id.ll_price_type:
                tv_composite_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));
                tv_sales_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue));
                ll_price_type.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius19_blue_1));

                tv_composite_type.setTextColor(ContextCompat.getColor(this, R.color.black3));
                tv_sales_type.setTextColor(ContextCompat.getColor(this, R.color.black3));
                tv_price_msg.setTextColor(ContextCompat.getColor(this, R.color.white));
                ig_price_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.goods_classify_w_icon));
                sortType = 4;
                pageIndex = 1;
                getSkuInfoResultVoList();
                break;
        }
    }

    /**
     * Closes this screen when an event carries code 1048577; GoodsDetailAct reacts to the same
     * code.
     */
    @Override
    protected void receiveEvent(EventMessage message) {
        if (message.getCode() == 1048577){
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_goods_classify;
    }

    /**
     * Returns true, so the base class registers this screen for events and they reach
     * receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
