/*
 * Fills the title, time and trade amount TextViews of a ShopWalletBillListAdapter.ViewHolder from
 * its row view and nulls them on unbind. A missing or mistyped view makes the constructor throw.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ShopWalletBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopWalletBillListAdapter.ViewHolder target;

  @UiThread
  public ShopWalletBillListAdapter$ViewHolder_ViewBinding(ShopWalletBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_trade_amt = Utils.findRequiredViewAsType(source, R.id.tv_trade_amt, "field 'tv_trade_amt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWalletBillListAdapter.ViewHolder target = this.target;
    // unbind works once; after it the target is null, and a repeat call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_trade_amt = null;
  }
}
