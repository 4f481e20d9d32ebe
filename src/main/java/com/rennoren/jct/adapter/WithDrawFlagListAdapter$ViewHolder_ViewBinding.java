package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class WithDrawFlagListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawFlagListAdapter.ViewHolder target;

  @UiThread
  public WithDrawFlagListAdapter$ViewHolder_ViewBinding(WithDrawFlagListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_check_flag = Utils.findRequiredViewAsType(source, R.id.tv_check_flag, "field 'tv_check_flag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawFlagListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_check_flag = null;
  }
}
