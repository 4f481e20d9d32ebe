package com.rennoren.jct;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordAct_ViewBinding implements Unbinder {
  private ForgotPasswordAct target;

  private View viewSendCode;

  private View viewTitleBack;

  private View viewConfirm;

  @UiThread
  public ForgotPasswordAct_ViewBinding(ForgotPasswordAct target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordAct_ViewBinding(final ForgotPasswordAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // tv_send_code is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot fire two sends
    // or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_set_pwd = Utils.findRequiredViewAsType(source, R.id.ed_set_pwd, "field 'ed_set_pwd'", EditText.class);
    target.ed_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_pwd, "field 'ed_confirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any re-entry hits the exception above.
    this.target = null;

    target.title = null;
    target.ed_phone = null;
    target.ed_code = null;
    target.tv_send_code = null;
    target.ed_set_pwd = null;
    target.ed_confirm_pwd = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
