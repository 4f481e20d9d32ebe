/*
 * Binds MainActivity's bottom navigation bar and fragment container to its fields by view id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. A missing
 * view, or a view of the wrong type, fails at bind time through Utils. unbind may run only once: a
 * second call throws IllegalStateException.
 */
package com.rennoren.jct;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.pager_bottom_tab = Utils.findRequiredViewAsType(source, R.id.pager_bottom_tab, "field 'pager_bottom_tab'", BottomNavigationView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_bottom_tab = null;
    target.frameLayout = null;
  }
}
