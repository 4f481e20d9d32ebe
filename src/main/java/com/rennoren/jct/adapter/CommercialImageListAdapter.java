/*
 * Shows a list of CommercialCollegeRsp entries, each row with a title, a learner count, a creation
 * time and a cover image. getViewHolder wraps each row and keeps its context, and onBindViewHolder
 * fills the texts and loads the cover through GlideUtils with that context.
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

public class CommercialImageListAdapter extends BaseRecyclerAdapter<CommercialCollegeRsp> {
    Context context;
    /**
     * Public position field starting at -1.
     */
    public int index = -1;
    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItem comes from the base class and returns the entry for this adapter position.
        CommercialCollegeRsp item = getItem(position);
        viewHolder.tv_title.setText(item.getTitle());
        // The count is turned into text by string concatenation, so the fixed suffix follows the
        // number directly.
        viewHolder.tv_learn_number.setText(item.getLearnNumber() + "人已学");
        viewHolder.tv_time.setText(item.getCreateTime());
        // The image address is a fixed host prefix followed by the entry's cover path; the
        // remaining arguments are passed to GlideUtils unchanged.
        GlideUtils.loadRoundCircleImageNew(context, "http://media.example/" + item.getCover(), viewHolder.ig_video_cover, 2,true, true);
    }



    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_commercial_image_item;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_learn_number)
        TextView tv_learn_number;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ig_video_cover)
        ImageView ig_video_cover;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
