/*
 * Binds a WithdrawSuccessAct's title, icon and message views, and routes clicks on the back arrow
 * and return button to its onViewClicked. The views are looked up under the window's decor view or
 * a given root. Missing ids or wrong view types throw at construction. unbind nulls the activity
 * fields and detaches both listeners, and it may run only once.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class WithdrawSuccessAct_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind; the null is what makes a second unbind throw.
   */
  private WithdrawSuccessAct target;

  private View titlebackView;

  /**
   * Kept only so unbind can remove this view's click listener, since the activity has no field for
   * it.
   */
  private View tvBackIngotsView;

  @UiThread
  public WithdrawSuccessAct_ViewBinding(WithdrawSuccessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessAct_ViewBinding(final WithdrawSuccessAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType throws if the view is missing or is not an ImageView, naming the
    // field in the message.
    target.ig_icon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'ig_icon'", ImageView.class);
    target.tv_success_msg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tv_success_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    // Repeat taps within ButterKnife's debounce window are dropped before onViewClicked is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_ingots, "method 'onViewClicked'");
    tvBackIngotsView = view;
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
    WithdrawSuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any repeat call.
    this.target = null;

    target.title = null;
    target.ig_icon = null;
    target.tv_success_msg = null;

    // Removing the listeners also releases the activity captured by each anonymous listener.
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    tvBackIngotsView.setOnClickListener(null);
    tvBackIngotsView = null;
  }
}
