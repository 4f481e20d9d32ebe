/*
 * Binds the thirteen view fields of a MeOrderListAdapter.ViewHolder to children of one order row,
 * and releases them in unbind. Twelve of the views are looked up as TextView or ImageView. The
 * price block is looked up as a LinearLayout, because the adapter only toggles its visibility.
 * After unbind, the holder's fields are null, and the same binding instance cannot be unbound
 * again.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class MeOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeOrderListAdapter.ViewHolder target;

  @UiThread
  public MeOrderListAdapter$ViewHolder_ViewBinding(MeOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class. So a
    // layout lacking any one of these ids fails at bind time, not later when the adapter touches
    // the view.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.ig_goods_main = Utils.findRequiredViewAsType(source, R.id.ig_goods_main, "field 'ig_goods_main'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.tv_time_msg = Utils.findRequiredViewAsType(source, R.id.tv_time_msg, "field 'tv_time_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // The declared class must match the view in the layout. A LinearLayout id bound as some other
    // class would throw here.
    target.ll_order_price = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'll_order_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: once target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_order_status = null;
    target.ig_goods_main = null;
    target.tv_goods_name = null;
    target.tv_order_type = null;
    target.tv_goods_number = null;
    target.tv_goods_price = null;
    target.tv_order_price = null;
    target.tv_receipt = null;
    target.tv_time_msg = null;
    target.tv_time = null;
    target.tv_pay = null;
    target.ll_order_price = null;
  }
}
