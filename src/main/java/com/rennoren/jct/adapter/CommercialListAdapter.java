/*
 * Shows CommercialCollegeRsp items in a RecyclerView using two row kinds, chosen per item from its
 * type. getItemViewType picks the kind, getLayout maps that kind to a layout, and getViewHolder
 * wraps the view in the matching holder. onBindViewHolder then fills the title, learner count,
 * time and cover into that holder. The context field is set when a holder is created and read
 * during binding.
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

public class CommercialListAdapter extends BaseRecyclerAdapter<CommercialCollegeRsp> {
    /**
     * Taken from each new item view in getViewHolder and reused for image loads during binding.
     */
    Context context;

    @Override
    public int getItemViewType(int position) {
        // Gives kind 1 for a null item or an item whose type is 1, and kind 0 for any other type:
        // type 3 gives 0, type 1 gives 1.
        return mList.get(position) != null && mList.get(position).getType() != 1 ? 0 : 1;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View
            view) {
        context = view.getContext();
        if (viewType == 0) {
            return new ViewHolder(view);
        } else {
            return new ViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommercialCollegeRsp item = getItem(position);
        // Re-derives the kind from the item so that the cast matches the holder class
        // getViewHolder built for this kind.
        if (getItemViewType(position) == 0) {
            ViewHolder dataHolder = (ViewHolder) holder;
            dataHolder.tv_title.setText(item.getTitle());
            // The count becomes text by string concatenation with a fixed suffix, so a count of 12
            // becomes "12" followed by that suffix.
            dataHolder.tv_learn_number.setText(item.getLearnNumber() + "人已学");
            dataHolder.tv_time.setText(item.getCreateTime());
            // The cover path is appended to a fixed host prefix. Kind 0 passes 2 as the fourth
            // argument, where kind 1 passes 5.
            GlideUtils.loadRoundCircleImageNew(context, "http://media.example/" + item.getCover(),
                    dataHolder.ig_video_cover, 2, true, true);
        } else {
            ViewHolder1 dataHolder = (ViewHolder1) holder;
            dataHolder.tv_title.setText(item.getTitle());
            dataHolder.tv_learn_number.setText(item.getLearnNumber() + "人已学");
            dataHolder.tv_time.setText(item.getCreateTime());
            GlideUtils.loadRoundCircleImageNew(context, "http://media.example/" + item.getCover(),
                    dataHolder.ig_video_cover, 5, true, true);
        }

    }

    @Override
    protected int getLayout(int view_type) {
        if (view_type == 0) {
            return R.layout.layout_commercial_image_item;
        } else {
            return R.layout.layout_commercial_video_item_1;
        }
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


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_learn_number)
        TextView tv_learn_number;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ig_video_cover)
        ImageView ig_video_cover;


        ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
