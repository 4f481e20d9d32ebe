/*
 * Binds AccountManagementAct's title, its two row layouts as an array, and debounced click
 * listeners on the back view and both rows, all passing the clicked view to onViewClicked. unbind
 * nulls the two fields, removes the three listeners and drops the stored views. Calling unbind
 * twice throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AccountManagementAct_ViewBinding implements Unbinder {
  private AccountManagementAct target;

  private View titleBackView;

  /**
   * item1 and item2 are each looked up twice: once here for the click listener and again below as
   * entries of linearLayouts.
   */
  private View item1View;

  private View item2View;

  @UiThread
  public AccountManagementAct_ViewBinding(AccountManagementAct target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementAct_ViewBinding(final AccountManagementAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arrayFilteringNull keeps argument order and drops nulls. Both lookups are required, so
    // neither is null here and the array always holds item1 then item2.
    target.linearLayouts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item1, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.item2, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.linearLayouts = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
  }
}
