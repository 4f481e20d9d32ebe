/*
 * Binds the views of the TaskAct screen to the activity's fields and wires the back control to the
 * activity's click handler. Either constructor runs the lookups; the one-argument form searches
 * the window's decor view. The target and the back view are kept so that unbind() can clear every
 * bound field and detach the listener, and it may run only once.
 */
package com.rennoren.jct.me.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;
import com.youth.banner.Banner;

public class TaskAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private TaskAct target;

  /**
   * Kept only so unbind() can remove the click listener it installed.
   */
  private View titleBackView;

  @UiThread
  public TaskAct_ViewBinding(TaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAct_ViewBinding(final TaskAct target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view is
    // of another type, so a layout change surfaces here and not later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.mall_banner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mall_banner'", Banner.class);
    target.rl_task_list = Utils.findRequiredViewAsType(source, R.id.rl_task_list, "field 'rl_task_list'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_task_list_1 = Utils.findRequiredViewAsType(source, R.id.rl_task_list_1, "field 'rl_task_list_1'", RelativeLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    View view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps, so the back handler is not run twice by a
    // double tap.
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
    TaskAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cardView = null;
    target.mall_banner = null;
    target.rl_task_list = null;
    target.recyclerView = null;
    target.rl_task_list_1 = null;
    target.recyclerView2 = null;
    target.empty_layout = null;

    // Clearing the listener drops the anonymous class's reference to the activity once its views
    // are released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
