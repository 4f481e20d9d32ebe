/*
 * Runs the task-centre screen: a banner card on top, and tasks split into two lists by type.
 * initView creates both adapters and one shared click listener before any data arrives; initData
 * fetches the banner once, while onResume fetches the task list on every resume. Each task-list
 * response rebuilds both lists from scratch, fills the two adapters, and shows or hides each
 * section and the empty view to match. The banner request only changes the card, so the two
 * requests are independent and may finish in either order.
 */
package com.rennoren.jct.me.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.TaskListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.me.SharePosterAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.BannerListRsp;
import com.rennoren.jct.responsebean.TaskListRsp;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */

public class TaskAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.mall_banner)
    Banner mall_banner;
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_task_list_1)
    RelativeLayout rl_task_list_1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    /**
     * adapter1 holds the count tasks (type 1 and 4, shown as "done/total"), adapter2 every other
     * task (shown with its reward range). TaskListAdapter draws the two kinds differently.
     */
    TaskListAdapter adapter1, adapter2;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_task;
    }

    @Override
    public void initView() {
        title.setText("任务中心");

        // A task's button opens the screen that does that task: 7 share poster, 10 QQ account,
        // 11 phone number.
        TaskListAdapter.TaskItemClickListener listener = new TaskListAdapter.TaskItemClickListener() {
            @Override
            public void onItemClick(int taskId) {
                // There is no default branch, so a button whose task id is not 7, 10 or 11 does
                // nothing when clicked.
                switch (taskId) {
                    case 7:
                        startActivity(SharePosterAct.class);
                        break;
                    case 10:
                        startActivity(QQTaskAct.class);
                        break;
                    case 11:
                        startActivity(PhoneTaskAct.class);
                        break;
                }
            }
        };

        // Each list gets its own LinearLayoutManager because a layout manager can belong to only
        // one RecyclerView at a time.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter1 = new TaskListAdapter(this);
        // Both adapters share the one listener, so a task's button opens the same screen whichever
        // list it lands in.
        adapter1.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter1);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter2 = new TaskListAdapter(this);
        adapter2.setOnItemClickListener(listener);
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void initData() {
        // The banner is fetched only here, once per screen, unlike the task list, which onResume
        // refetches.
        getBannerList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so counts and finished flags changed by a task screen show.
        getTaskList();
    }

    @OnClick({R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

    private void getBannerList() {
        // Both callbacks below change views, and an empty answer takes the same path as an empty
        // list: the whole card is hidden.
        BaseApplication.networkApi.getBannerList(BannerListRsp.BANNER_TYPE_TASK, 1)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ArrayList<BannerListRsp>>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ArrayList<BannerListRsp>> bannerBean) {
                        // A null or empty list hides the card instead of showing an empty banner;
                        // any other size shows it and sets a new adapter.
                        if (null == bannerBean.data || bannerBean.data.size() <= 0) {
                            cardView.setVisibility(View.GONE);
                            return;
                        }
                        cardView.setVisibility(View.VISIBLE);
                        mall_banner.setAdapter(new BannerImageAdapter<BannerListRsp>(bannerBean.data) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerListRsp data, int position, int size) {
                                // Each image path from the server is appended to a fixed base
                                // address and loaded with a corner argument of 5 into the banner's
                                // own ImageView.
                                GlideUtils.loadRoundCircleImageNew(TaskAct.this,
                                        "http://files.example/" + data.getImgUrl(),
                                        holder.imageView, 5, true, true, true, true);
                            }
                        }).setIndicator(new RectangleIndicator(TaskAct.this))
                                .addBannerLifecycleObserver(TaskAct.this);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ArrayList<BannerListRsp>> baseBean) {
                        cardView.setVisibility(View.GONE);
                    }
                });
    }

    private void getTaskList() {
        BaseApplication.networkApi.getTaskList(1, 20)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<TaskListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<TaskListRsp> data) {
                        // New lists are built on every response, so a reload replaces the earlier
                        // items rather than adding to them.
                        List<TaskRsp> list1 = new ArrayList<>();
                        List<TaskRsp> list2 = new ArrayList<>();
                        // Null records leave both lists empty, which later hides both sections and
                        // shows the no-data status.
                        if (data.data.getRecords() != null) {
                            for (TaskRsp task : data.data.getRecords()) {
                                // The split goes by task type, not task id; for example, records
                                // with types 1, 3 and 4 put the 1 and 4 into list1 and the 3 into
                                // list2.
                                if (task.getTaskType() == 1 || task.getTaskType() == 4) {
                                    list1.add(task);
                                } else {
                                    list2.add(task);
                                }
                            }
                        }
                        // setList is called even with an empty list, which clears items left over
                        // from the previous resume.
                        adapter1.setList(list1);
                        adapter2.setList(list2);
                        // An empty section is hidden; with both empty the empty view shows.
                        rl_task_list.setVisibility(list1.size() > 0 ? View.VISIBLE : View.GONE);
                        rl_task_list_1.setVisibility(list2.size() > 0 ? View.VISIBLE : View.GONE);
                        if (list1.size() == 0 && list2.size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<TaskListRsp> data) {
                        // Only the server's message is shown; the lists and sections keep whatever
                        // the last successful load set.
                        ToastUtils.show(data.msg);
                    }
                });
    }
}
