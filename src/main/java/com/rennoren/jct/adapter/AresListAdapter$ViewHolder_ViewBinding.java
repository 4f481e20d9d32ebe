/*
 * Binds the single title text view of an area-list row holder by id and nulls it on unbind; the
 * lookup fails if the view is missing or not a TextView, and a second unbind throws.
 */
package com.rennoren.jct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AresListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AresListAdapter.ViewHolder target;

  @UiThread
  public AresListAdapter$ViewHolder_ViewBinding(AresListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AresListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
