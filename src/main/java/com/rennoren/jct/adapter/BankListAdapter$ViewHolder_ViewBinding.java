/*
 * Binds the bank name text and bank icon fields of a bank list row holder to views looked up by id
 * and type in the row view. unbind nulls both fields and the stored target, so calling it a second
 * time throws IllegalStateException.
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

public class BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.ViewHolder target;

  @UiThread
  public BankListAdapter$ViewHolder_ViewBinding(BankListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field.
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.ig_bank_icon = Utils.findRequiredViewAsType(source, R.id.ig_bank_icon, "field 'ig_bank_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_name = null;
    target.ig_bank_icon = null;
  }
}
