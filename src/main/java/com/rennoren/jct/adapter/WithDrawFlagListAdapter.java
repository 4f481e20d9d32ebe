package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.WithDrawCheckBean;

/**
 * 提现条件列表: 条件标题和是否满足
 */
public class WithDrawFlagListAdapter extends BaseRecyclerAdapter<WithDrawCheckBean> {
    Context mContext;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WithDrawCheckBean item = mList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_title.setText(item.getTitle());
        // checkFlag 与 withdrawFlag 一样按字符串 "true" 判断
        if ("true".equals(item.getCheckFlag())) {
            mHolder.tv_check_flag.setText("已满足");
            mHolder.tv_check_flag.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            mHolder.tv_check_flag.setText("未满足");
            mHolder.tv_check_flag.setTextColor(ContextCompat.getColor(mContext, R.color.color_r_3));
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_withdraw_flag_list_tiem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_check_flag)
        TextView tv_check_flag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
