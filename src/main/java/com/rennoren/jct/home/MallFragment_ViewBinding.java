/*
 * Connects MallFragment to its inflated layout. The constructor finds each required view by id,
 * type-checks it and assigns it to the fragment's field. It also attaches a debouncing click
 * listener that calls onViewClicked for the scroll text, the search card and the eight category
 * tiles. The clickable views are held here so unbind can detach their listeners. unbind runs once
 * after construction: it nulls the fragment's view fields and these holders, and a second call
 * throws.
 */
package com.rennoren.jct.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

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
import com.rennoren.jct.uiview.ScrollTextView;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MallFragment target;

  /**
   * The click-target holders below exist only so unbind can remove their listeners; the search
   * card and tiles have no field in the fragment.
   */
  private View viewSearch;

  private View viewScrollMsg;

  private View viewClassify1;

  private View viewClassify2;

  private View viewClassify3;

  private View viewClassify4;

  private View viewClassify5;

  private View viewClassify6;

  private View viewClassify7;

  private View viewClassify8;

  /**
   * Each findRequired lookup fails with a message naming the field when the id is missing or the
   * view has the wrong type. A layout change therefore fails here instead of leaving a null field.
   */
  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.mall_banner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mall_banner'", Banner.class);
    target.cv_sys_message = Utils.findRequiredViewAsType(source, R.id.cv_sys_message, "field 'cv_sys_message'", CardView.class);
    // tv_scroll_msg is both a field and a click target, so it is found once and then cast, and
    // that one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_scroll_msg, "field 'tv_scroll_msg' and method 'onViewClicked'");
    target.tv_scroll_msg = Utils.castView(view, R.id.tv_scroll_msg, "field 'tv_scroll_msg'", ScrollTextView.class);
    viewScrollMsg = view;
    // The debouncing listener drops a second tap that arrives too soon after the first, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.recyclerView_mall = Utils.findRequiredViewAsType(source, R.id.recyclerView_mall, "field 'recyclerView_mall'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
    // The search card and the tiles are click-only: each is found by id and kept in a local
    // holder, and none is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.cv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_1, "method 'onViewClicked'");
    viewClassify1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_2, "method 'onViewClicked'");
    viewClassify2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_3, "method 'onViewClicked'");
    viewClassify3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_4, "method 'onViewClicked'");
    viewClassify4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_5, "method 'onViewClicked'");
    viewClassify5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_6, "method 'onViewClicked'");
    viewClassify6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_7, "method 'onViewClicked'");
    viewClassify7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_8, "method 'onViewClicked'");
    viewClassify8 = view;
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
    MallFragment target = this.target;
    // A null target means unbind already ran; throwing stops the holders below from being cleared
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view hierarchy.
    target.cardView = null;
    target.mall_banner = null;
    target.cv_sys_message = null;
    target.tv_scroll_msg = null;
    target.viewFlipper = null;
    target.toolbar = null;
    target.empty_layout = null;
    target.recyclerView_mall = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.ll_last = null;

    // Each listener is removed before its holder is nulled, which detaches the fragment from views
    // that may outlive this binding.
    viewScrollMsg.setOnClickListener(null);
    viewScrollMsg = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClassify1.setOnClickListener(null);
    viewClassify1 = null;
    viewClassify2.setOnClickListener(null);
    viewClassify2 = null;
    viewClassify3.setOnClickListener(null);
    viewClassify3 = null;
    viewClassify4.setOnClickListener(null);
    viewClassify4 = null;
    viewClassify5.setOnClickListener(null);
    viewClassify5 = null;
    viewClassify6.setOnClickListener(null);
    viewClassify6 = null;
    viewClassify7.setOnClickListener(null);
    viewClassify7 = null;
    viewClassify8.setOnClickListener(null);
    viewClassify8 = null;
  }
}
