/*
 * Butter Knife binding for BankCardListAct. The constructor assigns the title, refresh layout,
 * recycler view and empty layout into the activity. It also connects the back and add-card views
 * to onViewClicked through debouncing listeners. The two clickable views are kept in fields so
 * that unbind can remove their listeners. unbind also nulls the activity's four view fields, which
 * is what the activity's recyclerView null checks observe.
 */
package com.rennoren.jct.me.bank;

import android.view.View;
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

public class BankCardListAct_ViewBinding implements Unbinder {
  private BankCardListAct target;

  private View titlebackView;

  private View tvAddBankView;

  @UiThread
  public BankCardListAct_ViewBinding(BankCardListAct target) {
    // Binds against the whole decor view; each listed id must exist there or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListAct_ViewBinding(final BankCardListAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    // The recycler view's item taps are handled by the adapter's listener, so only the two
    // toolbar-style views are bound here.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    tvAddBankView = view;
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
    BankCardListAct target = this.target;
    // Nulling target first makes unbind single-use; a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty_layout = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
  }
}
