/*
 * Binds BankBinDingCodeAct's title, phone label, code input and confirm button from the layout,
 * and routes confirm and back clicks to onViewClicked. unbind clears those fields and listeners
 * and may be called only once.
 */
package com.rennoren.jct.me.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BankBinDingCodeAct_ViewBinding implements Unbinder {
  private BankBinDingCodeAct target;

  private View viewTvEnter;

  private View viewTitleback;

  @UiThread
  public BankBinDingCodeAct_ViewBinding(BankBinDingCodeAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBinDingCodeAct_ViewBinding(final BankBinDingCodeAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // tv_enter is both a field and a click target, so one lookup serves both and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onViewClicked'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    viewTvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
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
    BankBinDingCodeAct target = this.target;
    // A repeated unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.ed_code = null;
    target.tv_enter = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
