/*
 * Binds the title, title note, time and amount text views of a bill row to a
 * UserBillListAdapter.ViewHolder and releases them on unbind. Each lookup must find a TextView
 * with that id in the row, or construction throws an exception naming the field; unbind throws if
 * the holder was already released.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class UserBillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBillListAdapter.ViewHolder target;

  @UiThread
  public UserBillListAdapter$ViewHolder_ViewBinding(UserBillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_msg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tv_title_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_trade_amt = Utils.findRequiredViewAsType(source, R.id.tv_trade_amt, "field 'tv_trade_amt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title_msg = null;
    target.tv_time = null;
    target.tv_trade_amt = null;
  }
}
