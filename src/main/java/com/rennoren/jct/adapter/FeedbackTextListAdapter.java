/*
 * Lists FeedbackRsp entries as rows with a title and message, drawing one row with a different
 * background to mark it. The public index field holds the marked position, and onBindViewHolder
 * compares each bound position against it. The context used for drawables is taken from the item
 * view when a holder is created.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.FeedbackRsp;

public class FeedbackTextListAdapter extends BaseRecyclerAdapter<FeedbackRsp> {
    Context context;
    /**
     * -1 matches no position, so no row is marked until a caller sets it. Changing it only affects
     * rows when they are bound again.
     */
    public int index = -1;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View
            view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder dataHolder = (ViewHolder) holder;
        FeedbackRsp item = getItem(position);
        dataHolder.title.setText(item.getTitle());
        dataHolder.tv_msg.setText(item.getMsg());
        // Both branches set a background because holders are reused. With index 2, row 2 gets the
        // line_1 drawable and every other row gets line_2.
        if (index == position) {
            dataHolder.rl_bg.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius5_blue_line_1));
        } else {
            dataHolder.rl_bg.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_radius5_blue_line_2));
        }
    }

    @Override
    protected int getLayout(int view_type) {
        return R.layout.layout_feedback_text_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.ig_icon)
        ImageView ig_icon;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
