/*
 * Shows a list of shops with one row per ShopInfoRsp in the inherited list: logo, name, distance
 * and address. getLayout names the row layout, getViewHolder wraps each row view in a ViewHolder
 * whose fields ButterKnife fills, and onBindViewHolder copies one item's values into those fields.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.util.GlideUtils;

public class StoreListAdapter extends BaseRecyclerAdapter<ShopInfoRsp> {
    Context mContext;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        // The context comes from the row view, not a constructor, so it is set only once a holder
        // has been created; binding needs it for image loading.
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ShopInfoRsp rsp = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // The image address is the fixed prefix followed by the logo string exactly as stored,
        // with nothing added between them.
        GlideUtils.loadImage(mContext, "http://images.example/" + rsp.getLogo(), viewHolder.ig_store_image, true);
        viewHolder.tv_store_name.setText(rsp.getShopName());

        // The distance is shown as stored with a KM suffix, e.g. 1.5 shows as 1.5KM.
        viewHolder.tv_distance.setText(rsp.getDistance() + "KM");
        viewHolder.tv_store_address.setText(rsp.getAddress());


    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_store_list_tiem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ig_store_image)
        ImageView ig_store_image;

        @BindView(R.id.tv_store_name)
        TextView tv_store_name;

        @BindView(R.id.tv_distance)
        TextView tv_distance;

        @BindView(R.id.tv_store_address)
        TextView tv_store_address;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
