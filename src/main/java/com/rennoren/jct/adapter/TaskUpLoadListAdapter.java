/*
 * Lists uploaded account records; each TaskRsp row shows a name value, an optional password value,
 * an audit status badge and a background. The public index field picks the mode for every row and
 * is read only while binding, so rows must be rebound after index changes. The context used for
 * colors and drawables is taken from the row views as holders are created.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.TaskRsp;

public class TaskUpLoadListAdapter extends BaseRecyclerAdapter<TaskRsp> {


    Context context;
    public int index = 1;// 2 shows phone numbers, otherwise QQ accounts

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TaskRsp rsp = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set visibility and label text explicitly, so a row last bound in the other
        // mode is fully reset.
        if (index == 2) {
            viewHolder.tv_pwd_msg.setVisibility(View.GONE);
            viewHolder.tv_pwd.setVisibility(View.GONE);
            viewHolder.tv_name_msg.setText("手机号码");
            viewHolder.tv_name.setText(rsp.getPhone());
        } else {
            viewHolder.tv_pwd_msg.setVisibility(View.VISIBLE);
            viewHolder.tv_pwd.setVisibility(View.VISIBLE);
            viewHolder.tv_pwd.setText(rsp.getQqPassword());
            viewHolder.tv_name.setText(rsp.getQq());
            viewHolder.tv_name_msg.setText("QQ账号");

        }


        // Status -1 gets the red-outlined badge. Statuses 1, 0 and every other value share the
        // blue-outlined badge and differ only in text, and values other than -1, 0 and 1 get the
        // fallback label.
        if (rsp.getAuditStatus() == -1) {
            viewHolder.tv_status.setText("异常");
            viewHolder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_r_3));
            viewHolder.tv_status.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius3_red_lin));
        } else {
            if (1 == rsp.getAuditStatus()) {
                viewHolder.tv_status.setText("正常");
            } else if (rsp.getAuditStatus() == 0) {
                viewHolder.tv_status.setText("审核中");
            } else {
                viewHolder.tv_status.setText("未知");
            }
            viewHolder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_b_5));
            viewHolder.tv_status.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius3_blue_lin));
        }

        // The last row gets a plain white background and the others the line drawable, e.g. with 3
        // items only position 2 is white.
        if (position == getItemCount() - 1) {
            viewHolder.rl_bg.setBackground(ContextCompat.getDrawable(context, R.color.white));
        } else {
            viewHolder.rl_bg.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_me_gryline));
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_task_up_load_list_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        @BindView(R.id.tv_status_msg)
        TextView tv_status_msg;

        @BindView(R.id.tv_name_msg)
        TextView tv_name_msg;

        @BindView(R.id.tv_pwd_msg)
        TextView tv_pwd_msg;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_pwd)
        TextView tv_pwd;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
