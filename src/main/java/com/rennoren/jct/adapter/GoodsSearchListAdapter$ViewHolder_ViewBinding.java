/*
 * Binds the single text view of a GoodsSearchListAdapter.ViewHolder by id from the item view, and
 * unbind clears it. A second unbind throws because the target reference is cleared first.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class GoodsSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSearchListAdapter.ViewHolder target;

  @UiThread
  public GoodsSearchListAdapter$ViewHolder_ViewBinding(GoodsSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: a missing view fails with an exception naming the field.
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_name = null;
  }
}
