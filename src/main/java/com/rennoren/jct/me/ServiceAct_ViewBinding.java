/*
 * Binds a ServiceAct to its layout. The constructor stores the title, the chat row, the chat id,
 * the phone label and the phone number views in the activity's fields. It then gives the back,
 * copy and dial controls debouncing click listeners that forward to onViewClicked. unbind clears
 * those fields and removes the three listeners, and it may succeed only once per binding.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ServiceAct_ViewBinding implements Unbinder {
  private ServiceAct target;

  private View viewTitleBack;

  /**
   * The copy and dial controls are not fields on the activity. These private references exist so
   * unbind can detach their listeners.
   */
  private View viewCopyWeChat;

  private View viewDialPhone;

  @UiThread
  public ServiceAct_ViewBinding(ServiceAct target) {
    // Uses the window's decor view, so the activity's content view must be set before binding or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAct_ViewBinding(final ServiceAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ll_we_chat = Utils.findRequiredViewAsType(source, R.id.ll_we_chat, "field 'll_we_chat'", LinearLayout.class);
    target.tv_we_chat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tv_we_chat'", TextView.class);
    target.tv_phone_msg = Utils.findRequiredViewAsType(source, R.id.tv_phone_msg, "field 'tv_phone_msg'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Each listener is debounced, and all three route to the same onViewClicked, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_we_chat, "method 'onViewClicked'");
    viewCopyWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dial_phone, "method 'onViewClicked'");
    viewDialPhone = view;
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
    ServiceAct target = this.target;
    // target is nulled by the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_we_chat = null;
    target.tv_we_chat = null;
    target.tv_phone_msg = null;
    target.tv_phone = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are cleared.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCopyWeChat.setOnClickListener(null);
    viewCopyWeChat = null;
    viewDialPhone.setOnClickListener(null);
    viewDialPhone = null;
  }
}
