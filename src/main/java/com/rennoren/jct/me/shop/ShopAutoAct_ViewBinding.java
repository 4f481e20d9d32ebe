/*
 * Binds the five views ShopAutoAct needs into its fields and routes clicks on tv_back_ingots and
 * titleback to its onViewClicked. A missing view or a wrong type throws while the binding is
 * built. unbind then clears the fields and both listeners, and it may be called only once.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class ShopAutoAct_ViewBinding implements Unbinder {
  private ShopAutoAct target;

  /**
   * Kept so unbind can remove the listeners. backIngotsView is the same object as
   * target.tv_back_ingots.
   */
  private View backIngotsView;

  private View titleBackView;

  @UiThread
  public ShopAutoAct_ViewBinding(ShopAutoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAutoAct_ViewBinding(final ShopAutoAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ig_icon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'ig_icon'", ImageView.class);
    target.ll_apply_msg = Utils.findRequiredViewAsType(source, R.id.ll_apply_msg, "field 'll_apply_msg'", LinearLayout.class);
    target.ll_auth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    // tv_back_ingots is both a field and a click target, so it is found once as a View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_ingots, "field 'tv_back_ingots' and method 'onViewClicked'");
    target.tv_back_ingots = Utils.castView(view, R.id.tv_back_ingots, "field 'tv_back_ingots'", TextView.class);
    backIngotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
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
    ShopAutoAct target = this.target;
    // this.target is nulled before anything is cleared, so a second unbind call throws here
    // instead of failing on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ig_icon = null;
    target.ll_apply_msg = null;
    target.ll_auth = null;
    target.tv_back_ingots = null;

    backIngotsView.setOnClickListener(null);
    backIngotsView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
