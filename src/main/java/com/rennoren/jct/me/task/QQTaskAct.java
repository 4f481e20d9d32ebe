/*
 * Shows a paged list of the user's uploaded task records, with pull-to-refresh and loading more
 * when the list is scrolled to its end. A tap on a record opens QQTaskAddAct for resubmission only
 * when the record's audit status is -1, passing its remark and id. The add button appears only if
 * the server's open flag is true, and a third button copies a link to the clipboard. pageIndex,
 * pages and lastVisibleItem are shared by the scroll listener, the refresh listener and
 * getUploadTaskList. onResume resets to page 1 and reloads every time.
 */
package com.rennoren.jct.me.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.TaskUpLoadListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.TaskListRsp;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.ToastUtils;

/**
 * 企鹅任务
 */

public class QQTaskAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;


    /**
     * Created in initView and read by the scroll listener to find the last visible row.
     */
    LinearLayoutManager linearLayoutManager;
    TaskUpLoadListAdapter mAdapter;
    /**
     * Adapter position of the last row on screen, updated on every scroll event.
     */
    private int lastVisibleItem;
    /**
     * Total page count from the last accepted response; it is 0 until the first response, so no
     * load-more happens before then.
     */
    private int pages;
    /**
     * Page currently requested or shown, starting at 1; a refresh resets it to 1 and load-more
     * raises it by one.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_task_qq;
    }

    @Override
    public void initView() {

        title.setText("任务详情");

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TaskUpLoadListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                TaskRsp tr = mAdapter.getItem(position);
                // A null item ends the tap without doing anything.
                if (tr == null) return;
                // Only records with audit status -1 open the resubmit screen; a tap on any other
                // record does nothing.
                if (tr.getAuditStatus() == -1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("remark", tr.getRemark());
                    bundle.putInt("id", tr.getId());
                    startActivity(QQTaskAddAct.class, bundle);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops on the last row and more pages exist; for
                // example, with 20 rows, last visible position 19 gives 19 + 1 == 20, and with
                // pages 3 and pageIndex 1 the next request is page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount() && pages > pageIndex) {
                    // The spinner shown here is cleared by resetUI when the matching response is
                    // handled.
                    mSwipeLayout.setRefreshing(true);
                    pageIndex++;
                    getUploadTaskList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recorded while scrolling because the idle callback above has no position of its
                // own.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mSwipeLayout.setColorSchemeResources(R.color.blue);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 so the response replaces the list rather than adding
                // to it.
                pageIndex = 1;
                getUploadTaskList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so records added on the add screen appear on return.
        pageIndex = 1;
        getUploadTaskList();
        // The flag is queried on each resume, so the add button can appear after returning to this
        // screen.
        checkOpenFlag();
    }

    @OnClick({R.id.titleback, R.id.tv_confirm, R.id.tv_copy_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                startActivity(QQTaskAddAct.class);
                break;
            case R.id.tv_copy_url:
                // Copies a fixed link under the label shown, then confirms with a toast.
                ClipboardUtil.getInstance().copyText("链接", "https://gamesafe.qq.com/article/909.shtm");
                ToastUtils.show("复制成功");
                break;
        }
    }

    private void checkOpenFlag() {
        BaseApplication.networkApi
                .checkOpenFlag()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> data) {
                        // This only makes the button visible; nothing in this class hides it
                        // again.
                        if(data.data){
                            tv_confirm.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> data) {

                    }
                });
    }

    private void getUploadTaskList() {

        // Captures the page requested so a late response can be compared with pageIndex at
        // arrival; the two numeric arguments that follow are fixed.
        final int page = pageIndex;
        BaseApplication.networkApi
                .getUploadTaskList(page, 20, 10)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<TaskListRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<TaskListRsp> data) {
                        dismissDialog();
                        // Drops stale responses: if page 2 is in flight and a pull resets
                        // pageIndex to 1, the page 2 reply arrives with page 2 != 1 and is
                        // ignored; the dialog is dismissed before this check.
                        if (page != pageIndex) return;
                        resetUI();
                        pages = data.data.getPages();
                        // Page 1 replaces the adapter contents; any later page is appended after
                        // the rows already loaded.
                        if (pageIndex == 1) {
                            mAdapter.clearList();
                            mAdapter.setList(data.data.getRecords());
                        } else {
                            mAdapter.addList(data.data.getRecords());
                        }
                        // Whether to show the no-data status is decided from this response's
                        // records alone.
                        if (data.data.getRecords() != null && data.data.getRecords().size() > 0) {
                            empty_layout.hide();
                        } else {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<TaskListRsp> data) {
                        // An empty response shows the server message and closes the screen.
                        ToastUtils.show(data.msg);
                        finish();
                    }
                });
    }

    /**
     * Stops the spinner only if it is running, whether a pull or load-more started it.
     */
    private void resetUI() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }
}
