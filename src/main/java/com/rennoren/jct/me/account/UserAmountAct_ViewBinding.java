/*
 * Binds an UserAmountAct's three text fields and routes clicks on three views to its
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * activity window's decor view. The two-argument one searches any given root. Each click goes
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind can run
 * once per instance; a second call throws.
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

public class UserAmountAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private UserAmountAct target;

  /**
   * Click-only views get no field on the activity, so they are kept here for unbind to detach
   * their listeners.
   */
  private View titlebackView;

  private View rlContributeView;

  private View rlIntegralBenefitView;

  @UiThread
  public UserAmountAct_ViewBinding(UserAmountAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAmountAct_ViewBinding(final UserAmountAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a TextView; the string names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_contribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tv_contribute'", TextView.class);
    target.tv_integral_benefit = Utils.findRequiredViewAsType(source, R.id.tv_integral_benefit, "field 'tv_integral_benefit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures target, so the view keeps the activity reachable until the
        // listener is removed in unbind.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contribute, "method 'onViewClicked'");
    rlContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_benefit, "method 'onViewClicked'");
    rlIntegralBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAmountAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind hit the check above and throw.
    this.target = null;

    target.title = null;
    target.tv_contribute = null;
    target.tv_integral_benefit = null;

    // Detaching listeners drops the captured target reference from views that may outlive the
    // activity.
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    rlContributeView.setOnClickListener(null);
    rlContributeView = null;
    rlIntegralBenefitView.setOnClickListener(null);
    rlIntegralBenefitView = null;
  }
}
