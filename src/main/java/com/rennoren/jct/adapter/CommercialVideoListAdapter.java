/*
 * Lists CommercialCollegeRsp items in a RecyclerView with a single row layout showing title,
 * learner count and cover image. getViewHolder keeps the item view's context, which
 * onBindViewHolder then uses to load the cover. Unlike CommercialListAdapter, it has one view type
 * and shows no time.
 */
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
import com.rennoren.jct.responsebean.CommercialCollegeRsp;
import com.rennoren.jct.util.GlideUtils;

public class CommercialVideoListAdapter extends BaseRecyclerAdapter<CommercialCollegeRsp> {
    Context context;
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
        // The cast holds because getViewHolder only ever returns this ViewHolder.
        ViewHolder dataHolder = (ViewHolder) holder;
        CommercialCollegeRsp item = getItem(position);
        dataHolder.tv_title.setText(item.getTitle());
        dataHolder.tv_learn_number.setText(item.getLearnNumber() + "人已学");


        // The cover URL is a fixed host prefix plus the item's cover path, so path v.jpg gives the
        // prefix followed by v.jpg. 5 is passed as the fourth argument.
        GlideUtils.loadRoundCircleImageNew(context, "http://media.example/" + item.getCover(),
                dataHolder.ig_video_cover, 5, true, true);

    }

    @Override
    protected int getLayout(int view_type) {
        return R.layout.layout_commercial_video_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_learn_number)
        TextView tv_learn_number;


        @BindView(R.id.ig_video_cover)
        ImageView ig_video_cover;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
