/*
 * Shows the user's recharge records in a list loaded 20 per page through userRechargeList.
 * autoType holds the selected tab as a status filter: -2 means all and sends no filter, while 0, 1
 * and -1 belong to the other three tabs. Switching tabs, pulling to refresh and every resume all
 * go through initType, which restyles the tabs, returns to page 1 and reloads. Scrolling to the
 * last item while more pages remain appends the next page. pageIndex, pages and adapter.isLastPage
 * are shared by the scroll listener and the response handler.
 */
package com.rennoren.jct.me.account;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.AmountTopUpRecordAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.RechargeListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;

public class AmountTopUpRecordAct extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.act_amount_top_up_record;
    }

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_title_3)
    TextView tv_title_3;
    @BindView(R.id.tv_line_3)
    TextView tv_line_3;
    @BindView(R.id.tv_title_4)
    TextView tv_title_4;
    @BindView(R.id.tv_line_4)
    TextView tv_line_4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;
    LinearLayoutManager linearLayoutManager;
    AmountTopUpRecordAdapter adapter;
    /**
     * Total page count from the last successful reply. It is zero until then, which blocks
     * load-more.
     */
    private int pages;
    /**
     * The 1-based page to request. The scroll listener raises it, initType resets it, and a failed
     * later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Updated on every scroll so the idle check can tell whether the end of the list is visible.
     */
    private int lastVisibleItem;

    /**
     * The other values match the tab clicks: 0, 1 and -1 for tabs 2, 3 and 4.
     */
    int autoType = -2;//-2 为全部

    @Override
    public void initView() {
        title.setText("\u7ebf\u4e0b\u5145\u503c\u8bb0\u5f55");
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AmountTopUpRecordAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops, the final item is visible and pages
                // remain. With pages 3 this fetches page 2 and then page 3; after that pages >
                // pageIndex is false and reaching the end does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()
                        && pages > pageIndex) {
                    //设置正在加载更多
                    mSwipeLayout.setRefreshing(true);
                    pageIndex++;
                    userRechargeList();
                }
            }
        });
        //下拉刷新进度条颜色
        mSwipeLayout.setColorSchemeResources(R.color.blue);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.isLastPage = false;
                // initType also returns to page 1, so a pull-down always reloads the current tab
                // from the start.
                initType(autoType);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume restarts the current tab at page 1, and the reply replaces any
        // pages appended earlier.
        initType(autoType);

    }

    private void initType(int type) {
        // Each case highlights one tab and dims the other three: -2 the first, 0 the second, 1 the
        // third, -1 the fourth. Other values restyle nothing but still reload.
        switch (type) {
            case -2:
                setOrderTypeColor(1, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_title_2, tv_line_2);
                setOrderTypeColor(0, tv_title_3, tv_line_3);
                setOrderTypeColor(0, tv_title_4, tv_line_4);
                break;
            case -1:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_title_2, tv_line_2);
                setOrderTypeColor(0, tv_title_3, tv_line_3);
                setOrderTypeColor(1, tv_title_4, tv_line_4);
                break;
            case 1:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_title_2, tv_line_2);
                setOrderTypeColor(1, tv_title_3, tv_line_3);
                setOrderTypeColor(0, tv_title_4, tv_line_4);
                break;
            case 0:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(1, tv_title_2, tv_line_2);
                setOrderTypeColor(0, tv_title_3, tv_line_3);
                setOrderTypeColor(0, tv_title_4, tv_line_4);
                break;
        }

        pageIndex = 1;
        adapter.isLastPage = false;

        userRechargeList();

    }


    private void resetUI() {
        // Stops the single spinner that pull-to-refresh and load-more share.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }


    //设置所选类型字体颜色
    private void setOrderTypeColor(int type, TextView txt, TextView txtLine) {
        // Selected text gets the theme color with both a bold typeface and fake-bold paint.
        // Unselected text returns to black3 at normal weight, and invalidate redraws the paint
        // change.
        if (type == 1) {
            txt.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt.getPaint().setFakeBoldText(true);
        } else {
            txt.setTextColor(ContextCompat.getColor(this, R.color.black3));
            txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txt.getPaint().setFakeBoldText(false);
            txt.invalidate();
        }
        // The underline shows the selection drawable when chosen, otherwise a plain black3 color.
        if (type == 1)
            txtLine.setBackground(ContextCompat.getDrawable(this, R.drawable.me_order_select_line));
        else
            txtLine.setBackground(ContextCompat.getDrawable(this, R.color.black3));

    }

    private void userRechargeList() {
        // -2 时不按状态筛选
        BaseApplication.networkApi.userRechargeList(pageIndex, 20, autoType == -2 ? null : autoType)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<RechargeListRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<RechargeListRsp> t) {
                        ToastUtils.show(t.msg);
                        // A failed later page rolls pageIndex back, so the next scroll to the end
                        // asks for the same page again; for example, a failure on page 3 returns
                        // it to 2. Page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<RechargeListRsp> t) {
                        resetUI();
                        // pages is refreshed from every reply, so load-more follows the latest
                        // count.
                        pages = t.data.getPages();
                        // Page 1 replaces the list and scrolls to the top; later pages are
                        // appended.
                        if (pageIndex == 1) {
                            adapter.setList(t.data.getRecords());
                            linearLayoutManager.scrollToPosition(0);
                        } else {
                            adapter.addList(t.data.getRecords());
                        }
                        // Reaching page 2 of 2 marks the last page, and so does any count lower
                        // than the current page, such as 0.
                        if (pageIndex >= pages) {
                            adapter.isLastPage = true;
                        }

                        // Only an empty first page shows the empty state.
                        if (pageIndex == 1 && (t.data.getRecords() == null || t.data.getRecords().size() == 0)) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                        }
                    }
                });
    }


    @OnClick({R.id.titleback, R.id.rl_tab_1, R.id.rl_tab_2, R.id.rl_tab_3, R.id.rl_tab_4})
    public void onViewClicked(View view) {
        // Each tab sets autoType before calling initType, so later refreshes and resumes keep the
        // chosen filter.
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.rl_tab_1:
                autoType = -2;
                initType(autoType);
                break;
            case R.id.rl_tab_2:
                autoType = 0;
                initType(autoType);
                break;
            case R.id.rl_tab_3:
                autoType = 1;
                initType(autoType);
                break;
            case R.id.rl_tab_4:
                autoType = -1;
                initType(autoType);
                break;
        }
    }
}
