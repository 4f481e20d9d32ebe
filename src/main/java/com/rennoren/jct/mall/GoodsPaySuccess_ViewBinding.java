/*
 * Connects GoodsPaySuccess to its layout. The title text view is stored in the activity, and three
 * click targets get debounced listeners that all call onViewClicked, which separates them by id.
 * unbind releases everything and may run only once.
 */
package com.rennoren.jct.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class GoodsPaySuccess_ViewBinding implements Unbinder {
  private GoodsPaySuccess target;

  /**
   * Held only so that unbind can detach the listeners; the activity has no fields for these three
   * views.
   */
  private View titleBackView;

  private View tvBackMallView;

  private View tvOrderView;

  @UiThread
  public GoodsPaySuccess_ViewBinding(GoodsPaySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPaySuccess_ViewBinding(final GoodsPaySuccess target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws IllegalStateException naming onViewClicked if the id is not in the
    // window, so every id in the activity's click list must exist in the layout.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_mall, "method 'onViewClicked'");
    tvBackMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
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
    GoodsPaySuccess target = this.target;
    // A second call throws here rather than failing on the already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvBackMallView.setOnClickListener(null);
    tvBackMallView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
