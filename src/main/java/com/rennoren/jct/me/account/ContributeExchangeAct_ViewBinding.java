/*
 * Connects ContributeExchangeAct's four view fields to its layout and forwards clicks on the back
 * arrow, the all button and the confirm button to the activity's onViewClicked. The clickable
 * views have no fields on the activity, so they are kept here for unbind, which clears the fields,
 * detaches the listeners and can be called once.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ContributeExchangeAct_ViewBinding implements Unbinder {
  private ContributeExchangeAct target;

  private View titleBackView;
  private View tvAllView;
  private View tvConfirmView;

  @UiThread
  public ContributeExchangeAct_ViewBinding(ContributeExchangeAct target) {
    // The decor view root means the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeExchangeAct_ViewBinding(final ContributeExchangeAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if the view is missing or is not an EditText, so a layout change that drops or
    // retypes it fails at bind time.
    target.ed_number = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'ed_number'", EditText.class);
    target.tv_exchange_per_str = Utils.findRequiredViewAsType(source, R.id.tv_exchange_per_str, "field 'tv_exchange_per_str'", TextView.class);
    target.tv_exchange_number = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tv_exchange_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // ButterKnife's debounce ignores a click that comes before the main thread has handled the
    // previous one, so a fast double tap on confirm cannot run onViewClicked twice in a row.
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
    ContributeExchangeAct target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ed_number = null;
    target.tv_exchange_per_str = null;
    target.tv_exchange_number = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
