/*
 * Lists areas as single-line titles, showing each BankBean's province or city depending on the
 * type given at construction. One row can be highlighted: index holds its position, and
 * onBindViewHolder styles that row dark and bold and every other row grey and regular. Callers set
 * index and refresh the list to move the highlight.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.rennoren.jct.bean.BankBean;

public class BranchAresListAdapter extends BaseRecyclerAdapter<BankBean> {
    Context mContext;

    /**
     * Position of the highlighted row; -1 matches no position, so every row is drawn
     * unhighlighted.
     */
    public int index = -1;
    // 1 shows provinces, anything else shows cities
    private int type;

    /**
     * The type is fixed for the adapter's life, so one instance shows only provinces or only
     * cities.
     */
    public BranchAresListAdapter(int type) {
        this.type = type;
    }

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
        if(1 == type) {
            mHolder.title.setText(item.getProvince());
        } else {
            mHolder.title.setText(item.getCity());
        }
        // Both branches set colour, typeface and fake bold together, so a recycled row never keeps
        // the previous row's highlight style.
        if (index == position) {
            mHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black_33));
            mHolder.title.setTypeface(Typeface.DEFAULT);
            // Fake bold is drawn on the text paint itself, on top of the default typeface just
            // set.
            mHolder.title.getPaint().setFakeBoldText(true);
        } else {
            mHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.color_g_9));
            mHolder.title.setTypeface(null, Typeface.NORMAL);
            mHolder.title.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_ares_list_tiem;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
