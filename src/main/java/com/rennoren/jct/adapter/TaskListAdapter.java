/*
 * Renders the task list: each TaskRsp row shows a title, a count or reward description, and a
 * status button whose look depends on whether the task is finished. onBindViewHolder picks the
 * title and count text by task type, hides the extra label for two types, and wires the button to
 * the listener set through setOnItemClickListener, passing the task id only for unfinished tasks.
 */
package com.rennoren.jct.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.TaskConfigRsp;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.util.SsbUtils;
import com.rennoren.jct.util.StringUtils;

public class TaskListAdapter extends BaseRecyclerAdapter<TaskRsp> {


    public TaskListAdapter(Activity activity) {
        this.context = activity;
    }

    Context context;

    /**
     * Must be set before rows can be tapped, since onClick calls it directly.
     */
    private TaskItemClickListener mOnItemClickListener;


    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskRsp task = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;


        // Types 1 and 4 show a done/total count in the highlight color. Type 1 has a fixed title
        // and type 4 uses the task's name; other types put the count in the title and the
        // description below it.
        if (task.getTaskType() == 1 || task.getTaskType() == 4) {
            if (task.getTaskType() == 1) {
                viewHolder.taskName.setText("锁仓释放任务/总任务数量");
                viewHolder.tv_task_number.setText(task.getUserTaskCnt() + "/" + task.getTaskCnt());
            } else {
                viewHolder.taskName.setText(task.getTaskName() + "/总任务数量");
                // For type 4 an empty task count shows as infinity, e.g. 3 done with no limit
                // gives 3/∞.
                viewHolder.tv_task_number.setText(task.getUserTaskCnt() + "/" + (StringUtils.isNotEmpty(task.getTaskCnt()) ? task.getTaskCnt() : "∞"));
            }

            viewHolder.tv_task_number.setTextColor(ContextCompat.getColor(context, R.color.color_y_2));


        } else {
            viewHolder.taskName.setText(task.getTaskName() + "(" + task.getUserTaskCnt() + "/" + task.getTaskCnt() + ")");
            viewHolder.tv_task_number.setTextColor(ContextCompat.getColor(context, R.color.black2));
            // The reward range is spliced in only when there is a description and at least one
            // config; otherwise the description is shown unchanged.
            if (StringUtils.isNotEmpty(task.getDescription()) && task.getTaskConfig() != null && task.getTaskConfig().size() > 0) {

                // description holds "prefix#suffix"; the reward range is inserted between them
                String[] ss = task.getDescription().split("#");
                // Both parts around the first # must be non-empty. E.g. "Earn #coins" with min 1
                // and max 5 gives "Earn ", then "1~5" in the highlight color, then "coins". Only
                // the first config is used, and text after a second # is dropped.
                if (ss.length > 1 && StringUtils.isNotEmpty(ss[0]) && StringUtils.isNotEmpty(ss[1])) {
                    TaskConfigRsp configRsp = (TaskConfigRsp) task.getTaskConfig().get(0);
                    String s = configRsp.getMinReward() + "~" + configRsp.getMaxReward();
                    viewHolder.tv_task_number.setText(SsbUtils.getBuilder(context, ss[0]).append(s).setForegroundColor(R.color.color_y_2).append(ss[1]).build());
                } else {
                    viewHolder.tv_task_number.setText(task.getDescription());
                }

            } else {
                viewHolder.tv_task_number.setText(task.getDescription());
            }


        }


        // Types 1 and 3 hide the extra label and every other type shows it; both branches set
        // visibility because rows are recycled.
        if ((task.getTaskType() == 3) || (task.getTaskType() == 1)) {
            viewHolder.tv_additional.setVisibility(View.GONE);
        } else {
            viewHolder.tv_additional.setVisibility(View.VISIBLE);
        }


        // finishFlag is compared with the string "1"; any other value, null included, counts as in
        // progress.
        if ("1".equals(task.getFinishFlag())) {
            viewHolder.jobBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius25_gary));
            viewHolder.jobBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.jobBtn.setText("完成");
        } else {
            viewHolder.jobBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.jobBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius22_yellow_2));
            viewHolder.jobBtn.setText("进行中");
        }

        // A new listener replaces the previous item's on every bind, so the captured task is the
        // one currently shown.
        viewHolder.jobBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(task.getFinishFlag())) {
                    mOnItemClickListener.onItemClick(task.getTaskId());
                }

            }
        });


    }

    public void setOnItemClickListener(TaskItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.taskName)
        TextView taskName;

        @BindView(R.id.tv_task_number)
        TextView tv_task_number;

        @BindView(R.id.tv_additional)
        TextView tv_additional;


        @BindView(R.id.jobBtn)
        TextView jobBtn;


        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_task_list_item;
    }

    public interface TaskItemClickListener {
        void onItemClick(int taskId);
    }
}
