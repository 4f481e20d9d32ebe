/*
 * Wires SplashAct's skip progress view and splash container to its fields by id. Clicks on the
 * skip view go to onViewClicked through a debouncing listener, which drops rapid repeat taps. The
 * skip view is kept in skipView so unbind can detach its listener. unbind then clears every
 * reference, and it throws IllegalStateException if called twice.
 */
package com.rennoren.jct;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.uiview.CircleTextProgressbar;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  private View skipView;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(final SplashAct target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the tvSkip field and the click binding. castView fails if the
    // view is not a CircleTextProgressbar.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", CircleTextProgressbar.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.splashContainer = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
