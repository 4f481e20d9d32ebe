/*
 * Butter Knife binding for BankBinDingSuccessAct. The constructor finds the two text views and
 * stores them in the activity's fields. It also routes the back and confirm views to the
 * activity's onViewClicked through debouncing listeners, and keeps those views so that unbind can
 * detach them later. unbind nulls the activity's fields, removes both listeners and drops its own
 * references.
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

public class BankBinDingSuccessAct_ViewBinding implements Unbinder {
  private BankBinDingSuccessAct target;

  private View titlebackView;

  private View tvEnterView;

  @UiThread
  public BankBinDingSuccessAct_ViewBinding(BankBinDingSuccessAct target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content; findRequiredView throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBinDingSuccessAct_ViewBinding(final BankBinDingSuccessAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    tvEnterView = view;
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
    BankBinDingSuccessAct target = this.target;
    // Clearing target first makes unbind single-use; a second call fails here instead of
    // dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_msg = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
