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
import com.rennoren.jct.util.ToastUtils;

/**
 * 手机号任务
 */

public class PhoneTaskAct extends BaseActivity {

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


    LinearLayoutManager linearLayoutManager;
    TaskUpLoadListAdapter mAdapter;
    private int lastVisibleItem;
    private int pages;
    private int pageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_task_phone;
    }

    @Override
    public void initView() {

        title.setText("任务详情");

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TaskUpLoadListAdapter();
        // 2: the rows show the submitted phone numbers.
        mAdapter.index = 2;
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                TaskRsp tr = mAdapter.getItem(position);
                if (tr == null) return;
                // A rejected record (-1) opens the add screen to resubmit it.
                if (tr.getAuditStatus() == -1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("remark", tr.getRemark());
                    bundle.putInt("id", tr.getId());
                    startActivity(PhoneTaskAddAct.class, bundle);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount() && pages > pageIndex) {
                    mSwipeLayout.setRefreshing(true);
                    pageIndex++;
                    getUploadTaskList();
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
                pageIndex = 1;
                getUploadTaskList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back to page 1 on every return, so a number just submitted shows up.
        pageIndex = 1;
        getUploadTaskList();
        checkOpenFlag();
    }

    @OnClick({R.id.titleback, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:
                startActivity(PhoneTaskAddAct.class);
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
                        if (data.data) {
                            tv_confirm.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> data) {

                    }
                });
    }

    private void getUploadTaskList() {
        final int page = pageIndex;

        BaseApplication.networkApi
                .getUploadTaskList(page, 20, 11)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<TaskListRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<TaskListRsp> data) {
                        if (page != pageIndex) return;
                        resetUI();
                        pages = data.data.getPages();
                        if (page == 1) {
                            mAdapter.clearList();
                            mAdapter.setList(data.data.getRecords());
                        } else {
                            mAdapter.addList(data.data.getRecords());
                        }
                        if (data.data.getRecords() != null && data.data.getRecords().size() > 0) {
                            empty_layout.hide();
                        } else {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<TaskListRsp> data) {
                        ToastUtils.show(data.msg);
                        finish();
                    }
                });
    }

    private void resetUI() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }
}
