/*
 * Binds the verification screen's six view fields into the activity, and routes taps on the
 * confirm button and on the back control to the same onViewClicked handler, which tells them apart
 * by id. unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.rennoren.jct.me.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class CardIdentifyAct_ViewBinding implements Unbinder {
  private CardIdentifyAct activity;

  private View confirmView;
  private View titleBackView;

  @UiThread
  public CardIdentifyAct_ViewBinding(CardIdentifyAct activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CardIdentifyAct_ViewBinding(final CardIdentifyAct activity, View source) {
    this.activity = activity;

    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.ed_real_name = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'ed_real_name'", EditText.class);
    activity.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    activity.ed_id_card = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'ed_id_card'", EditText.class);
    activity.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    View view;
    // The confirm view is both a field and a click target, so it is looked up once and then cast,
    // giving both uses the same view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    activity.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // Debouncing stops a quick double tap from posting the verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The back control has no field, so it is kept here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardIdentifyAct target = activity;
    // Any call after the first throws, because activity was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.title = null;
    target.ed_real_name = null;
    target.tv_real_name = null;
    target.ed_id_card = null;
    target.tv_id_card = null;
    target.tv_confirm = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    confirmView.setOnClickListener(null);
    confirmView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
