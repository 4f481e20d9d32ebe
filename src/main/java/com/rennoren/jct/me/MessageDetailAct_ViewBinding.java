/*
 * Connects a MessageDetailAct to its layout. The constructor finds the title, the extra header
 * icon and the content text view by id and stores them in the activity's fields. It also sends
 * debounced back-button clicks to onViewClicked. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class MessageDetailAct_ViewBinding implements Unbinder {
  private MessageDetailAct target;

  private View viewTitleBack;

  @UiThread
  public MessageDetailAct_ViewBinding(MessageDetailAct target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAct_ViewBinding(final MessageDetailAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw with the field's name in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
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
    MessageDetailAct target = this.target;
    // A second call finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.tv_title = null;

    // Removing the click listener stops the back button from reaching the activity after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
