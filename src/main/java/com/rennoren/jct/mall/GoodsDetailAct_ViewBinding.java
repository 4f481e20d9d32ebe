/*
 * Wires the goods detail layout to GoodsDetailAct. The constructor looks up each view by id,
 * stores it in the activity's fields, and attaches debounced click listeners to the shop row, the
 * bank icon and the buy button; all three forward to onViewClicked. unbind reverses this exactly
 * once, nulling the fields and detaching the listeners.
 */
package com.rennoren.jct.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.Vp2IndicatorView;

public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding; unbind clears it, and a null value marks the binding as
   * already released.
   */
  private GoodsDetailAct target;

  /**
   * This and the next two fields keep the click-target views only so that unbind can remove their
   * listeners.
   */
  private View rlShopView;

  private View igBankView;

  private View tvBuyView;

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    // Uses the activity's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another class, so a layout change fails at bind time.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_today_stock = Utils.findRequiredViewAsType(source, R.id.tv_goods_today_stock, "field 'tv_goods_today_stock'", TextView.class);
    target.ig_goods_main = Utils.findRequiredViewAsType(source, R.id.ig_goods_main, "field 'ig_goods_main'", ImageView.class);
    target.tv_goods_detail_msg = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_msg, "field 'tv_goods_detail_msg'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Vp2IndicatorView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", LinearLayout.class);
    target.tv_pre_amt = Utils.findRequiredViewAsType(source, R.id.tv_pre_amt, "field 'tv_pre_amt'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_goods_address = Utils.findRequiredViewAsType(source, R.id.tv_goods_address, "field 'tv_goods_address'", TextView.class);
    target.tv_shop_msg = Utils.findRequiredViewAsType(source, R.id.tv_shop_msg, "field 'tv_shop_msg'", TextView.class);
    // line is bound as a plain View with no cast, so any widget type is accepted for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // rl_shop is both a field and a click target, so it is looked up once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rl_shop' and method 'onViewClicked'");
    target.rl_shop = Utils.castView(view, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    rlShopView = view;
    // Each handler calls the single onViewClicked, which has to tell views apart by id; the
    // debouncing listener drops further clicks on any bound view until the main thread has handled
    // this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ig_store_logo = Utils.findRequiredViewAsType(source, R.id.ig_store_logo, "field 'ig_store_logo'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_goods_cnt = Utils.findRequiredViewAsType(source, R.id.tv_goods_cnt, "field 'tv_goods_cnt'", TextView.class);
    target.tv_pre_per_str = Utils.findRequiredViewAsType(source, R.id.tv_pre_per_str, "field 'tv_pre_per_str'", TextView.class);
    // ig_bank and tv_buy are bound only as click targets, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ig_bank, "method 'onViewClicked'");
    igBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    tvBuyView = view;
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
    GoodsDetailAct target = this.target;
    // A second unbind fails here instead of reaching the listener fields after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_today_stock = null;
    target.ig_goods_main = null;
    target.tv_goods_detail_msg = null;
    target.viewPager2 = null;
    target.indicator = null;
    target.images = null;
    target.tv_pre_amt = null;
    target.tv_original_price = null;
    target.tv_shop_name = null;
    target.tv_goods_address = null;
    target.tv_shop_msg = null;
    target.line = null;
    target.rl_shop = null;
    target.ig_store_logo = null;
    target.tv_store_name = null;
    target.tv_goods_cnt = null;
    target.tv_pre_per_str = null;

    // The anonymous listeners capture target, so detaching them stops any view that outlives the
    // binding from keeping the activity reachable.
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    igBankView.setOnClickListener(null);
    igBankView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
