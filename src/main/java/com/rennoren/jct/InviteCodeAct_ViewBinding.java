/*
 * Connects an InviteCodeAct to its layout for ButterKnife. The constructor looks up the title text
 * and the invite-code input by id and stores them on the activity. It also attaches debounced
 * click listeners to the back button and the confirm button, and both forward to the activity's
 * onViewClicked. unbind nulls those activity fields and detaches both listeners; a second call
 * throws.
 */
package com.rennoren.jct;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteCodeAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
   */
  private InviteCodeAct target;

  /**
   * The activity keeps no field for the back view, so it is stored here only so unbind can remove
   * its listener.
   */
  private View viewTitleback;

  private View viewCertain;

  @UiThread
  public InviteCodeAct_ViewBinding(InviteCodeAct target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's window can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeAct_ViewBinding(final InviteCodeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ed_invite_code = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'ed_invite_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    // The debounced listener collapses rapid repeated taps, so onViewClicked is not fired twice by
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certain, "method 'onViewClicked'");
    viewCertain = view;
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
    InviteCodeAct target = this.target;
    // Guards against unbinding twice, which would otherwise null out fields and listeners that no
    // longer belong to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ed_invite_code = null;

    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
    viewCertain.setOnClickListener(null);
    viewCertain = null;
  }
}
