/*
 * Shows bill records as rows followed by one footer row. getItemCount adds the footer slot,
 * getItemViewType gives bill rows type 0 and the footer type 1 or 2 by isLastPage, and getLayout
 * and getViewHolder pick the matching layout and holder.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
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
import com.rennoren.jct.bean.UserBillBean;

import java.util.List;

/**
 * @Description: 钱包账单列表适配器
 */
public class ShopWalletBillListAdapter extends BaseRecyclerAdapter<UserBillBean> {

    Context mContext;
    /**
     * Public and read each time getItemViewType runs, so a change shows only once RecyclerView
     * asks for the footer's type again.
     */
    public boolean isLastPage;

    @Override
    public int getItemCount() {
        // One slot more than the bills for the footer: 3 bills give 4 items, and a null list still
        // gives 1.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 bills, positions 0 to 2 return 0, and position 3 returns 2 when isLastPage is
        // true and 1 otherwise.
        if ((position + 1) == getItemCount()) {
            if (isLastPage) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        // Saved here for the text colors in onBindViewHolder; RecyclerView creates a holder before
        // binding it.
        mContext = view.getContext();
        if (viewType == 0) {
            return new ViewHolder(view);
        } else if (viewType == 1) {
            return new FootViewHolder(view);
        } else {
            return new LastViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 0) {
            UserBillBean bean = mList.get(position);
            ViewHolder mHolder = ((ViewHolder) holder);
            mHolder.tv_title.setText(bean.getTitle());
            mHolder.tv_time.setText(bean.getCreateTime());
            // Trade type "1" shows as a gain, e.g. +12.50 in color_r_3; any other value, null
            // included, gets a minus sign in black_33.
            if ("1".equals(bean.getTradeType())) {
                mHolder.tv_trade_amt.setText("+" + bean.getTradeAmt());
                mHolder.tv_trade_amt.setTextColor(ContextCompat.getColor(mContext, R.color.color_r_3));
            } else {
                mHolder.tv_trade_amt.setText("-" + bean.getTradeAmt());
                mHolder.tv_trade_amt.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
            }
        } else if (getItemViewType(position) == 2) {
            LastViewHolder mLastHolder = (LastViewHolder) holder;
            // With no bills the footer is hidden, so an empty list shows no footer row.
            if (mList != null && mList.size() > 0) {
                mLastHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mLastHolder.itemView.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 1) {
            FootViewHolder mFootHolder = (FootViewHolder) holder;
            if (mList != null && mList.size() > 0) {
                mFootHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mFootHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType == 0) {
            return R.layout.layout_shop_wallet_bill_list_tiem;
        } else if (viewType == 1) {
            return R.layout.foot_rv;
        } else {
            return R.layout.last_rv;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_trade_amt)
        TextView tv_trade_amt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
