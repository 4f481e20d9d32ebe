/*
 * Binds the six view fields of a MallListAdapter.ViewHolder to children of a row view, and clears
 * them again in unbind. The constructor looks up each view by resource id and expected class.
 * unbind may run only once per instance, because it drops its target reference on the first call.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class MallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallListAdapter.ViewHolder target;

  @UiThread
  public MallListAdapter$ViewHolder_ViewBinding(MallListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.ig_goods_main = Utils.findRequiredViewAsType(source, R.id.ig_goods_main, "field 'ig_goods_main'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_sale_cnt = Utils.findRequiredViewAsType(source, R.id.tv_sale_cnt, "field 'tv_sale_cnt'", TextView.class);
    target.tv_pre_per_str = Utils.findRequiredViewAsType(source, R.id.tv_pre_per_str, "field 'tv_pre_per_str'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_goods_main = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_original_price = null;
    target.tv_sale_cnt = null;
    target.tv_pre_per_str = null;
  }
}
