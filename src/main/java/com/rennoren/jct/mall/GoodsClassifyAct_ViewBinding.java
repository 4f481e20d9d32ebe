/*
 * Binds GoodsClassifyAct's view fields from a root view and connects the three sort tabs and the
 * back button to its onViewClicked. The constructor looks up each view by id, assigns it to the
 * target's field and keeps its own references to the clickable views. unbind uses those references
 * to clear the target's fields and remove the click listeners. It can run only once per binding.
 */
package com.rennoren.jct.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class GoodsClassifyAct_ViewBinding implements Unbinder {
  private GoodsClassifyAct target;

  /**
   * Kept here, apart from the target's fields, so unbind can detach listeners, including the back
   * button's, which has no field on the target.
   */
  private View viewCompositeType;

  private View viewSalesType;

  private View viewPriceType;

  private View viewTitleback;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required-view lookups fail.
   */
  @UiThread
  public GoodsClassifyAct_ViewBinding(GoodsClassifyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyAct_ViewBinding(final GoodsClassifyAct target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout or has the wrong type,
    // so a layout change surfaces here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_composite_type, "field 'tv_composite_type' and method 'onViewClicked'");
    target.tv_composite_type = Utils.castView(view, R.id.tv_composite_type, "field 'tv_composite_type'", TextView.class);
    viewCompositeType = view;
    // DebouncingOnClickListener drops a repeat click that arrives immediately after the one
    // before, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_type, "field 'tv_sales_type' and method 'onViewClicked'");
    target.tv_sales_type = Utils.castView(view, R.id.tv_sales_type, "field 'tv_sales_type'", TextView.class);
    viewSalesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_type, "field 'll_price_type' and method 'onViewClicked'");
    target.ll_price_type = Utils.castView(view, R.id.ll_price_type, "field 'll_price_type'", LinearLayout.class);
    viewPriceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_price_msg = Utils.findRequiredViewAsType(source, R.id.tv_price_msg, "field 'tv_price_msg'", TextView.class);
    target.ig_price_icon = Utils.findRequiredViewAsType(source, R.id.ig_price_icon, "field 'ig_price_icon'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    // The back button is only wired for clicks; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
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
    GoodsClassifyAct target = this.target;
    // Nulling target first makes a second unbind throw, rather than touching listeners that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_composite_type = null;
    target.tv_sales_type = null;
    target.ll_price_type = null;
    target.tv_price_msg = null;
    target.ig_price_icon = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    viewCompositeType.setOnClickListener(null);
    viewCompositeType = null;
    viewSalesType.setOnClickListener(null);
    viewSalesType = null;
    viewPriceType.setOnClickListener(null);
    viewPriceType = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
