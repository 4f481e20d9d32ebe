/*
 * Binds the four text fields of a top-up record row holder to views looked up by id in the row
 * view, and clears them on unbind. A lookup throws if a view is missing or has the wrong type.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AmountTopUpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmountTopUpRecordAdapter.ViewHolder target;

  @UiThread
  public AmountTopUpRecordAdapter$ViewHolder_ViewBinding(AmountTopUpRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountTopUpRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call fail at the null check
    // above.
    this.target = null;

    target.tv_auth = null;
    target.tv_amount = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
  }
}
