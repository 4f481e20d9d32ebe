/*
 * Binds CodePaymentAutoAct's title field and routes clicks on its two back controls to
 * onViewClicked through debounced listeners; unbind reverses this and may run only once.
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

public class CodePaymentAutoAct_ViewBinding implements Unbinder {
  private CodePaymentAutoAct target;

  private View titleBackView;
  /**
   * Neither clickable view has a field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View tvBackIngotsView;

  @UiThread
  public CodePaymentAutoAct_ViewBinding(CodePaymentAutoAct target) {
    // Searches from the window's decor view, so this form must be used after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodePaymentAutoAct_ViewBinding(final CodePaymentAutoAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_ingots, "method 'onViewClicked'");
    tvBackIngotsView = view;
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
    CodePaymentAutoAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching listeners releases the anonymous classes that capture the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvBackIngotsView.setOnClickListener(null);
    tvBackIngotsView = null;
  }
}
