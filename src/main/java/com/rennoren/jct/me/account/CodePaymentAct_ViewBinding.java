/*
 * Wires CodePaymentAct to its layout: the constructor looks up each required view under a root
 * view, assigns the ones the activity declares as fields, and gives six of them debounced click
 * listeners that all forward to the activity's onViewClicked. The six clickable views are also
 * kept here so that unbind can detach their listeners and clear the activity's fields.
 * Construction must come after the activity's content view is set, and unbind may run only once
 * per instance.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class CodePaymentAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private CodePaymentAct target;

  /**
   * Held only so unbind can remove the listeners; the activity has no field for the last four of
   * these views.
   */
  private View igCodePayView;
  private View cvCertificateView;
  private View titleBackView;
  private View saveImageView;
  private View copyPhoneView;
  private View payView;

  @UiThread
  public CodePaymentAct_ViewBinding(CodePaymentAct target) {
    // Uses the window's decor view as the search root, so any view inflated into the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodePaymentAct_ViewBinding(final CodePaymentAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if no view with this id exists under source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ig_code_pay, "field 'ig_code_pay' and method 'onViewClicked'");
    // Fails with an exception if the view is not an ImageView.
    target.ig_code_pay = Utils.castView(view, R.id.ig_code_pay, "field 'ig_code_pay'", ImageView.class);
    igCodePayView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the previous one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_service_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tv_service_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_certificate, "field 'cv_certificate' and method 'onViewClicked'");
    target.cv_certificate = Utils.castView(view, R.id.cv_certificate, "field 'cv_certificate'", CardView.class);
    cvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ig_certificate = Utils.findRequiredViewAsType(source, R.id.ig_certificate, "field 'ig_certificate'", ImageView.class);
    target.ig_certificate_icon = Utils.findRequiredViewAsType(source, R.id.ig_certificate_icon, "field 'ig_certificate_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_image, "method 'onViewClicked'");
    saveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_service_phone, "method 'onViewClicked'");
    copyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    payView = view;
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
    CodePaymentAct target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ig_code_pay = null;
    target.tv_pay_amount = null;
    target.tv_service_phone = null;
    target.cv_certificate = null;
    target.ig_certificate = null;
    target.ig_certificate_icon = null;

    // Removing each listener drops the anonymous class's hold on the activity, so the activity is
    // not kept alive through its views.
    igCodePayView.setOnClickListener(null);
    igCodePayView = null;
    cvCertificateView.setOnClickListener(null);
    cvCertificateView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
    copyPhoneView.setOnClickListener(null);
    copyPhoneView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
