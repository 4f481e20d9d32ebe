/*
 * Binds ShopWalletAct's six view fields and its back-button click to views under the given root.
 * unbind reverses this exactly once. The fields set here are the ones initView and the network
 * callbacks write to, and they are null again after unbind.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class ShopWalletAct_ViewBinding implements Unbinder {
  private ShopWalletAct target;

  private View titleBackView;

  @UiThread
  public ShopWalletAct_ViewBinding(ShopWalletAct target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWalletAct_ViewBinding(final ShopWalletAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.frame_top_transparent_black = Utils.findRequiredViewAsType(source, R.id.frame_top_transparent_black, "field 'frame_top_transparent_black'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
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
    ShopWalletAct target = this.target;
    // A second call finds target already null and throws, because the first call cleared it before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener removes the references that this binding and the back
    // button hold to the activity.
    target.title = null;
    target.tv_amount = null;
    target.frame_top_transparent_black = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.nestedScrollView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
