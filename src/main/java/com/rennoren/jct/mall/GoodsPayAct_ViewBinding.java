/*
 * Binds the order payment layout to GoodsPayAct. The constructor resolves each id from the window
 * and stores the views in the activity's fields. It puts debounced click listeners on the address
 * picker, the address row, the back arrow, the minus and plus buttons and the submit button, and
 * each listener forwards to onViewClicked. unbind must run once; afterwards the view fields are
 * null and the six listeners are removed.
 */
package com.rennoren.jct.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

public class GoodsPayAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the binding as released.
   */
  private GoodsPayAct target;

  /**
   * Each of these six fields keeps a click-target view only so that unbind can detach its
   * listener.
   */
  private View tvSelectAddressView;

  private View rlAddressView;

  private View titleBackView;

  private View tvReduceView;

  private View tvAddView;

  private View tvSubOrderView;

  @UiThread
  public GoodsPayAct_ViewBinding(GoodsPayAct target) {
    // With this constructor the lookups search the whole decor view, so the activity's layout must
    // already be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayAct_ViewBinding(final GoodsPayAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_select_address is both a field and a click target. One lookup supplies the view for the
    // listener, a cast supplies the typed field, and the error text names both uses if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onViewClicked'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    tvSelectAddressView = view;
    // All six handlers call the one onViewClicked, which therefore branches on the view id. The
    // debouncing listener drops any other bound click until the main thread has handled this one,
    // so two quick taps in the same frame reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address row follows the same pattern: a single lookup serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // has another class, so a renamed or retyped widget in the layout fails at bind time.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
    target.ig_back_gary = Utils.findRequiredViewAsType(source, R.id.ig_back_gary, "field 'ig_back_gary'", ImageView.class);
    target.tv_address_msg = Utils.findRequiredViewAsType(source, R.id.tv_address_msg, "field 'tv_address_msg'", TextView.class);
    target.tv_trusteeship_msg = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_msg, "field 'tv_trusteeship_msg'", TextView.class);
    target.ig_goods_main = Utils.findRequiredViewAsType(source, R.id.ig_goods_main, "field 'ig_goods_main'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_per_amt = Utils.findRequiredViewAsType(source, R.id.tv_per_amt, "field 'tv_per_amt'", TextView.class);
    target.tv_per_amt_msg = Utils.findRequiredViewAsType(source, R.id.tv_per_amt_msg, "field 'tv_per_amt_msg'", TextView.class);
    target.tv_goods_amount_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount_price, "field 'tv_goods_amount_price'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.ed_describe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'ed_describe'", EditText.class);
    target.cv_describe = Utils.findRequiredViewAsType(source, R.id.cv_describe, "field 'cv_describe'", CardView.class);
    target.rb_trusteeship = Utils.findRequiredViewAsType(source, R.id.rb_trusteeship, "field 'rb_trusteeship'", CheckBox.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.bankPay = Utils.findRequiredViewAsType(source, R.id.bankPay, "field 'bankPay'", RadioButton.class);
    target.balancePay = Utils.findRequiredViewAsType(source, R.id.balancePay, "field 'balancePay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // titleback, tv_reduce, tv_add and tv_sub_order are looked up only as click targets; only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_order, "method 'onViewClicked'");
    tvSubOrderView = view;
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
    GoodsPayAct target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout, and any activity code that
    // reads them after unbind sees null.
    target.title = null;
    target.tv_select_address = null;
    target.rl_address = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_info = null;
    target.ig_back_gary = null;
    target.tv_address_msg = null;
    target.tv_trusteeship_msg = null;
    target.ig_goods_main = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_number = null;
    target.tv_per_amt = null;
    target.tv_per_amt_msg = null;
    target.tv_goods_amount_price = null;
    target.tv_total = null;
    target.tv_total_number = null;
    target.tv_shop_name = null;
    target.ed_describe = null;
    target.cv_describe = null;
    target.rb_trusteeship = null;
    target.alipay = null;
    target.bankPay = null;
    target.balancePay = null;
    target.radioGroup = null;

    // Each listener is detached before its field is cleared, because the anonymous listeners
    // capture target and would keep the activity reachable from any view that outlives the
    // binding.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubOrderView.setOnClickListener(null);
    tvSubOrderView = null;
  }
}
