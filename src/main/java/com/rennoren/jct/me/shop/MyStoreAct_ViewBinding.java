/*
 * Connects MyStoreAct's fields to views found under a root view and sends clicks on six views to
 * its onViewClicked method. Every lookup is required, so the layout must already be inflated and
 * contain each id with a matching type, or construction throws. The clickable views are also kept
 * here so that unbind can detach their listeners after the activity's fields have been nulled.
 * unbind may be called once; a second call throws.
 */
package com.rennoren.jct.me.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class MyStoreAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect that the bindings were
   * already cleared.
   */
  private MyStoreAct target;

  /**
   * Held only so unbind can remove the click listeners, because the matching fields on the target
   * are nulled first and the titleback view has no field at all.
   */
  private View btnMyStoreView;
  private View btnPayCodeView;
  private View tvStoreListView;
  private View tvStoreIntroView;
  private View tvStoreNavigationView;
  private View titleBackView;

  @UiThread
  public MyStoreAct_ViewBinding(MyStoreAct target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreAct_ViewBinding(final MyStoreAct target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.ig_main = Utils.findRequiredViewAsType(source, R.id.ig_main, "field 'ig_main'", ImageView.class);
    target.ig_store_logo = Utils.findRequiredViewAsType(source, R.id.ig_store_logo, "field 'ig_store_logo'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.ll_sale_cnt = Utils.findRequiredViewAsType(source, R.id.ll_sale_cnt, "field 'll_sale_cnt'", LinearLayout.class);
    target.tv_sale_cnt = Utils.findRequiredViewAsType(source, R.id.tv_sale_cnt, "field 'tv_sale_cnt'", TextView.class);
    target.tv_goods_cnt = Utils.findRequiredViewAsType(source, R.id.tv_goods_cnt, "field 'tv_goods_cnt'", TextView.class);
    // Clickable views are looked up once and then cast, so the very view stored in the field is
    // also the one given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_my_store, "field 'btn_my_store' and method 'onViewClicked'");
    target.btn_my_store = Utils.castView(view, R.id.btn_my_store, "field 'btn_my_store'", TextView.class);
    btnMyStoreView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_code, "field 'btn_pay_code' and method 'onViewClicked'");
    target.btn_pay_code = Utils.castView(view, R.id.btn_pay_code, "field 'btn_pay_code'", TextView.class);
    btnPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_list, "field 'tv_store_list' and method 'onViewClicked'");
    target.tv_store_list = Utils.castView(view, R.id.tv_store_list, "field 'tv_store_list'", TextView.class);
    tvStoreListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_intro, "field 'tv_store_intro' and method 'onViewClicked'");
    target.tv_store_intro = Utils.castView(view, R.id.tv_store_intro, "field 'tv_store_intro'", TextView.class);
    tvStoreIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_store_list_line = Utils.findRequiredViewAsType(source, R.id.tv_store_list_line, "field 'tv_store_list_line'", TextView.class);
    target.tv_store_intro_line = Utils.findRequiredViewAsType(source, R.id.tv_store_intro_line, "field 'tv_store_intro_line'", TextView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    target.cv_intro = Utils.findRequiredViewAsType(source, R.id.cv_intro, "field 'cv_intro'", CardView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_navigation, "field 'tv_store_navigation' and method 'onViewClicked'");
    target.tv_store_navigation = Utils.castView(view, R.id.tv_store_navigation, "field 'tv_store_navigation'", TextView.class);
    tvStoreNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_store_phone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tv_store_phone'", TextView.class);
    target.tv_store_intro_1 = Utils.findRequiredViewAsType(source, R.id.tv_store_intro_1, "field 'tv_store_intro_1'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // titleback is bound only for its click; MyStoreAct has no field for it, which is why the view
    // is kept solely in titleBackView.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the target's view fields so the activity no longer holds its views, then removes the
   * listeners that hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyStoreAct target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching already-nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ig_main = null;
    target.ig_store_logo = null;
    target.tv_store_name = null;
    target.ll_sale_cnt = null;
    target.tv_sale_cnt = null;
    target.tv_goods_cnt = null;
    target.btn_my_store = null;
    target.btn_pay_code = null;
    target.tv_store_list = null;
    target.tv_store_intro = null;
    target.tv_store_list_line = null;
    target.tv_store_intro_line = null;
    target.ll_goods = null;
    target.cv_intro = null;
    target.tv_address = null;
    target.tv_store_navigation = null;
    target.tv_store_phone = null;
    target.tv_store_intro_1 = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.ll_last = null;
    target.ll_list = null;
    target.toolbar = null;

    // Detaches through the saved references, because the target's fields were nulled above and
    // titleback never had one.
    btnMyStoreView.setOnClickListener(null);
    btnMyStoreView = null;
    btnPayCodeView.setOnClickListener(null);
    btnPayCodeView = null;
    tvStoreListView.setOnClickListener(null);
    tvStoreListView = null;
    tvStoreIntroView.setOnClickListener(null);
    tvStoreIntroView = null;
    tvStoreNavigationView.setOnClickListener(null);
    tvStoreNavigationView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
