/*
 * Builds the mall tab, which holds a banner carousel, a system-message strip, eight category
 * tiles, a search entry and a two-column goods grid loaded 20 items per page. initView sets up the
 * grid, the refresh handler and the scroll listener; initData then sends three separate requests
 * for banners, messages and goods, and one bus event code sends all three again. Each request's
 * callback shows or hides only its own section. pageIndex and pages are shared by the scroll
 * listener, the refresh handler and the goods callback: the listener raises pageIndex at the
 * bottom while pages is larger, and the callback replaces the list for page 1 and appends any
 * later page.
 */
package com.rennoren.jct.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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

import com.google.gson.Gson;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseFragment;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.mall.GoodsClassifyAct;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.mall.GoodsSearchAct;
import com.rennoren.jct.me.MessageDetailAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.BannerListRsp;
import com.rennoren.jct.responsebean.MessageRsp;
import com.rennoren.jct.responsebean.SkuInfoResultListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.uiview.FullyStaggeredGridLayoutManager;
import com.rennoren.jct.uiview.ScrollTextView;
import com.rennoren.jct.util.ConvertUtils;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment {
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.mall_banner)
    Banner mall_banner;
    @BindView(R.id.cv_sys_message)
    CardView cv_sys_message;
    @BindView(R.id.tv_scroll_msg)
    ScrollTextView tv_scroll_msg;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.recyclerView_mall)
    RecyclerView recyclerView_mall;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_last)
    LinearLayout ll_last;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Page most recently requested, starting at 1. The bottom-of-scroll check raises it, refresh
     * and the reload event reset it to 1, and a later page that comes back through the empty path
     * lowers it by one.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the latest goods response. It is 0 until the first answer arrives, so
     * before then the bottom check (0 > 1 fails) only clears the spinner.
     */
    private int pages;
    MallListAdapter mAdapter;
    FullyStaggeredGridLayoutManager staggeredGridLayoutManager;
    List<BannerListRsp> imageList;
    /**
     * Latest message list from the server. The flipper click and the scroll-text click both index
     * into it by position.
     */
    List<MessageRsp> messageList;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mall;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // This event code reloads every section, and the goods list restarts at page 1 from the tab's top, so
        // the shorter list does not reach the bottom check and load page 2 before page 1 has answered.
        if (event.getCode() == 2236962) {
            pageIndex = 1;
            nestedScrollView.scrollTo(0, 0);
            // Hides the end-of-list footer until the new first page shows whether more pages
            // remain.
            ll_last.setVisibility(View.GONE);
            getBannerList();
            getSysMessageList();
            getSkuInfoResultVoList();
        }
    }

    @Override
    public void initView() {
        ll_last.setVisibility(View.GONE);
        // Two columns stacked vertically. Nested scrolling is turned off below, so the outer
        // NestedScrollView does all the scrolling, and its bottom check decides when the next page
        // loads.
        staggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_mall.setLayoutManager(staggeredGridLayoutManager);
        ((SimpleItemAnimator) recyclerView_mall.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView_mall.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the two casts above, turning change animations off and setting their duration to
        // zero makes items redraw in place after setList or addList, with no cross-fade.
        recyclerView_mall.getItemAnimator().setChangeDuration(0);
        recyclerView_mall.setHasFixedSize(true);
        recyclerView_mall.setNestedScrollingEnabled(false);
        //绑定适配器
        mAdapter = new MallListAdapter();
        recyclerView_mall.setAdapter(mAdapter);
        recyclerView_mall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Drops the manager's item-to-column mapping on each scroll, so it is worked out
                // again after appends.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SkuInfoResultBean data = mAdapter.getItem(position);
                // A tap on an item with no goods id does nothing, since the detail screen is
                // opened by that id.
                if (data == null || StringUtils.isEmpty(data.getGoodsId())) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ID", data.getGoodsId());
                startActivity(GoodsDetailAct.class, bundle);
            }
        });

        // The swipe gesture is turned off, so a pull does not fire this listener. When the
        // listener runs, it restarts the goods list at page 1.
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

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断是否滑动到顶部
                if (scrollY <= 25) {
                    // Toolbar 背景透明
                    changeSearchBar(false);
                } else {
                    // Toolbar 背景使用主题色
                    changeSearchBar(true);
                }

                // 判断是否滑动到底部
                View childView = v.getChildAt(0);
                // The bottom is reached when the offset equals the content height minus the
                // viewport height. For example, 3000px of content in a 1200px view matches at
                // scrollY 1800.
                if (scrollY == childView.getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 滚动到底部时的逻辑
                    if (pages > pageIndex) {
                        // Raised before the request so getSkuInfoResultVoList reads the new value.
                        // With pages 3 and pageIndex 2 this asks for page 3; after that, 3 > 3
                        // fails and later bottoms only reset the spinner.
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
    public void initData() {
        getBannerList();
        getSysMessageList();
        getSkuInfoResultVoList();
    }

    Boolean isLight = false;

    /**
     * Switches the toolbar between transparent (scrollY at or below 25) and the theme colour.
     * isLight holds the current state, so the many scroll callbacks with an unchanged state return
     * at once.
     */
    private void changeSearchBar(Boolean isSearch) {
        if (isLight == isSearch) return;
        isLight = isSearch;
        if (isSearch) {
            toolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.theme_color));
        } else {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Fetches banners. A non-null, non-empty list is stored and the carousel is built; a null or
     * empty list, or the empty-response path, hides the banner card.
     */
    private void getBannerList() {
        BaseApplication.networkApi.getBannerList(1, 1)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ArrayList<BannerListRsp>>(mActivity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ArrayList<BannerListRsp>> mBaseBeanRsp) {
                        if (mBaseBeanRsp.data != null && mBaseBeanRsp.data.size() > 0) {
                            cardView.setVisibility(View.VISIBLE);
                            imageList = mBaseBeanRsp.data;
                            initBanner();
                        } else {
                            cardView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ArrayList<BannerListRsp>> mBaseBeanRsp) {
                        ToastUtils.show(mBaseBeanRsp.msg);
                        cardView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches system messages. Exactly one message goes into the single-line scroll text, two or
     * more fill the ViewFlipper, and none hides the message card.
     */
    private void getSysMessageList() {
        BaseApplication.networkApi.getSysMessageList(1)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ArrayList<MessageRsp>>(mActivity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ArrayList<MessageRsp>> mBaseBeanRsp) {
                        messageList = mBaseBeanRsp.data;
                        if (messageList != null && messageList.size() > 0) {
                            cv_sys_message.setVisibility(View.VISIBLE);
                            if (messageList.size() == 1) {
                                tv_scroll_msg.setVisibility(View.VISIBLE);
                                viewFlipper.setVisibility(View.GONE);
                                String msg = "";
                                for (int i = 0; i < messageList.size(); i++) {
                                    // Only one message reaches this branch, so the loop adds that
                                    // single title followed by a run of spaces.
                                    msg += messageList.get(i).getTitle() + "                                                                 ";
                                }
                                tv_scroll_msg.setText(msg);
                            } else {
                                tv_scroll_msg.setVisibility(View.GONE);
                                viewFlipper.setVisibility(View.VISIBLE);
                                initViewFlipper();
                            }
                        } else {
                            cv_sys_message.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ArrayList<MessageRsp>> mBaseBeanRsp) {
                        ToastUtils.show(mBaseBeanRsp.msg);
                        cv_sys_message.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fixes the banner at full width and 138dp tall, then binds each entry by prefixing its image
     * path with a base address. It also adds a rectangle indicator and registers the banner as a
     * lifecycle observer of this fragment.
     */
    private void initBanner() {
        int heightPX = ConvertUtils.dp2px(138);
        // The params are copied into the LinearLayout type, which requires the banner's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams bannerLP = new LinearLayout.LayoutParams(mall_banner.getLayoutParams());
        bannerLP.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bannerLP.height = heightPX;
        mall_banner.setLayoutParams(bannerLP);
        mall_banner.setAdapter(new BannerImageAdapter<BannerListRsp>(imageList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListRsp rsp, int position, int size) {
                GlideUtils.loadRoundCircleImageNew(mActivity, "http://images.example/" + rsp.getImgUrl(), holder.imageView, 5, true, true, true, true);
            }
        }).setIndicator(new RectangleIndicator(getContext())).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

            }
        });
        mall_banner.setBannerRound(10);
    }

    private void initViewFlipper() {
        // Clearing the old rows first means a reload replaces the set instead of adding a second
        // copy.
        viewFlipper.removeAllViews();
        for (int i = 0; i < messageList.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.customer_viewflipper_item, null);
            TextView tv = (TextView) view.findViewById(R.id.item_context);
            tv.setText(messageList.get(i).getTitle());
            // id 记录消息下标, 点击时按 id 取对应消息
            view.setId(i);
            viewFlipper.addView(view);
        }
        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id of the row now showing is its index in messageList. For example, the
                // third row has id 2 and opens messageList.get(2), which is serialised to JSON
                // under "bean".
                int id = viewFlipper.getCurrentView().getId();
                KLog.i("子View的id:" + id);

                Intent intent = new Intent(mActivity, MessageDetailAct.class);
                intent.putExtra("bean", new Gson().toJson(messageList.get(id)));
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.tv_scroll_msg, R.id.cv_search, R.id.mall_classify_1, R.id.mall_classify_2, R.id.mall_classify_3, R.id.mall_classify_4, R.id.mall_classify_5, R.id.mall_classify_6, R.id.mall_classify_7, R.id.mall_classify_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scroll_msg:
                Intent intent = new Intent(mActivity, MessageDetailAct.class);
                intent.putExtra("bean", new Gson().toJson(messageList.get(0)));
                startActivity(intent);
                break;
            case R.id.cv_search:
                startActivity(GoodsSearchAct.class);
                break;
            case R.id.mall_classify_1:
                startActivity(getBundleByType(2));
                break;
            case R.id.mall_classify_2:
                startActivity(getBundleByType(3));
                break;
            case R.id.mall_classify_3:
                startActivity(getBundleByType(4));
                break;
            case R.id.mall_classify_4:
                startActivity(getBundleByType(5));
                break;
            case R.id.mall_classify_5:
                startActivity(getBundleByType(1));
                break;
            case R.id.mall_classify_6:
                startActivity(getBundleByType(6));
                break;
            case R.id.mall_classify_7:
                startActivity(getBundleByType(7));
                break;
            case R.id.mall_classify_8:
                startActivity(getBundleByType(8));
                break;
        }
    }

    /**
     * Puts the type into an extras Bundle under INTENT_EXTRA_GOODS_CLASSIFY_ID and returns an
     * Intent aimed at GoodsClassifyAct.
     */
    private Intent getBundleByType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_EXTRA_GOODS_CLASSIFY_ID", type);
        Intent intent = new Intent(mActivity, GoodsClassifyAct.class);
        intent.putExtras(bundle);
        return intent;
    }

    private void getSkuInfoResultVoList() {
        // The page is captured at call time, so the callback chooses between replacing and
        // appending by the page this request asked for, even if pageIndex changes before the
        // answer arrives.
        final int page = pageIndex;
        BaseApplication.networkApi.getGoodsList(page, 20, null, "", null)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultListRsp>(mActivity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultListRsp> mBaseBeanRsp) {
                        dismissDialog();
                        // Closes the loading dialog and the pull spinner before the list is
                        // touched.
                        resetUI();
                        // Updated on every answer, so the bottom check compares against the newest
                        // total.
                        pages = mBaseBeanRsp.data.getPages();
                        // Page 1, from the first load, refresh or the reload event, replaces the
                        // adapter contents; later pages are added to the end.
                        if (page == 1) {
                            mAdapter.setList(mBaseBeanRsp.data.getRecords());
                        } else {
                            mAdapter.addList(mBaseBeanRsp.data.getRecords());
                        }

                        // A null or empty record list shows the no-goods placeholder, whichever
                        // page it came from.
                        if (mBaseBeanRsp.data.getRecords() == null || mBaseBeanRsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无商品...");
                        } else {
                            empty_layout.hide();
                            // Shows the end-of-list footer once the current page is the last. For
                            // example, with pages 3, pageIndex 3 shows it and pageIndex 2 does
                            // not.
                            if (pageIndex >= pages) {
                                ll_last.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultListRsp> mBaseBeanRsp) {
                        dismissDialog();
                        ToastUtils.show(mBaseBeanRsp.msg);
                        // A later page that fails gives back the increment made by the scroll
                        // listener, so the next bottom reached retries that same page. Page 1
                        // never goes below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }
                });
    }

    /**
     * Stops the pull-to-refresh spinner if it is showing. It runs after every goods answer and
     * when the bottom is reached with no pages left.
     */
    private void resetUI() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
