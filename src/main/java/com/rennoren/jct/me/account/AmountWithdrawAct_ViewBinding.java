/*
 * Binds AmountWithdrawAct's layout views onto its fields and sends clicks from the bank label,
 * confirm button, title back button and "all" button to its onViewClicked, and unbind clears those
 * fields and listeners. tv_bank and tv_confirm_withdraw are both fields and click targets, so for
 * each of them a single lookup serves both uses and is cast to TextView afterwards. It must be
 * built after the layout exists, and a second unbind throws.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AmountWithdrawAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there rejects a second call.
   */
  private AmountWithdrawAct target;

  /**
   * These four views are held so unbind can remove their listeners. The back and "all" views have
   * no field on the activity, so this is the only reference to them.
   */
  private View tvBankView;
  private View tvConfirmWithdrawView;
  private View titleBackView;
  private View tvAllView;

  @UiThread
  public AmountWithdrawAct_ViewBinding(AmountWithdrawAct target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountWithdrawAct_ViewBinding(final AmountWithdrawAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The description names both the field and the method, so an exception for a missing id
    // mentions each use.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onViewClicked'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    tvBankView = view;
    // All four listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_withdraw_amt = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_amt, "field 'ed_withdraw_amt'", EditText.class);
    target.tv_min_minWithdraw_amt = Utils.findRequiredViewAsType(source, R.id.tv_min_minWithdraw_amt, "field 'tv_min_minWithdraw_amt'", TextView.class);
    target.tv_user_amount = Utils.findRequiredViewAsType(source, R.id.tv_user_amount, "field 'tv_user_amount'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tv_confirm_withdraw' and method 'onViewClicked'");
    target.tv_confirm_withdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'tv_confirm_withdraw'", TextView.class);
    tvConfirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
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
    AmountWithdrawAct target = this.target;
    // The local copy is checked and the field cleared first, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_bank = null;
    target.ed_withdraw_amt = null;
    target.tv_min_minWithdraw_amt = null;
    target.tv_user_amount = null;
    target.tv_fee = null;
    target.tv_confirm_withdraw = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvConfirmWithdrawView.setOnClickListener(null);
    tvConfirmWithdrawView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
