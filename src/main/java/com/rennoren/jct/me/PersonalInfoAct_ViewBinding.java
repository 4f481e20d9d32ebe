/*
 * Binds a PersonalInfoAct to its layout. The constructor stores the title and avatar views, then
 * gives the back button, the avatar row and the two item rows debouncing click listeners that
 * forward to onViewClicked. Last, it collects the two rows into the activity's linearLayouts
 * array. unbind clears the three activity fields and removes all four listeners, and it may
 * succeed only once.
 */
package com.rennoren.jct.me;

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

public class PersonalInfoAct_ViewBinding implements Unbinder {
  private PersonalInfoAct target;

  private View viewTitleBack;

  private View viewUserImage;

  /**
   * item1 and item2 are each looked up twice: once here for the listener, and again below as an
   * element of linearLayouts.
   */
  private View viewItem1;

  private View viewItem2;

  @UiThread
  public PersonalInfoAct_ViewBinding(PersonalInfoAct target) {
    // Uses the window's decor view, so the activity's content view must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoAct_ViewBinding(final PersonalInfoAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ig_user_image = Utils.findRequiredViewAsType(source, R.id.ig_user_image, "field 'ig_user_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_image, "method 'onViewClicked'");
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order item1, item2 sets the indices that initView pairs with its title and message
    // arrays. Required lookups fail rather than return null, so the null filter keeps both
    // entries.
    target.linearLayouts = Utils.arrayFilteringNull(new LinearLayout[]{
        Utils.findRequiredViewAsType(source, R.id.item1, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.item2, "field 'linearLayouts'", LinearLayout.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoAct target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ig_user_image = null;
    target.linearLayouts = null;

    // Clearing each listener drops the anonymous class's reference to the activity before the view
    // reference is nulled.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
  }
}
