/*
 * Shows bank cards in a selectable list: each row gets the bank name, an icon chosen by exact name
 * match, the card number, a selected or unselected mark, and a notice when binding is not
 * complete. Tapping a row reports its BankBean to the registered listener, records it as the
 * selected position and redraws all rows so only that row shows the selected mark. The context
 * cached at holder creation is used to load the drawables.
 */
package com.rennoren.jct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;

public class BankCardDialogAdapter extends BaseRecyclerAdapter<BankBean> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * -1 means no row is selected; otherwise it holds the list position of the last tapped row.
     */
    int selectPosition = -1;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View v) {
        mContext = v.getContext();
        return new BankCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String bankName = mList.get(position).getBankName();
        final BankCardViewHolder holder1 = (BankCardViewHolder) holder;
        holder1.bankNameText.setText(bankName);
        //根据银行名称显示对应的icon
        switch (bankName) {
            case "中国农业银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_nong_ye));
                break;
            case "招商银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_zhao_shang));
                break;
            case "中国银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_zhong_guo));
                break;
            case "中国建设银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_jian_she));
                break;
            case "中国工商银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_gong_shang));
                break;
            case "中国邮政储蓄银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_you_zheng));
                break;
            case "平安银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_ping_an));
                break;
            case "渤海银行":
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_bo_hai));
                break;
            default:
                holder1.bankImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bank_list_icon_1));
                break;
        }
        // Both branches set an image because holders are recycled; without the else a reused row
        // would keep an old selected mark.
        if (selectPosition == position) {
            //只有选中的position显示选中图标
            holder1.selectIcon.setImageResource(R.mipmap.selected_icon);
        } else {
            holder1.selectIcon.setImageResource(R.mipmap.no_selected_icon);
        }
        // Any value other than "1" counts as incomplete and shows the notice.
        if (!mList.get(position).getBindComplete().equals("1")) {
            //bindComplete不为1时显示bindComplete提示
            holder1.bindCompleteText.setVisibility(View.VISIBLE);
        } else {
            holder1.bindCompleteText.setVisibility(View.GONE);
        }
        String bankCardNo = mList.get(position).getBankCardNo();
        holder1.bankCardText.setText(bankCardNo);

        // The listener is replaced on each bind and captures this bind's position.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener sees the bean before selectPosition changes, and
                // notifyDataSetChanged rebinds every row so the previously selected row loses its
                // mark.
                mOnItemClickListener.onItemClick(mList.get(position));
                selectPosition = position;
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BankBean bean);
    }


    /**
     * Looks up its views by id once per holder, so each bind only sets content.
     */
    static class BankCardViewHolder extends RecyclerView.ViewHolder {
        TextView bankNameText, bindCompleteText, bankCardText;
        ImageView bankImage, selectIcon;
        RelativeLayout itemLayout;

        BankCardViewHolder(View view) {
            super(view);
            bankNameText = (TextView) view.findViewById(R.id.bankName);
            bindCompleteText = (TextView) view.findViewById(R.id.bindComplete);
            bankCardText = (TextView) view.findViewById(R.id.tv_bankcard);
            bankImage = (ImageView) view.findViewById(R.id.bankImage);
            itemLayout = (RelativeLayout) view.findViewById(R.id.layout);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_dialog_bank_list_item;
    }
}
