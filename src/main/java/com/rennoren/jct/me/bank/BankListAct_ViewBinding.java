/*
 * Binds the bank list screen's title, search box, list and empty view into the activity's fields,
 * and sends taps on the back control to the activity's onViewClicked handler. The constructor does
 * all lookups at once. unbind reverses them and may run only once, after which the activity's view
 * fields are null.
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

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class BankListAct_ViewBinding implements Unbinder {
  private BankListAct activity;

  private View titleBackView;

  @UiThread
  public BankListAct_ViewBinding(BankListAct activity) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's inflated layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BankListAct_ViewBinding(final BankListAct activity, View source) {
    this.activity = activity;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // and the field types must change together.
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.ed_bank_name = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'ed_bank_name'", EditText.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a quick
    // double press reaches onViewClicked once.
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
    BankListAct target = activity;
    // Clearing activity first marks the binding as spent, so a second unbind throws here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.title = null;
    target.ed_bank_name = null;
    target.recyclerView = null;
    target.empty_layout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
