/*
 * Binds AboutUsAct's title and message text views, and puts a debounced click listener on the
 * title-back view that calls onViewClicked. unbind undoes all of this and throws if it is called a
 * second time.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  private View titleBackView;

  @UiThread
  public AboutUsAct_ViewBinding(AboutUsAct target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAct target = this.target;
    // Copying the target to a local and then nulling the field makes any later call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_msg = null;

    // Detaching the listener stops the anonymous listener from holding on to the activity after
    // unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
