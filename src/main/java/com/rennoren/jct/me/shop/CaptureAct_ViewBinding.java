/*
 * Binds CaptureAct's scanner view and torch switch by id under a root view, and routes clicks on
 * the switch and the back control to onViewClicked. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.rennoren.jct.me.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.switchicon.SwitchIconView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.rennoren.jct.R;

public class CaptureAct_ViewBinding implements Unbinder {
  private CaptureAct target;

  /**
   * Kept so unbind can remove the switch's listener after the activity field is nulled.
   */
  private View switchLightView;

  private View titleBackView;

  @UiThread
  public CaptureAct_ViewBinding(CaptureAct target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureAct_ViewBinding(final CaptureAct target, View source) {
    this.target = target;

    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    View view;
    // One lookup supplies both the switchLight field and the click target. It throws if the view
    // is missing or is not a SwitchIconView.
    view = Utils.findRequiredView(source, R.id.switch_light, "field 'switchLight' and method 'onViewClicked'");
    target.switchLight = Utils.castView(view, R.id.switch_light, "field 'switchLight'", SwitchIconView.class);
    switchLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back control gets only a listener, with no activity field.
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
    CaptureAct target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.switchLight = null;

    // Listeners hold the activity, so they are detached before the view references are dropped.
    switchLightView.setOnClickListener(null);
    switchLightView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
