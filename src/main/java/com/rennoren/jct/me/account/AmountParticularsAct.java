/*
 * Shows the user's bill records as a paged list that can be filtered to all, expense or income
 * entries, with pull-to-refresh and loading of more pages on scroll. Every load goes through
 * getUserBillList, which reads the shared pageIndex and tradeType fields and either replaces the
 * adapter list for page 1 or appends to it for later pages. initType runs on each resume and on
 * each filter tap; it restyles the three filter tabs and restarts from page 1. The scroll listener
 * advances pageIndex while pages, taken from the last response, is larger, and an empty or failed
 * later page rolls pageIndex back so the same page is asked for again.
 */
package com.rennoren.jct.me.account;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.UserBillListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.UserBillListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;

public class AmountParticularsAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_expend)
    TextView tv_expend;
    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    UserBillListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last visible row, updated on every scroll callback so the idle-state check
     * can tell whether the end of the list is on screen.
     */
    private int lastVisibleItem;
    /**
     * 1-based page to request next; the scroll listener increments it before loading, and a failed
     * later page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so pages >
     * pageIndex is false and no load-more can start before the first page.
     */
    private int pages;
    private int tradeType = 0;//1:收入 2:支出

    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_particular;
    }

    @Override
    public void initView() {
        title.setText("收益明细");
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserBillListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads more only once scrolling stops with the final adapter item visible, e.g.
                // 20 items with lastVisibleItem 19; with pages 3 and pageIndex 2 this then
                // requests page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (pages > pageIndex) {
                        // Shows the spinner here so resetUI can hide it when the response arrives.
                        mSwipeLayout.setRefreshing(true);
                        pageIndex++;
                        getUserBillList();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        //设置刷新时动画的颜色
        mSwipeLayout.setColorSchemeResources(R.color.blue);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the last-page flag and reloads from page 1, which the
                // success handler treats as a full replacement of the list.
                adapter.isLastPage = false;
                pageIndex = 1;
                getUserBillList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again from page 1 on every return to the foreground, keeping the
        // filter that was chosen.
        initType(tradeType);
    }

    @OnClick({R.id.titleback, R.id.tv_all, R.id.tv_expend, R.id.tv_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_all:
                // tradeType must be set before initType because getUserBillList reads the field,
                // not the argument passed here.
                tradeType=0;
                initType(0);
                break;
            case R.id.tv_expend:
                tradeType=2;
                initType(2);
                break;
            case R.id.tv_income:
                tradeType=1;
                initType(1);
                break;
        }
    }

    /**
     * Highlights exactly one tab for types 0 to 2, then resets to page 1 and fetches; any other
     * type skips the styling but still fetches.
     */
    private void initType(int type) {
        switch (type) {
            case 0:
                setTypeColor(1, tv_all);
                setTypeColor(0, tv_expend);
                setTypeColor(0, tv_income);
                break;
            case 1:
                setTypeColor(0, tv_all);
                setTypeColor(0, tv_expend);
                setTypeColor(1, tv_income);
                break;
            case 2:
                setTypeColor(0, tv_all);
                setTypeColor(1, tv_expend);
                setTypeColor(0, tv_income);
                break;
        }
        pageIndex = 1;
        getUserBillList();
    }

    private void getUserBillList() {
        showDialog();
        // A tradeType of 0 is passed as null rather than 0; pageIndex is read at the moment the
        // call is built.
        BaseApplication.networkApi.getUserBillList(pageIndex, 20, 3,tradeType==0?null:tradeType)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserBillListRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserBillListRsp> baseBeanRsp) {
                        dismissDialog();
                        ToastUtils.show(baseBeanRsp.msg);
                        // A failed load of page 2 or later steps pageIndex back, so the next
                        // scroll to the end asks for the same page again; page 1 stays at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserBillListRsp> baseBeanRsp) {
                        dismissDialog();
                        resetUI();
                        // pages must be stored before the last-page check below compares against
                        // it.
                        pages = baseBeanRsp.data.getPages();
                        // Page 1 replaces the list (refresh, filter change, resume) and later
                        // pages append. Example: with pages 3, pageIndex 3 appends and then marks
                        // the adapter as being on its last page.
                        if (pageIndex == 1) {
                            adapter.setList(baseBeanRsp.data.getRecords());
                        } else {
                            adapter.addList(baseBeanRsp.data.getRecords());
                        }
                        if (pageIndex >= pages) {
                            adapter.isLastPage = true;
                        }
                        if (baseBeanRsp.data.getRecords() == null || baseBeanRsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                        }
                    }
                });
    }

    /**
     * Stops the spinner that pull-to-refresh or a load-more turned on; it is called on both the
     * success and the empty path.
     */
    private void resetUI() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * A type of 1 gives the selected look, with a filled background and white bold text; any other
     * value gives the unselected look.
     */
    private void setTypeColor(int type, TextView tv) {
        if (type == 1) {
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_radius10_blue_1));
            tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
            tv.setTextColor(ContextCompat.getColor(this, R.color.black3));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.getPaint().setFakeBoldText(false);
            tv.invalidate();
        }
    }
}
