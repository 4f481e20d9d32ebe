/*
 * Shows a list of bank cards, each row with the bank name, the card number, a background colour
 * picked from the row position and an icon picked by exact bank name. getLayout names the row
 * layout, and getViewHolder wraps each row view and stores its context. onBindViewHolder then
 * fills a holder from the BankBean at that position, using the stored context for colour and icon
 * lookups. A holder must be created before any bind, which RecyclerView does since binding needs
 * an existing holder.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;

public class BankCardListAdapter extends BaseRecyclerAdapter<BankBean> {
    /**
     * Taken from the most recently created row view; it is null until the first getViewHolder
     * call, and onBindViewHolder relies on it being set.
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
        // mList comes from the base class and is indexed by adapter position, so the list must
        // hold at least position + 1 items.
        BankBean item = mList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_bank_name.setText(item.getBankName());
        mHolder.tv_bank_card_no.setText(item.getBankCardNo());
        // card background cycles through four colours
        switch ((position + 1) % 4) {
            case 1://黄色
                mHolder.rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.color.color_y_2));
                break;
            case 2: //蓝色
                mHolder.rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.color.color_b_2));
                break;
            case 3://绿色
                mHolder.rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.color.green));
                break;
            default://红色
                mHolder.rl_bg.setBackground(ContextCompat.getDrawable(mContext, R.color.red));
                break;
        }
        // A Java string switch matches the full name exactly, so any other spelling gets the
        // default icon, and a null bank name throws NullPointerException. Every branch sets an
        // icon, so a recycled row never keeps the previous row's icon.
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
        // Every viewType inflates the same row layout, so all rows share one holder shape.
        return R.layout.layout_bank_card_list_tiem;
    }


    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewHolder_ViewBinding
     * class; the returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ig_bank_icon)
        ImageView ig_bank_icon;
        @BindView(R.id.tv_bank_name)
        TextView tv_bank_name;
        @BindView(R.id.tv_bank_card_no)
        TextView tv_bank_card_no;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
