/*
 * Binds the single title text field of an area list row holder by id and type, and nulls it on
 * unbind, which throws if called again.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BranchAresListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchAresListAdapter.ViewHolder target;

  @UiThread
  public BranchAresListAdapter$ViewHolder_ViewBinding(BranchAresListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming 'title', if the row layout lacks this id or holds a view of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchAresListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
