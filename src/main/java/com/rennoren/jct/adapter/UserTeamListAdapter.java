package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.UserTeamBean;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.StringUtils;

/**
 * 我的团队成员列表, 末尾一行为加载中/没有更多
 */
public class UserTeamListAdapter extends BaseRecyclerAdapter<UserTeamBean> {
    Context mContext;
    public boolean isLastPage = false;

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return isLastPage ? 2 : 1;
        }
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        if (viewType == 0) {
            return new ViewHolder(view);
        } else if (viewType == 1) {
            return new FootViewHolder(view);
        } else {
            return new LastViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 0) {
            UserTeamBean bean = mList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtils.loadUserImage(mContext, "http://files.example/" + bean.getHeadImg(), viewHolder.ig_head);
            viewHolder.tv_user_name.setText(StringUtils.isNotEmpty(bean.getUserName()) ? bean.getUserName() : bean.getAccount());
            viewHolder.tv_account.setText(bean.getAccount());
            viewHolder.tv_register_time.setText("注册时间: " + bean.getRegisterTime());
            viewHolder.tv_team_cnt.setText(StringUtils.isNotEmpty(bean.getTeamCnt()) ? bean.getTeamCnt() : "0");
        } else {
            // 没有成员时不显示末尾行
            holder.itemView.setVisibility(mList != null && mList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType == 0) {
            return R.layout.layout_user_team_list_tiem;
        } else if (viewType == 1) {
            return R.layout.foot_rv;
        } else {
            return R.layout.last_rv;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ig_head)
        ImageView ig_head;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.tv_register_time)
        TextView tv_register_time;
        @BindView(R.id.tv_team_cnt)
        TextView tv_team_cnt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
