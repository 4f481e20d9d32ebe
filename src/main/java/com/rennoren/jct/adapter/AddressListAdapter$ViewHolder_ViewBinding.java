/*
 * Binds the six view fields of an address-list row holder to views found by id in the row's root
 * view, and clears them again on unbind. The constructor fills every field or fails, and unbind
 * nulls them all and may run only once per binding.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested type, so
    // a layout that drops one of these views fails here when the holder is built.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_tel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tv_address_tel'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
    target.ig_edit = Utils.findRequiredViewAsType(source, R.id.ig_edit, "field 'ig_edit'", ImageView.class);
    target.cv_address = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cv_address'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address_name = null;
    target.tv_address_tel = null;
    target.tv_default = null;
    target.tv_address_info = null;
    target.ig_edit = null;
    target.cv_address = null;
  }
}
