/*
 * Wires PayCodeAct's title, phone, code input and confirm button fields to their layout views.
 * Clicks on both the confirm and back buttons go to one onViewClicked, which tells them apart by
 * view id. unbind clears those fields and both listeners, and throws if called a second time.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class PayCodeAct_ViewBinding implements Unbinder {
  private PayCodeAct target;

  private View viewTitleback;

  private View viewTvEnter;

  @UiThread
  public PayCodeAct_ViewBinding(PayCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCodeAct_ViewBinding(final PayCodeAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // The confirm view is looked up once and used for both the field, through castView, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onViewClicked'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    // Kept, like viewTitleback, so unbind can detach the listener after the activity field is
    // nulled.
    viewTvEnter = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before the activity's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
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
    PayCodeAct target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.ed_code = null;
    target.tv_enter = null;

    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
