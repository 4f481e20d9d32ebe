/*
 * Lists areas by name and highlights the row whose position equals index in dark bold text,
 * drawing the rest in gray normal weight. Since index starts at -1, no row is highlighted until a
 * caller sets it.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.rennoren.jct.bean.AresBean;

public class AresListAdapter extends BaseRecyclerAdapter<AresBean> {
    Context mContext;
    /**
     * Not changed in this class; a caller sets it, and rows only change look once they are bound
     * again.
     */
    public int index = -1;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View v) {
        mContext = v.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AresBean bean = mList.get(position);

        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.title.setText(bean.getAreaName());
        if (index == position) {
            // Bold comes from the paint's fake-bold flag over the default typeface, so the same
            // TextView can be switched back without changing fonts.
            mHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
            mHolder.title.setTypeface(Typeface.DEFAULT);
            mHolder.title.getPaint().setFakeBoldText(true);
        } else {
            // Each branch resets color, typeface and bold flag, because a recycled holder keeps
            // whatever its last row set.
            mHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_g_9));
            mHolder.title.setTypeface(null, Typeface.NORMAL);
            mHolder.title.getPaint().setFakeBoldText(false);
        }


    }


    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_ares_list_tiem;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
