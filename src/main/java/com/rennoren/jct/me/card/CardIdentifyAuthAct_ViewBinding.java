/*
 * Connects a CardIdentifyAuthAct to its layout and later disconnects it. The constructor looks up
 * four views into the activity's fields. It also attaches debounced click listeners to three other
 * views, and each listener forwards the tapped view to the activity's onViewClicked. unbind
 * reverses both steps and can succeed only once for a given binding object.
 */
package com.rennoren.jct.me.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class CardIdentifyAuthAct_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CardIdentifyAuthAct target;

  /**
   * Click source views are held only so unbind can detach their listeners.
   */
  private View titlebackView;

  private View backIngotsView;

  private View authView;

  @UiThread
  public CardIdentifyAuthAct_ViewBinding(CardIdentifyAuthAct target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardIdentifyAuthAct_ViewBinding(final CardIdentifyAuthAct target, View source) {
    this.target = target;

    View view;
    // Required lookups: the quoted text names the member that needed the view, for use in the
    // error raised when the id is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ig_icon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'ig_icon'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_auth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    // The debouncing base class collapses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_ingots, "method 'onViewClicked'");
    backIngotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardIdentifyAuthAct target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ig_icon = null;
    target.tv_msg = null;
    target.ll_auth = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    backIngotsView.setOnClickListener(null);
    backIngotsView = null;
    authView.setOnClickListener(null);
    authView = null;
  }
}
