/*
 * Lists top-up records and appends one trailing row after the data: a footer while more pages may
 * come, or an end-of-list row once isLastPage is set. Item count, view type, layout and holder
 * choice all key off the same three type codes 0, 1 and 2, so they must stay in step. Each record
 * row shows amount, creation and payment times, and a review status label colored by order status.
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
import com.rennoren.jct.responsebean.RechargeRsp;

import java.util.List;

public class AmountTopUpRecordAdapter extends BaseRecyclerAdapter<RechargeRsp> {
    Context mContext;
    /**
     * Public flag read by getItemViewType; true makes the trailing row type 2, false makes it type
     * 1.
     */
    public boolean isLastPage;

    @Override
    public int getItemCount() {
        List<RechargeRsp> mList = this.mList;
        if (mList != null) {
            // One extra position is reserved for the trailing row, so 10 records give 11 items and
            // a null list gives 1.
            return mList.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the trailing row; with 10 records, position 10 gives 10 + 1 ==
        // 11 and returns 1 or 2, while positions 0 to 9 return 0.
        if ((position + 1) == getItemCount()) {
            if (isLastPage) {
                return 2;
            }
            return 1;
        }

        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View v) {
        mContext = v.getContext();
        // Any type other than 0 or 1 falls through to LastViewHolder.
        if (viewType == 0) {
            return new ViewHolder(v);
        } else if (viewType == 1) {
            return new FootViewHolder(v);
        }

        return new LastViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);


        // The type check guards mList.get, since the trailing position has no record behind it.
        if (getItemViewType(position) == 0) {
            RechargeRsp bean = mList.get(position);

            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.tv_amount.setText(bean.getOrderAmt());
            mHolder.tv_create_time.setText(bean.getCreateTime());
            mHolder.tv_pay_time.setText(bean.getPayTime());
            String auth = "";
            // Starts with the rejected color so that any status other than 1 or 0 keeps it.
            int colorId = ContextCompat.getColor(mContext, R.color.color_r_3);
            if (bean.getOrderStatus() == 1) {
                colorId = ContextCompat.getColor(mContext, R.color.theme_color);
                // Status 1 shows approved, 0 pending review, and anything else rejected.
                auth = "审核通过";
            } else if (bean.getOrderStatus() == 0) {
                colorId = ContextCompat.getColor(mContext, R.color.color_y_2);
                auth = "待审核";
            } else {
                auth = "审核拒绝";
            }

            mHolder.tv_auth.setText(auth);
            mHolder.tv_auth.setTextColor(colorId);
        } else if (getItemViewType(position) == 2) {
            LastViewHolder mHolder = (LastViewHolder) holder;
            // The trailing row is hidden when there are no records, so an empty list shows neither
            // footer nor end marker.
            if (mList != null && mList.size() > 0) {
                mHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mHolder.itemView.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 1) {
            FootViewHolder mHolder = (FootViewHolder) holder;
            if (mList != null && mList.size() > 0) {
                mHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                mHolder.itemView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getLayout(int viewType) {
        if (viewType == 0) {
            return R.layout.layout_amount_top_up_record;

        } else if (viewType == 1) {
            return R.layout.foot_rv;
        }
        return R.layout.last_rv;

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_auth)
        TextView tv_auth;

        @BindView(R.id.tv_amount)
        TextView tv_amount;

        @BindView(R.id.tv_create_time)
        TextView tv_create_time;


        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
