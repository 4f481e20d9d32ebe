/*
 * Butter Knife binding for BankBranchAct. The constructor assigns the title, area and branch text
 * views into the activity. It also connects four clickable views (back, area row, branch row and
 * confirm) to the single onViewClicked through debouncing listeners. Each clickable view is kept
 * in a field so that unbind can remove its listener. unbind also nulls the activity's view fields.
 */
package com.rennoren.jct.me.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class BankBranchAct_ViewBinding implements Unbinder {
  private BankBranchAct target;

  private View titlebackView;

  private View llAresView;

  private View llBranchView;

  private View tvConfirmView;

  @UiThread
  public BankBranchAct_ViewBinding(BankBranchAct target) {
    // Searches from the window's decor view; any missing id makes the lookup throw rather than
    // leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBranchAct_ViewBinding(final BankBranchAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_ares = Utils.findRequiredViewAsType(source, R.id.tv_ares, "field 'tv_ares'", TextView.class);
    target.tv_branch_name = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tv_branch_name'", TextView.class);
    // All four click targets share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ares, "method 'onViewClicked'");
    llAresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch, "method 'onViewClicked'");
    llBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    BankBranchAct target = this.target;
    // Nulling target before the cleanup makes a repeated unbind throw instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_ares = null;
    target.tv_branch_name = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
    llAresView.setOnClickListener(null);
    llAresView = null;
    llBranchView.setOnClickListener(null);
    llBranchView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
