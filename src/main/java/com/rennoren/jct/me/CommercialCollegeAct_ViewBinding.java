/*
 * Binds CommercialCollegeAct's title, its three cards and their lists, and the empty layout. It
 * then puts debounced click listeners on the back view and the three "see more" views, each
 * passing the clicked view to onViewClicked, which tells them apart by id. unbind reverses this:
 * it nulls the eight view fields, detaches the four listeners and drops the stored views. A second
 * unbind throws.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;
import com.rennoren.jct.uiview.EmptyLayout;

public class CommercialCollegeAct_ViewBinding implements Unbinder {
  private CommercialCollegeAct target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; they are not
   * fields of the activity.
   */
  private View titleBackView;

  private View seeMore1View;

  private View seeMore2View;

  private View seeMore3View;

  @UiThread
  public CommercialCollegeAct_ViewBinding(CommercialCollegeAct target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialCollegeAct_ViewBinding(final CommercialCollegeAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is of another class, so
    // the layout must contain all eight views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cv_video = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cv_video'", CardView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.cv_image = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cv_image'", CardView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.cv_advertorial = Utils.findRequiredViewAsType(source, R.id.cv_advertorial, "field 'cv_advertorial'", CardView.class);
    target.rv_advertorial = Utils.findRequiredViewAsType(source, R.id.rv_advertorial, "field 'rv_advertorial'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_1, "method 'onViewClicked'");
    seeMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_see_more_2 is bound in id order here, but onViewClicked maps it to type 3, not 2.
    view = Utils.findRequiredView(source, R.id.tv_see_more_2, "method 'onViewClicked'");
    seeMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_3, "method 'onViewClicked'");
    seeMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialCollegeAct target = this.target;
    // A null target means unbind already ran; copying it to a local first lets the fields below
    // still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cv_video = null;
    target.rv_video = null;
    target.cv_image = null;
    target.rv_image = null;
    target.cv_advertorial = null;
    target.rv_advertorial = null;
    target.empty_layout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, and nulling the
    // stored views releases the view tree.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    seeMore1View.setOnClickListener(null);
    seeMore1View = null;
    seeMore2View.setOnClickListener(null);
    seeMore2View = null;
    seeMore3View.setOnClickListener(null);
    seeMore3View = null;
  }
}
