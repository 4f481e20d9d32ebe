/*
 * Shows a list of plain strings, one per row, in a RecyclerView with a single layout. Each bind
 * reads the string at the row's position from mList and puts it as is into the row's text view.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;

public class GoodsSearchListAdapter extends BaseRecyclerAdapter<String> {

    Context mContext;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        // getViewHolder always returns this ViewHolder, which is what lets onBindViewHolder cast
        // without checking.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String bean = mList.get(position);
        ViewHolder dataHolder = (ViewHolder) holder;
        dataHolder.tv_item_name.setText(bean);

    }

    @Override
    protected int getLayout(int view_type) {
        return R.layout.layout_goods_search_list_tiem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tv_item_name;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
