/*
 * Lists shop categories by showing each ShopInfoRsp's category name in a row. getLayout returns
 * the same row layout for every view type, getViewHolder wraps the view it is given in a
 * CategoriesViewHolder, and onBindViewHolder lets the base class bind first before setting the
 * name from mList.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.ShopInfoRsp;

/**
 * @Description: 商城分类列表
 */
public class ShopCategoriesListAdapter extends BaseRecyclerAdapter<ShopInfoRsp> {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // mList is indexed directly by adapter position, so it must hold an entry for every
        // position that gets bound.
        ShopInfoRsp bean = mList.get(position);
        ((CategoriesViewHolder) holder).categoriesName.setText(bean.getCategoryName());
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layou_shop_categories;
    }

    static class CategoriesViewHolder extends RecyclerView.ViewHolder {
        TextView categoriesName;
        LinearLayout layout;

        CategoriesViewHolder(View itemView) {
            super(itemView);
            categoriesName = itemView.findViewById(R.id.categoriesName);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
