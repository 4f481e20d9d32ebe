/*
 * Binds a PaymentPwdAct to its layout. The constructor looks up the title, the code input, the
 * send-code label and the two password inputs by resource id, and stores them in the activity's
 * fields. It then attaches debouncing click listeners to the send-code label, the back button and
 * the confirm button, and each listener forwards to the activity's onViewClicked. unbind clears
 * those fields and removes the three listeners, and it may succeed only once per binding.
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

public class PaymentPwdAct_ViewBinding implements Unbinder {
  private PaymentPwdAct target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view also sits in the
   * activity's tv_send_code field.
   */
  private View viewSendCode;

  private View viewTitleBack;

  private View viewConfirm;

  @UiThread
  public PaymentPwdAct_ViewBinding(PaymentPwdAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPwdAct_ViewBinding(final PaymentPwdAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // The send-code view is fetched once as a plain View so that one instance serves both the
    // typed field and the click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_set_pwd = Utils.findRequiredViewAsType(source, R.id.ed_set_pwd, "field 'ed_set_pwd'", EditText.class);
    target.ed_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.ed_confirm_pwd, "field 'ed_confirm_pwd'", EditText.class);
    // The back and confirm views get listeners only and are not stored on the activity. The
    // private fields are their only references.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPwdAct target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ed_code = null;
    target.tv_send_code = null;
    target.ed_set_pwd = null;
    target.ed_confirm_pwd = null;

    // Removing each listener drops the anonymous class's reference to the activity. The view
    // reference is then nulled as well.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
