/*
 * Ties ContributeExchangeSuccessAct to its layout: two plain text fields are assigned, the left
 * and right buttons are both assigned and made clickable, and the back arrow is made clickable
 * without a field. All three listeners forward to onViewClicked, and unbind clears the fields and
 * listeners once.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ContributeExchangeSuccessAct_ViewBinding implements Unbinder {
  private ContributeExchangeSuccessAct target;

  private View tvLeftView;
  private View tvRightView;
  /**
   * The back arrow has no field on the activity, so this is unbind's only reference to it.
   */
  private View titleBackView;

  @UiThread
  public ContributeExchangeSuccessAct_ViewBinding(ContributeExchangeSuccessAct target) {
    // Search starts at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeExchangeSuccessAct_ViewBinding(final ContributeExchangeSuccessAct target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tv_success_msg'", TextView.class);
    // One lookup serves both the field and the listener; it throws if the id is absent, and
    // castView below throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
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
    ContributeExchangeSuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any repeated unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.tv_success_msg = null;
    target.tv_left = null;
    target.tv_right = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
