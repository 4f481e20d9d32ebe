/*
 * Connects UpdateUserNameAct to its layout. It assigns the title, the save text view and the
 * nickname input to the activity's fields, and sends clicks on the save view and the back arrow to
 * onViewClicked through debouncing listeners. unbind clears them and may be called only once.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class UpdateUserNameAct_ViewBinding implements Unbinder {
  private UpdateUserNameAct target;

  private View viewOther;

  private View viewTitleBack;

  @UiThread
  public UpdateUserNameAct_ViewBinding(UpdateUserNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserNameAct_ViewBinding(final UpdateUserNameAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The save view is both a field and a click target, so it is looked up once, cast to TextView
    // for the field, and kept in viewOther for unbind.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
    viewTitleBack = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserNameAct target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.ed_user_name = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
