/*
 * Connects AddBankCard's fields to its layout. Clicks on the back button, delete action, bank
 * picker, branch picker and add button all go to the activity's one onViewClicked. A view that is
 * both a field and a click target is found once, cast to TextView and also kept in its own view
 * field so unbind can detach its listener. unbind then clears all fields and may run only once.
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

public class AddBankCard_ViewBinding implements Unbinder {
  private AddBankCard target;

  private View viewOther;

  private View viewTvBankBranchName;

  private View viewTvAddBankCard;

  private View viewTvBankName;

  private View viewTitleback;

  @UiThread
  public AddBankCard_ViewBinding(AddBankCard target) {
    // The decor view serves as the lookup root, so this must run after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCard_ViewBinding(final AddBankCard target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView fails when the id is missing, and castView fails when the found view is not
    // a TextView. A layout change that drops or retypes one of these views therefore surfaces at
    // binding time.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    viewOther = view;
    // Each listener debounces repeated clicks and forwards the view, so onViewClicked dispatches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onViewClicked'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    viewTvBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_bank_card_no = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_no, "field 'ed_bank_card_no'", EditText.class);
    target.ed_payee_name = Utils.findRequiredViewAsType(source, R.id.ed_payee_name, "field 'ed_payee_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_branch_name, "field 'tv_bank_branch_name' and method 'onViewClicked'");
    target.tv_bank_branch_name = Utils.castView(view, R.id.tv_bank_branch_name, "field 'tv_bank_branch_name'", TextView.class);
    viewTvBankBranchName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tv_add_bank_card' and method 'onViewClicked'");
    target.tv_add_bank_card = Utils.castView(view, R.id.tv_add_bank_card, "field 'tv_add_bank_card'", TextView.class);
    viewTvAddBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ed_card and ed_bank_phone are bound as TextView, matching their field types in AddBankCard.
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'ed_card'", TextView.class);
    target.ed_bank_phone = Utils.findRequiredViewAsType(source, R.id.ed_bank_phone, "field 'ed_bank_phone'", TextView.class);
    // The back button has no field; its view is kept only so unbind can remove its listener.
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
    AddBankCard target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.tv_bank_name = null;
    target.ed_bank_card_no = null;
    target.ed_payee_name = null;
    target.tv_bank_branch_name = null;
    target.tv_add_bank_card = null;
    target.ed_card = null;
    target.ed_bank_phone = null;

    // Removing each listener drops the handler that captures the activity, so the views no longer
    // keep it reachable.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewTvBankName.setOnClickListener(null);
    viewTvBankName = null;
    viewTvBankBranchName.setOnClickListener(null);
    viewTvBankBranchName = null;
    viewTvAddBankCard.setOnClickListener(null);
    viewTvAddBankCard = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
