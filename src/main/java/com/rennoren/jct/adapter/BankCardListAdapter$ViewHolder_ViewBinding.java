/*
 * Binds the four view fields of a bank card row holder to views found by id in the row view, each
 * checked for its expected widget type. The constructor stores the holder and fills its fields,
 * and unbind hands them back as nulls. After unbind the stored target is null, so a second unbind
 * call throws instead of silently doing nothing.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardListAdapter.ViewHolder target;

  @UiThread
  public BankCardListAdapter$ViewHolder_ViewBinding(BankCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field in the given
    // description, when the id is absent from the row layout or the view is not of the requested
    // class.
    target.ig_bank_icon = Utils.findRequiredViewAsType(source, R.id.ig_bank_icon, "field 'ig_bank_icon'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListAdapter.ViewHolder target = this.target;
    // The null target marks bindings already cleared; clearing it before nulling the fields makes
    // any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_bank_icon = null;
    target.tv_bank_name = null;
    target.tv_bank_card_no = null;
    target.rl_bg = null;
  }
}
