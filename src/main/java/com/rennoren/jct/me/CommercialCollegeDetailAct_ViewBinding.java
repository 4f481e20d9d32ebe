/*
 * Connects CommercialCollegeDetailAct to its layout: it finds required views by id and assigns
 * them to the activity's fields. It also routes taps on the back and share views to onViewClicked
 * through debouncing listeners. unbind undoes both, and a second call throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class CommercialCollegeDetailAct_ViewBinding implements Unbinder {
  private CommercialCollegeDetailAct target;

  private View titlebackView;

  private View otherView;

  @UiThread
  public CommercialCollegeDetailAct_ViewBinding(CommercialCollegeDetailAct target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialCollegeDetailAct_ViewBinding(final CommercialCollegeDetailAct target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    // The debouncing listener drops taps that follow one another too quickly, so one press cannot
    // trigger a finish or open a second share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    otherView = view;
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
    CommercialCollegeDetailAct target = this.target;
    // Clearing target first makes unbind one-shot: the second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_title = null;
    target.images = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
