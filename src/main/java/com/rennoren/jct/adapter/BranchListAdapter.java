/*
 * Lists bank branches, binding each row's single text view to the branch name of the BankBean at
 * that position. getLayout picks the branch row layout, getViewHolder wraps the inflated row and
 * records its context, and onBindViewHolder does the text binding.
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
import com.rennoren.jct.bean.BankBean;

public class BranchListAdapter extends BaseRecyclerAdapter<BankBean> {
    Context mContext;
    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BankBean item = mList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        // The text comes from the branch name, even though the bound field is named for a bank
        // name; position indexes mList directly.
        mHolder.tv_bank_name.setText(item.getBankBranchName());
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_branch_list_tiem;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
