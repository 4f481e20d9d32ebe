/*
 * Binds the one text field of a branch list row holder to the view with that id, checked as a
 * TextView, and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BranchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchListAdapter.ViewHolder target;

  @UiThread
  public BranchListAdapter$ViewHolder_ViewBinding(BranchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing from the row layout or is not a
    // TextView.
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_name = null;
  }
}
