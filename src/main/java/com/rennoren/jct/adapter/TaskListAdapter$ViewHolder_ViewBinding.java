/*
 * Fills the five view fields of a TaskListAdapter.ViewHolder from a task row's root view,
 * including the action button text view and the row's background layout, and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type, so the row layout
 * must define all five ids.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", TextView.class);
    target.tv_task_number = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tv_task_number'", TextView.class);
    target.tv_additional = Utils.findRequiredViewAsType(source, R.id.tv_additional, "field 'tv_additional'", TextView.class);
    target.jobBtn = Utils.findRequiredViewAsType(source, R.id.jobBtn, "field 'jobBtn'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // unbind works once per binding: target is nulled first, so a second call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskName = null;
    target.tv_task_number = null;
    target.tv_additional = null;
    target.jobBtn = null;
    target.ll_bg = null;
  }
}
