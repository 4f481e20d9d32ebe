/*
 * Wires the four views of a store list row into a StoreListAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by id in the row's root view and stores it in the
 * holder; unbind drops the holder and nulls those fields.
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

public class StoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.ViewHolder target;

  @UiThread
  public StoreListAdapter$ViewHolder_ViewBinding(StoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has another type.
    target.ig_store_image = Utils.findRequiredViewAsType(source, R.id.ig_store_image, "field 'ig_store_image'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_store_image = null;
    target.tv_store_name = null;
    target.tv_distance = null;
    target.tv_store_address = null;
  }
}
