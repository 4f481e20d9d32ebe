/*
 * Lists banks by name and icon, without card numbers or coloured backgrounds. getViewHolder wraps
 * each row view and records its context, and onBindViewHolder reads the BankBean at the given
 * position to set the name and choose an icon by the exact bank name. The context stored at holder
 * creation is what the later drawable lookups use, so binding depends on at least one holder
 * having been created first.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;

public class BankListAdapter extends BaseRecyclerAdapter<BankBean> {
    /**
     * Set by getViewHolder from the row view and read by onBindViewHolder for drawable lookups;
     * null before the first holder exists.
     */
    Context mContext;
    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position indexes mList directly, so it must be within the list size.
        BankBean item = mList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_bank_name.setText(item.getBankName());
        // Only exact matches of the eight listed names select a specific icon; anything else gets
        // the generic one, and a null name throws NullPointerException. Each branch sets the icon,
        // so recycled rows are always overwritten.
        switch (item.getBankName()){
            case "中国银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_zhong_guo));
                break;
            case "中国工商银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_gong_shang));
                break;
            case "中国农业银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_nong_ye));
                break;
            case "中国建设银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_jian_she));
                break;
            case "中国邮政储蓄银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_you_zheng));
                break;
            case "招商银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_zhao_shang));
                break;
            case "渤海银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_bo_hai));
                break;
            case "平安银行":
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_ping_an));
                break;
            default:
                mHolder.ig_bank_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_1));
                break;
        }

    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_bank_list_tiem;
    }


    /**
     * ButterKnife.bind fills both fields through the generated binding class when the holder is
     * built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.ig_bank_icon)
        ImageView ig_bank_icon;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
