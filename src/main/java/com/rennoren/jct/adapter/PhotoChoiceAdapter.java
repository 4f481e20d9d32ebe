/*
 * Lists picked image paths and then one extra tile showing a fixed placeholder image. Photo tiles
 * show a delete icon; the extra tile hides it. Each bind sizes the image from the screen width and
 * attaches click handlers that forward image and delete taps to a PhotoItemClickListener.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.util.ConvertUtils;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.ScreenUtil;

import java.util.List;

public class PhotoChoiceAdapter extends BaseRecyclerAdapter<String> {
    Context mContext;
    private PhotoItemClickListener mOnItemClickListener;


    // One extra item for the "add photo" slot
    @Override
    public int getItemCount() {
        // The count is always one more than the number of paths. A null list gives 1, so only the
        // extra tile appears. Three paths give 4, with position 3 as the extra tile.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.ig_photo.getLayoutParams();
        // Tile height is a third of the screen width minus 35 dp in pixels. Example: a 1080 px
        // wide screen where 35 dp is 105 px gives 360 − 105 = 255 px.
        layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 3 - ConvertUtils.dp2px(35.0F);
        viewHolder.ig_photo.setLayoutParams(layoutParams);
        // The position equal to mList.size() is the extra tile. With a null list, every position
        // takes the else branch.
        if (mList != null && position != mList.size()) {
            viewHolder.ig_photo_del.setVisibility(View.VISIBLE);
            KLog.a("position5: " + mList.get(position));
            GlideUtils.loadImage(mContext, mList.get(position), viewHolder.ig_photo, true);
        } else {
            viewHolder.ig_photo_del.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, Integer.valueOf(R.mipmap.photo_choice_bg), viewHolder.ig_photo, true);
        }
        // Position 6 hides the image view, whether that tile is a photo or the extra one. The else
        // branch restores visibility on reused holders.
        if (position == 6)
            viewHolder.ig_photo.setVisibility(View.GONE);
        else
            viewHolder.ig_photo.setVisibility(View.VISIBLE);

        // The delete tap reports the position captured at bind time. The image tap reads
        // getLayoutPosition when the click happens.
        viewHolder.ig_photo_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onDeleteClick(position);
            }
        });
        viewHolder.ig_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
            }
        });
    }

    public void setOnItemClickListener(PhotoItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_photo_choice_tiem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ig_photo)
        ImageView ig_photo;
        @BindView(R.id.ig_photo_del)
        ImageView ig_photo_del;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick gets the tapped image view and its layout position; onDeleteClick gets only the
     * position.
     */
    public interface PhotoItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }
}
