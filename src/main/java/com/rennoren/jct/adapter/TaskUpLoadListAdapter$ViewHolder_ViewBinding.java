/*
 * Connects a TaskUpLoadListAdapter.ViewHolder to the seven views of an upload record row: the
 * background layout, three label text views and three value text views. The constructor resolves
 * each field from the row's root view by id and type and throws an exception naming the field when
 * either does not match. unbind nulls the holder fields so the views can be released.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class TaskUpLoadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskUpLoadListAdapter.ViewHolder target;

  @UiThread
  public TaskUpLoadListAdapter$ViewHolder_ViewBinding(TaskUpLoadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_status_msg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tv_status_msg'", TextView.class);
    target.tv_name_msg = Utils.findRequiredViewAsType(source, R.id.tv_name_msg, "field 'tv_name_msg'", TextView.class);
    target.tv_pwd_msg = Utils.findRequiredViewAsType(source, R.id.tv_pwd_msg, "field 'tv_pwd_msg'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUpLoadListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bg = null;
    target.tv_status_msg = null;
    target.tv_name_msg = null;
    target.tv_pwd_msg = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_pwd = null;
  }
}
