/*
 * Binds LoginAct's ten view fields and ten click targets for ButterKnife. The constructor resolves
 * each id under the given root, then casts and assigns the views the activity keeps as fields. It
 * also attaches a debounced listener to every clickable view, and each listener forwards to
 * onViewClicked. titleback, tv_agreement and tv_agreement_1 get listeners but no fields. Each
 * clickable view is also held here, so unbind can detach its listener after nulling the activity's
 * fields. unbind may run only once.
 */
package com.rennoren.jct;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private LoginAct target;

  /**
   * These references are kept apart from the activity fields, so listeners can still be removed
   * after those fields are nulled.
   */
  private View viewSmsLoginMsg;

  private View viewPwdLoginMsg;

  private View viewSendCode;

  private View viewPwdShow;

  private View viewForgotPassword;

  private View viewLogin;

  private View viewCheck;

  private View viewTitleback;

  private View viewAgreement;

  private View viewAgreement1;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // The decor view is used as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id points at each use.
    view = Utils.findRequiredView(source, R.id.tv_sms_login_msg, "field 'tv_sms_login_msg' and method 'onViewClicked'");
    // castView fails if the view is not a TextView, rather than leaving a wrong type in the field.
    target.tv_sms_login_msg = Utils.castView(view, R.id.tv_sms_login_msg, "field 'tv_sms_login_msg'", TextView.class);
    viewSmsLoginMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login_msg, "field 'tv_pwd_login_msg' and method 'onViewClicked'");
    target.tv_pwd_login_msg = Utils.castView(view, R.id.tv_pwd_login_msg, "field 'tv_pwd_login_msg'", TextView.class);
    viewPwdLoginMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are looked up and typed in one call and not kept
    // here.
    target.tv_login_msg = Utils.findRequiredViewAsType(source, R.id.tv_login_msg, "field 'tv_login_msg'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_pwd_show, "field 'ig_pwd_show' and method 'onViewClicked'");
    target.ig_pwd_show = Utils.castView(view, R.id.ig_pwd_show, "field 'ig_pwd_show'", ImageView.class);
    viewPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'onViewClicked'");
    target.tv_forgot_password = Utils.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_check, "field 'ig_check' and method 'onViewClicked'");
    target.ig_check = Utils.castView(view, R.id.ig_check, "field 'ig_check'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LoginAct has no field for titleback, so this binding holds the only reference needed to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two agreement links are click targets only; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_1, "method 'onViewClicked'");
    viewAgreement1 = view;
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
    LoginAct target = this.target;
    // A second unbind throws here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; onViewClicked must not run
    // after this.
    target.tv_sms_login_msg = null;
    target.tv_pwd_login_msg = null;
    target.tv_login_msg = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_send_code = null;
    target.ig_pwd_show = null;
    target.tv_forgot_password = null;
    target.tv_login = null;
    target.ig_check = null;

    // Each listener is an anonymous class holding the final target. Clearing it keeps the views
    // from holding the activity after unbind.
    viewSmsLoginMsg.setOnClickListener(null);
    viewSmsLoginMsg = null;
    viewPwdLoginMsg.setOnClickListener(null);
    viewPwdLoginMsg = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewAgreement1.setOnClickListener(null);
    viewAgreement1 = null;
  }
}
