/*
 * Binds the order-list activity's view fields to views looked up by id under one root view, and
 * sends clicks on five tab containers and the back control to the activity's single onViewClicked
 * handler. The constructor does all lookups at once, so the layout must already be in place when
 * it runs. unbind reverses this by nulling every field and detaching every listener. After that
 * the binding cannot be used again.
 */
package com.rennoren.jct.me.order;

import android.view.View;
import android.widget.RelativeLayout;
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

public class MeOrderListAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private MeOrderListAct target;

  /**
   * Each clickable view is kept here as well as in the activity so that unbind can still reach it
   * to remove its listener after the activity fields are cleared.
   */
  private View rlTab1View;

  private View rlTab2View;

  private View rlTab3View;

  private View rlTab4View;

  private View rlTab5View;

  /**
   * The back control has no activity field, so this reference is the only handle used to detach
   * its listener.
   */
  private View titleBackView;

  @UiThread
  public MeOrderListAct_ViewBinding(MeOrderListAct target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeOrderListAct_ViewBinding(final MeOrderListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, and its description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_tab_1, "field 'rl_tab_1' and method 'onViewClicked'");
    target.rl_tab_1 = Utils.castView(view, R.id.rl_tab_1, "field 'rl_tab_1'", RelativeLayout.class);
    rlTab1View = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, then
    // passes the tapped view on so the activity can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each tab has three text views bound after its container: a label, a line view and a count
    // view.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_all_number = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tv_all_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_2, "field 'rl_tab_2' and method 'onViewClicked'");
    target.rl_tab_2 = Utils.castView(view, R.id.rl_tab_2, "field 'rl_tab_2'", RelativeLayout.class);
    rlTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_stay_pay = Utils.findRequiredViewAsType(source, R.id.tv_stay_pay, "field 'tv_stay_pay'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_stay_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_stay_pay_number, "field 'tv_stay_pay_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_3, "field 'rl_tab_3' and method 'onViewClicked'");
    target.rl_tab_3 = Utils.castView(view, R.id.rl_tab_3, "field 'rl_tab_3'", RelativeLayout.class);
    rlTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_stay_deliver = Utils.findRequiredViewAsType(source, R.id.tv_stay_deliver, "field 'tv_stay_deliver'", TextView.class);
    target.tv_line_3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tv_line_3'", TextView.class);
    target.tv_stay_deliver_number = Utils.findRequiredViewAsType(source, R.id.tv_stay_deliver_number, "field 'tv_stay_deliver_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_4, "field 'rl_tab_4' and method 'onViewClicked'");
    target.rl_tab_4 = Utils.castView(view, R.id.rl_tab_4, "field 'rl_tab_4'", RelativeLayout.class);
    rlTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_stay_receive = Utils.findRequiredViewAsType(source, R.id.tv_stay_receive, "field 'tv_stay_receive'", TextView.class);
    target.tv_line_4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tv_line_4'", TextView.class);
    target.tv_stay_receive_number = Utils.findRequiredViewAsType(source, R.id.tv_stay_receive_number, "field 'tv_stay_receive_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_5, "field 'rl_tab_5' and method 'onViewClicked'");
    target.rl_tab_5 = Utils.castView(view, R.id.rl_tab_5, "field 'rl_tab_5'", RelativeLayout.class);
    rlTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_finished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tv_finished'", TextView.class);
    target.tv_line_5 = Utils.findRequiredViewAsType(source, R.id.tv_line_5, "field 'tv_line_5'", TextView.class);
    target.tv_finished_number = Utils.findRequiredViewAsType(source, R.id.tv_finished_number, "field 'tv_finished_number'", TextView.class);
    // The refresh wrapper, list and empty-state view are bound as plain fields with no click
    // handling.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    // Only a listener is attached here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderListAct target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after it is unbound.
    target.title = null;
    target.rl_tab_1 = null;
    target.tv_all = null;
    target.tv_line_1 = null;
    target.tv_all_number = null;
    target.rl_tab_2 = null;
    target.tv_stay_pay = null;
    target.tv_line_2 = null;
    target.tv_stay_pay_number = null;
    target.rl_tab_3 = null;
    target.tv_stay_deliver = null;
    target.tv_line_3 = null;
    target.tv_stay_deliver_number = null;
    target.rl_tab_4 = null;
    target.tv_stay_receive = null;
    target.tv_line_4 = null;
    target.tv_stay_receive_number = null;
    target.rl_tab_5 = null;
    target.tv_finished = null;
    target.tv_line_5 = null;
    target.tv_finished_number = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    // The listeners capture the activity, so they are removed before the stored views are dropped.
    rlTab1View.setOnClickListener(null);
    rlTab1View = null;

    rlTab2View.setOnClickListener(null);
    rlTab2View = null;

    rlTab3View.setOnClickListener(null);
    rlTab3View = null;

    rlTab4View.setOnClickListener(null);
    rlTab4View = null;

    rlTab5View.setOnClickListener(null);
    rlTab5View = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
