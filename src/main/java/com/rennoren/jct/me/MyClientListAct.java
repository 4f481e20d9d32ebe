/*
 * Shows a paged list of team users and two headline counts, and reloads both from page 1 on each
 * resume and on pull-to-refresh. getUserTeamList fetches one page of 20 into the adapter,
 * replacing the list on page 1 and appending on later pages. getUserTeamCount fills the two count
 * labels on its own. The shared pageIndex and pages fields drive paging: when scrolling stops on
 * the last item, pageIndex goes up only if the server-reported page count is larger. The header
 * bar turns the theme color once the nested scroll view moves past 25 pixels.
 */
package com.rennoren.jct.me;

import android.widget.FrameLayout;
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
import com.rennoren.jct.adapter.UserTeamListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserTeamBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.UserTeamRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class MyClientListAct extends BaseActivity {

    @BindView(R.id.tv_direct_cnt)
    TextView tv_direct_cnt;
    @BindView(R.id.tv_team_cnt)
    TextView tv_team_cnt;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.frame_home_search)
    FrameLayout frame_home_search;
    /**
     * Position of the last visible row. It is updated on every scroll event so the idle-state
     * check can tell whether the bottom of the list is reached.
     */
    private int lastVisibleItem;
    UserTeamListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * pageIndex is the 1-based page last requested. pages is the total page count from the latest
     * list response; it stays 0 until one arrives, so no load-more can happen before then.
     */
    private int pageIndex = 1, pages;
    /**
     * Last applied header state, so changeSearchBar only touches the view when the state actually
     * flips.
     */
    Boolean isLight = false;

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserTeamListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Load more only when scrolling stops with the final adapter item visible. For
                // example, with 20 items and lastVisibleItem 19, 19 + 1 == 20 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // With pages 3 and pageIndex 2 this fetches page 3; once pageIndex is 3,
                    // nothing more is requested.
                    if (pages > pageIndex) {
                        // This spinner is cleared by resetUI when the response arrives, whether it
                        // succeeds or comes back empty.
                        mSwipeLayout.setRefreshing(true);
                        pageIndex += 1;
                        getUserTeamList();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipeLayout.setColorSchemeResources(R.color.blue);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear the last-page flag before reloading; the fresh page-1 response sets it
                // again only if page 1 is also the last page.
                adapter.isLastPage = false;
                pageIndex = 1;
                getUserTeamList();
                getUserTeamCount();
            }
        });

        //监听滚动
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 25 pixels the bar goes transparent; any further scroll applies
                // the theme color.
                if (scrollY <= 25) {
                    changeSearchBar(false);
                } else {
                    changeSearchBar(true);
                }
                v.getChildAt(0).getMeasuredHeight();
                v.getMeasuredHeight();
            }
        });
    }

    private void changeSearchBar(Boolean isLight) {
        // Skip repeated updates, since the scroll listener fires on every scroll step.
        if (this.isLight == isLight) {
            return;
        }
        this.isLight = isLight;
        if (isLight) {
            frame_home_search.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            // 0 is a fully transparent ARGB color.
            frame_home_search.setBackgroundColor(0);
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_me_client;
    }


    @OnClick({R.id.titleback})
    public void onViewClicked() {
        finish();
    }


    /**
     * Both requests run again from page 1 every time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reset paging so the response below replaces the adapter contents instead of appending to
        // them.
        pageIndex = 1;
        showDialog();
        getUserTeamList();
        getUserTeamCount();
    }

    private void getUserTeamList() {
        // Requests page pageIndex with a page size of 20, and handles the result on the main
        // thread through RetrofitUtils.toMain.
        BaseApplication.networkApi.getUserTeamList(pageIndex, 20)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserTeamRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserTeamRsp> rsp) {
                        dismissDialog();
                        // Stops the spinner, whether pull-to-refresh or load-more started it.
                        resetUI();
                        // Store the total page count before the last-page check below, which
                        // compares against it.
                        pages = rsp.data.getPages();
                        if (pageIndex == 1) {
                            adapter.clearList();
                            adapter.setList(rsp.data.getRecords());
                        } else {
                            adapter.addList(rsp.data.getRecords());
                        }
                        // A null or empty records list shows the no-data view. Otherwise the empty
                        // view is hidden and, for example, pageIndex 3 with pages 3 marks the
                        // adapter as on its last page.
                        if (rsp.data.getRecords() == null || rsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                            if (pageIndex >= pages) {
                                adapter.isLastPage = true;
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserTeamRsp> rsp) {
                        dismissDialog();
                        ToastUtils.show(rsp.msg);
                        // Undo the increment made by the load-more scroll so the same page is
                        // requested next time; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }
                });
    }

    private void resetUI() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void getUserTeamCount() {
        BaseApplication.networkApi.getUserTeamCount()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserTeamBean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserTeamBean> rsp) {
                        // Each label is overwritten only when its value is non-empty, so earlier
                        // text stays in place otherwise.
                        if (rsp.data != null) {
                            if (!StringUtils.isEmpty(rsp.data.getDirectCnt())) {
                                tv_direct_cnt.setText(rsp.data.getDirectCnt());
                            }
                            if (!StringUtils.isEmpty(rsp.data.getTeamCnt())) {
                                tv_team_cnt.setText(rsp.data.getTeamCnt());
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserTeamBean> rsp) {
                        ToastUtils.show(rsp.msg);
                    }
                });
    }

}
