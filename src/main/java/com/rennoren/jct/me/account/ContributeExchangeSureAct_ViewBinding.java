/*
 * Connects ContributeExchangeSureAct to its layout. The constructor looks up seven text views and
 * stores them in the activity's fields, then finds the back and confirm views and routes both of
 * their clicks to onViewClicked; unbind reverses all of this. Every lookup is required, so the
 * layout must already be set when the binding is made.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ContributeExchangeSureAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding was already released.
   */
  private ContributeExchangeSureAct activity;

  private View titlebackView;

  private View btnSureView;

  @UiThread
  public ContributeExchangeSureAct_ViewBinding(ContributeExchangeSureAct activity) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ContributeExchangeSureAct_ViewBinding(final ContributeExchangeSureAct activity,
      View source) {
    this.activity = activity;

    // Each lookup throws, naming the field in its message, when the id is missing or the view has
    // another type.
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.tv_exchange_per_msg = Utils.findRequiredViewAsType(source, R.id.tv_exchange_per_msg, "field 'tv_exchange_per_msg'", TextView.class);
    activity.tv_before_amt_msg = Utils.findRequiredViewAsType(source, R.id.tv_before_amt_msg, "field 'tv_before_amt_msg'", TextView.class);
    activity.tv_service_fee_msg = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_msg, "field 'tv_service_fee_msg'", TextView.class);
    activity.tv_exchange_per = Utils.findRequiredViewAsType(source, R.id.tv_exchange_per, "field 'tv_exchange_per'", TextView.class);
    activity.tv_before_amt = Utils.findRequiredViewAsType(source, R.id.tv_before_amt, "field 'tv_before_amt'", TextView.class);
    activity.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    titlebackView = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after another one before calling
    // onViewClicked.
    titlebackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    btnSureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeExchangeSureAct activity = this.activity;
    if (activity == null) {
      // A second unbind is an error rather than a no-op.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.title = null;
    activity.tv_exchange_per_msg = null;
    activity.tv_before_amt_msg = null;
    activity.tv_service_fee_msg = null;
    activity.tv_exchange_per = null;
    activity.tv_before_amt = null;
    activity.tv_service_fee = null;

    // Listeners are removed so the views no longer hold the activity.
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
