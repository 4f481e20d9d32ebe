/*
 * Connects ShopOpenAct's layout to its field and click handler. The constructor finds the title
 * view and the two clickable views under the source root, and both clicks go to the same
 * onViewClicked, which tells them apart by id. unbind undoes this once, clearing the field and the
 * listeners so the views stop referencing the activity.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ShopOpenAct_ViewBinding implements Unbinder {
  private ShopOpenAct target;

  private View titleBackView;
  private View openShopView;

  @UiThread
  public ShopOpenAct_ViewBinding(ShopOpenAct target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpenAct_ViewBinding(final ShopOpenAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_shop, "method 'onViewClicked'");
    openShopView = view;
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
    ShopOpenAct target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    openShopView.setOnClickListener(null);
    openShopView = null;
  }
}
