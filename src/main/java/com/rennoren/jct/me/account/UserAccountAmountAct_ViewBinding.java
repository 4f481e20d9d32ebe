/*
 * Ties UserAccountAmountAct's view fields to its layout and its back view to onViewClicked, and
 * undoes both in unbind. The constructor fills twelve fields: text views, layouts, an image, the
 * bill list, the empty-state view and the scroll container. All of them are required, so a missing
 * id or wrong view type stops construction with an exception. The back view is the only one given
 * a click listener here; the activity wires its scroll listeners itself in initView. unbind may
 * run only once per binding.
 */
package com.rennoren.jct.me.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class UserAccountAmountAct_ViewBinding implements Unbinder {
  /**
   * Bound activity, held until unbind; null afterwards marks the binding as released.
   */
  private UserAccountAmountAct activity;

  /**
   * Kept so that unbind can remove its listener.
   */
  private View titlebackView;

  @UiThread
  public UserAccountAmountAct_ViewBinding(UserAccountAmountAct activity) {
    // Searches the whole window, starting from its decor view, for every id.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountAmountAct_ViewBinding(final UserAccountAmountAct activity, View source) {
    this.activity = activity;

    // Each view must match the declared class, such as EmptyLayout for empty_layout and
    // NestedScrollView for nestedScrollView, or the lookup throws with the field named in the
    // message.
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.frame_top_transparent_black = Utils.findRequiredViewAsType(source, R.id.frame_top_transparent_black, "field 'frame_top_transparent_black'", FrameLayout.class);
    activity.tv_contribute_amt = Utils.findRequiredViewAsType(source, R.id.tv_contribute_amt, "field 'tv_contribute_amt'", TextView.class);
    activity.tv_lock_contribute_amt = Utils.findRequiredViewAsType(source, R.id.tv_lock_contribute_amt, "field 'tv_lock_contribute_amt'", TextView.class);
    activity.tv_fund_contribute_amt = Utils.findRequiredViewAsType(source, R.id.tv_fund_contribute_amt, "field 'tv_fund_contribute_amt'", TextView.class);
    activity.tv_fund_contribute_amt_msg = Utils.findRequiredViewAsType(source, R.id.tv_fund_contribute_amt_msg, "field 'tv_fund_contribute_amt_msg'", TextView.class);
    activity.ll_contribute = Utils.findRequiredViewAsType(source, R.id.ll_contribute, "field 'll_contribute'", LinearLayout.class);
    activity.ig_user_amount_top = Utils.findRequiredViewAsType(source, R.id.ig_user_amount_top, "field 'ig_user_amount_top'", ImageView.class);
    activity.ll_user_amount_banner = Utils.findRequiredViewAsType(source, R.id.ll_user_amount_banner, "field 'll_user_amount_banner'", LinearLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    activity.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    titlebackView = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    // Quick repeated clicks are dropped by the debouncing listener before onViewClicked runs.
    titlebackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountAmountAct activity = this.activity;
    if (activity == null) {
      // Calling unbind twice throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Each field is nulled so the activity stops referring to its views; touching one after unbind
    // throws NullPointerException.
    activity.title = null;
    activity.frame_top_transparent_black = null;
    activity.tv_contribute_amt = null;
    activity.tv_lock_contribute_amt = null;
    activity.tv_fund_contribute_amt = null;
    activity.tv_fund_contribute_amt_msg = null;
    activity.ll_contribute = null;
    activity.ig_user_amount_top = null;
    activity.ll_user_amount_banner = null;
    activity.recyclerView = null;
    activity.empty_layout = null;
    activity.nestedScrollView = null;

    // Removing the listener drops the view's reference to the activity before the view field
    // itself is cleared.
    titlebackView.setOnClickListener(null);
    titlebackView = null;
  }
}
