/*
 * Binds the views of AmountTopUpRecordAct's layout onto its fields and sends clicks from the title
 * back button and four tab rows to its onViewClicked, then undoes both on unbind. The constructor
 * finds every view under one root view, writes twelve target fields, and keeps the five clickable
 * views in its own fields so that unbind can detach their listeners later. It must be built after
 * the layout is inflated, and unbind may run only once, since a second call throws.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class AmountTopUpRecordAct_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null value is how a repeated unbind is detected.
   */
  private AmountTopUpRecordAct target;

  /**
   * Held only so unbind can remove the listener set on this view, because the activity has no
   * field for it.
   */
  private View titleBackView;
  private View tabOneView;
  private View tabTwoView;
  private View tabThreeView;
  private View tabFourView;

  @UiThread
  public AmountTopUpRecordAct_ViewBinding(AmountTopUpRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountTopUpRecordAct_ViewBinding(final AmountTopUpRecordAct target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the layout lacks that id
    // or holds a different view type, so the layout and the field declarations must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    target.tv_line_3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tv_line_3'", TextView.class);
    target.tv_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tv_title_4'", TextView.class);
    target.tv_line_4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tv_line_4'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // All five clickable views share one handler, and onViewClicked tells them apart by the view
    // passed in. The debouncing listener drops further clicks on bound views until the main loop
    // has run once after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_1, "method 'onViewClicked'");
    tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_2, "method 'onViewClicked'");
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_3, "method 'onViewClicked'");
    tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_4, "method 'onViewClicked'");
    tabFourView = view;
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
    // The field is read into a local and then cleared before anything else, so a repeated call
    // hits the null check and throws instead of clearing twice.
    AmountTopUpRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old view hierarchy be collected, and any code
    // that reads them after unbind sees null.
    target.title = null;
    target.tv_all = null;
    target.tv_line_1 = null;
    target.tv_title_2 = null;
    target.tv_line_2 = null;
    target.tv_title_3 = null;
    target.tv_line_3 = null;
    target.tv_title_4 = null;
    target.tv_line_4 = null;
    target.mSwipeLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tabOneView.setOnClickListener(null);
    tabOneView = null;
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
    tabFourView.setOnClickListener(null);
    tabFourView = null;
  }
}
