/*
 * Shows SkuInfoResultBean items as rows of goods: main image, name, price, struck-through original
 * price, sales count and, for one category only, an extra ratio line. getViewHolder wraps each row
 * view in a ViewHolder whose fields ButterKnife binds, and it keeps that view's context for image
 * loading. onBindViewHolder reads the bean at the given position from mList and writes it into
 * those views.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.util.GlideUtils;

import java.util.List;

public class MallListAdapter extends BaseRecyclerAdapter<SkuInfoResultBean> {
    Context mContext;
    private List<Integer> mHeight;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        // The context comes from the created row view; holders are always created before they are
        // bound, so mContext is set before onBindViewHolder uses it.
        mContext = view.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        SkuInfoResultBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtils.loadImage(mContext, "http://images.example/" + bean.getMainImg(), viewHolder.ig_goods_main, true);
        viewHolder.tv_goods_name.setText(bean.getGoodsName());
        viewHolder.tv_goods_price.setText(bean.getGoodsPrice());
        // setFlags replaces the paint's whole flag set with the strike-through flag alone; it does
        // not add the flag to the existing ones.
        viewHolder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tv_original_price.setText("市场价:￥" + bean.getOriginalPrice());
        viewHolder.tv_sale_cnt.setText("已售" + bean.getSaleCnt());
        // The ratio line shows only when the category id is exactly the string "9". Calling equals
        // on the literal lets a null id fall through to the else branch. The else branch is needed
        // because holders are reused: without it, a recycled row would keep the ratio text from an
        // earlier item.
        if ("9".equals(bean.getCategoryId())) {
            viewHolder.tv_pre_per_str.setVisibility(View.VISIBLE);
            viewHolder.tv_pre_per_str.setText("让利比例:" + bean.getPrePerStr());
        } else {
            viewHolder.tv_pre_per_str.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_mall_list_tiem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ig_goods_main)
        ImageView ig_goods_main;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.tv_sale_cnt)
        TextView tv_sale_cnt;
        @BindView(R.id.tv_pre_per_str)
        TextView tv_pre_per_str;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
