/*
 * Connects a DevelopingAct to its layout. The constructor finds the title view and the back button
 * by id, stores the title in the activity's field, and sends debounced back-button clicks to
 * onViewClicked. unbind clears both and can run only once per binding.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class DevelopingAct_ViewBinding implements Unbinder {
  private DevelopingAct target;

  private View viewTitleBack;

  @UiThread
  public DevelopingAct_ViewBinding(DevelopingAct target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopingAct_ViewBinding(final DevelopingAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopingAct target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
