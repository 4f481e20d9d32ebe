/*
 * Binds an AddAddressAct's eight form views and routes clicks from five views to its
 * onViewClicked. Views that are both a field and a click target are found once, then cast into the
 * field, and their error message names both uses. The back arrow only gets a listener. unbind
 * nulls every field, detaches every listener and may run only once.
 */
package com.rennoren.jct.me.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class AddAddressAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private AddAddressAct target;

  /**
   * These five references exist so unbind can detach each view's click listener.
   */
  private View otherView;

  private View tvAreaView;

  private View rbDefaultView;

  private View tvAddAddressView;

  private View titlebackView;

  @UiThread
  public AddAddressAct_ViewBinding(AddAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressAct_ViewBinding(final AddAddressAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is missing; the string names both the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView. The same view is then kept for the
    // listener and stored on the activity.
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These edit fields get no listener, so the plain typed lookup is enough.
    target.ed_address_name = Utils.findRequiredViewAsType(source, R.id.ed_address_name, "field 'ed_address_name'", EditText.class);
    target.ed_address_phone = Utils.findRequiredViewAsType(source, R.id.ed_address_phone, "field 'ed_address_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_address_info = Utils.findRequiredViewAsType(source, R.id.ed_address_info, "field 'ed_address_info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_default, "field 'rb_default' and method 'onViewClicked'");
    // Bound as a RadioButton, since the activity sets its checked state directly.
    target.rb_default = Utils.castView(view, R.id.rb_default, "field 'rb_default'", RadioButton.class);
    rbDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onViewClicked'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow is click-only, with no field on the activity, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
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
    AddAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail at the guard above.
    this.target = null;

    // All eight activity fields are nulled, so touching a view after unbind fails with a
    // NullPointerException.
    target.title = null;
    target.other = null;
    target.ed_address_name = null;
    target.ed_address_phone = null;
    target.tv_area = null;
    target.ed_address_info = null;
    target.rb_default = null;
    target.tv_add_address = null;

    // Each anonymous listener captures the activity, and removing them releases that reference
    // from the views.
    otherView.setOnClickListener(null);
    otherView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    rbDefaultView.setOnClickListener(null);
    rbDefaultView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    titlebackView.setOnClickListener(null);
    titlebackView = null;
  }
}
