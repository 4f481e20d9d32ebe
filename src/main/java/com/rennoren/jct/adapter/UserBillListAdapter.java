/*
 * Shows a paged bill history: one row per UserBillBean plus one trailing footer row. getItemCount
 * adds the footer, and getItemViewType marks it type 1 while isLastPage is false and type 2 once
 * it is true. getLayout and getViewHolder map the three types to their layouts and holders; bill
 * rows show a title, an optional balance-type note, a time and a signed amount.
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

public class UserBillListAdapter extends BaseRecyclerAdapter<UserBillBean> {
    Context mContext;
    /**
     * Only the footer's view type depends on this flag, so the list must be notified after
     * changing it for the footer to switch.
     */
    public boolean isLastPage = false;

    @Override
    public int getItemCount() {
        List<UserBillBean> mList = this.mList;
        // Always one more than the bill count, e.g. 10 bills give 11 rows, and a null list gives
        // 1, the footer alone.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, e.g. with 10 bills position 10 is type 1 or 2 and
        // positions 0 to 9 are type 0.
        if (position + 1 == getItemCount()) {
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

        mContext = view.getContext();
        // These view types must match getLayout: 0 is a bill row, 1 the foot layout and any other
        // value the last layout.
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

            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tv_title.setText(bean.getTitle());
            viewHolder.tv_time.setText(bean.getCreateTime());

            // Only amount types 1, 4 and 5 show a note, each with its own label and color; other
            // types hide the note, which a recycled row needs.
            if (bean.getAmtType() == 1 || bean.getAmtType() == 4 || bean.getAmtType() == 5) {
                viewHolder.tv_title_msg.setVisibility(View.VISIBLE);
                int color = ContextCompat.getColor(mContext, R.color.black2);
                String str = "";

                if (bean.getAmtType() == 1) {
                    color = ContextCompat.getColor(mContext, R.color.theme_color);
                    str = "(可用)";
                } else if (bean.getAmtType() == 4) {
                    color = ContextCompat.getColor(mContext, R.color.me_property_3);
                    str = "(锁仓)";
                } else if (bean.getAmtType() == 5) {
                    color = ContextCompat.getColor(mContext, R.color.color_r_3);
                    str = "(基金)";
                }
                viewHolder.tv_title_msg.setText(str);
                viewHolder.tv_title_msg.setTextColor(color);
            } else {
                viewHolder.tv_title_msg.setVisibility(View.GONE);
            }
            
            // Trade type "1" gets a + sign and color_r_3; any other value, null included, gets a -
            // sign and black_33, e.g. 12.5 shows as +12.5 or -12.5.
            if ("1".equals(bean.getTradeType())) {
                viewHolder.tv_trade_amt.setText("+" + bean.getTradeAmt());
                viewHolder.tv_trade_amt.setTextColor(ContextCompat.getColor(mContext, R.color.color_r_3));
            } else {
                viewHolder.tv_trade_amt.setText("-" + bean.getTradeAmt());
                viewHolder.tv_trade_amt.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
            }

        } else if (getItemViewType(position) == 2) {
            LastViewHolder viewHolder = (LastViewHolder) holder;
            // Both footer types hide their view while the list is empty, so an empty history shows
            // no footer.
            if (mList != null && mList.size() > 0) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 1) {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            if (mList != null && mList.size() > 0) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType == 0) {
            return R.layout.layout_user_bill_list_tiem;
        } else if (viewType == 1) {
            return R.layout.foot_rv;
        } else {
            return R.layout.last_rv;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_title_msg)
        TextView tv_title_msg;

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
