/*
 * Shows one image per GoodsImageBean in a RecyclerView, each row using a single layout with one
 * image view. getViewHolder records the item view's context, and onBindViewHolder uses it to load
 * the bean's detail image URL into that view.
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
import com.rennoren.jct.bean.GoodsImageBean;
import com.rennoren.jct.util.GlideUtils;

public class IndicatorPageAdapter extends BaseRecyclerAdapter<GoodsImageBean> {

    Context mContext;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType,
                                                    View view) {
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsImageBean bean = mList.get(position);
        ViewHolder dataHolder = (ViewHolder) holder;
        // The URL is a fixed host prefix followed by the bean's detail image path, so path g1.png
        // yields the prefix then g1.png. false is passed as the last argument.
        GlideUtils.loadImage(mContext, "http://media.example/" + bean.getGoodsDetailsImg(), dataHolder.goodsImg, false);

    }

    @Override
    protected int getLayout(int view_type) {
        return R.layout.layout_vvp;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsImg)
        ImageView goodsImg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
