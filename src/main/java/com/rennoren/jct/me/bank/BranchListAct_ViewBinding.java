/*
 * Binds the branch list screen's title, search box, refresh container, list and empty view into
 * the activity, and sends back-control taps to onViewClicked. The activity's listeners read these
 * fields, so they are usable only between construction and unbind. unbind runs once and leaves
 * them null, which is what the activity's null checks on recyclerView rely on.
 */
package com.rennoren.jct.me.bank;

import android.view.View;
import android.widget.EditText;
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

public class BranchListAct_ViewBinding implements Unbinder {
  private BranchListAct activity;

  private View titleBackView;

  @UiThread
  public BranchListAct_ViewBinding(BranchListAct activity) {
    // Looks views up under the decor view, so the ids may sit anywhere in the inflated
    // act_branch_list layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BranchListAct_ViewBinding(final BranchListAct activity, View source) {
    this.activity = activity;

    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.ed_bank_name = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'ed_bank_name'", EditText.class);
    // Unlike the bank list binding, this one also requires the refresh container, so the layout
    // must provide it or construction throws.
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // Debounced, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchListAct target = activity;
    // A second unbind throws, because activity is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.title = null;
    target.ed_bank_name = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
