/*
 * Connects a FeedbackAct to its layout. The constructor finds the counter, both lists, both input
 * fields and the title by id and stores them in the activity's fields. It also sends debounced
 * clicks on the back and confirm buttons to the same onViewClicked, which tells them apart by view
 * id. unbind nulls every field, removes both listeners, and throws if called a second time.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class FeedbackAct_ViewBinding implements Unbinder {
  private FeedbackAct target;

  private View viewTitleBack;

  private View viewConfirm;

  @UiThread
  public FeedbackAct_ViewBinding(FeedbackAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAct_ViewBinding(final FeedbackAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.ed_describe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'ed_describe'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button reuses the view variable; its listener goes to the same handler as the
    // back button.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    FeedbackAct target = this.target;
    // Clearing target first makes a second unbind fail instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_number = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.ed_describe = null;
    target.ed_phone = null;

    // Removing the listeners stops them from holding the activity after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
