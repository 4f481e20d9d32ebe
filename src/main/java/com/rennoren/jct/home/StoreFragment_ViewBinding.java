package com.rennoren.jct.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View viewIgBanner;

  private View viewLlDistance;

  private View viewTvShopJoin;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.cv_search = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'cv_search'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ig_banner, "field 'ig_banner' and method 'onViewClicked'");
    target.ig_banner = Utils.castView(view, R.id.ig_banner, "field 'ig_banner'", ImageView.class);
    viewIgBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ig_distance = Utils.findRequiredViewAsType(source, R.id.ig_distance, "field 'ig_distance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onViewClicked'");
    viewLlDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_join, "method 'onViewClicked'");
    viewTvShopJoin = view;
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
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;
    target.cv_search = null;
    target.ig_banner = null;
    target.ig_distance = null;

    viewIgBanner.setOnClickListener(null);
    viewIgBanner = null;
    viewLlDistance.setOnClickListener(null);
    viewLlDistance = null;
    viewTvShopJoin.setOnClickListener(null);
    viewTvShopJoin = null;
  }
}
