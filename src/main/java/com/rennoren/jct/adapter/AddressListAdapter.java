/*
 * Shows a list of addresses, one card per AddressInfo, with name, phone, an area-plus-detail line
 * and a default badge. Tapping the edit icon opens the address editor activity with the address id
 * as an extra. The context is captured when a holder is created and is reused by each click
 * handler.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.AddressInfo;
import com.rennoren.jct.me.address.AddAddressAct;
import com.rennoren.jct.util.StringUtils;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressInfo> {
    Context mContext;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View v) {
        // The item view's context is kept so the click handler below can start an activity; each
        // holder creation overwrites it with the context of the new view.
        mContext = v.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AddressInfo address = mList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_address_name.setText(address.getName());
        mHolder.tv_address_tel.setText(address.getTel());
        // Area and detail are joined with two spaces, so area "X" and info "Y" show as "X  Y".
        mHolder.tv_address_info.setText(address.getArea() + "  " + address.getInfo());


        // Only the exact string "1" marks the default address; any other value, including null,
        // hides the badge with GONE so it takes no space.
        if ("1".equals(address.getIsDefault())) {
            mHolder.tv_default.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_default.setVisibility(View.GONE);
        }


        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a recycled row opens the address it now shows.
        mHolder.ig_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address without an id does not open the editor, so the tap does nothing.
                if (!StringUtils.isEmpty(address.getAddressId())) {
                    Intent intent = new Intent(mContext, AddAddressAct.class);
                    intent.putExtra("INTENT_EXTRA_ADDRESS_ID", address.getAddressId());
                    mContext.startActivity(intent);

                }
            }
        });


    }


    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_address_list_tiem;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tv_address_name;

        @BindView(R.id.tv_address_tel)
        TextView tv_address_tel;//收获人电话

        @BindView(R.id.tv_default)
        TextView tv_default;

        @BindView(R.id.tv_address_info)
        TextView tv_address_info;


        @BindView(R.id.ig_edit)
        ImageView ig_edit;


        @BindView(R.id.cv_address)
        CardView cv_address;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
