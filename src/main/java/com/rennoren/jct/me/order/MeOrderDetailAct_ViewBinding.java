/*
 * Binds a MeOrderDetailAct to its layout: the constructor looks up each required view by id,
 * stores it in the activity's matching field, and wires five clickable views to the activity's one
 * onViewClicked handler. unbind later undoes all of this. The five private View fields exist only
 * so unbind can detach those click listeners. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set, and each binding may be unbound once.
 */
package com.rennoren.jct.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoren.jct.R;

/**
 * Implements Unbinder so the owning activity can release every bound view and listener with a
 * single unbind call.
 */
public class MeOrderDetailAct_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what marks the binding as already cleared.
     */
    private MeOrderDetailAct target;
    /**
     * These five fields are the click targets, kept so unbind can remove their listeners;
     * titleback and the two copy buttons are held only here, not in the activity.
     */
    private View viewCopyExpressDeliveryNo;
    private View viewCopyOrderNo;
    private View viewConfirmReceipt;
    private View viewToPay;
    private View viewTitleBack;

    @UiThread
    public MeOrderDetailAct_ViewBinding(MeOrderDetailAct target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeOrderDetailAct_ViewBinding(final MeOrderDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception whose message includes the quoted field
        // description when the id is absent or the view is not of the given class. A layout change
        // therefore surfaces here at bind time, not later as a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.ll_choose_time = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // One local is reused for each clickable lookup; its value is copied into the matching
        // private field before the next lookup overwrites it.
        View view;
        // Lookup and cast are split so the same View instance becomes both the activity's field
        // and the stored click target.
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'onViewClicked'");
        target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
        viewToPay = view;
        // ButterKnife's debouncing listener ignores further clicks until the first one has been
        // handled on the main thread, so a quick double tap on pay triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so onViewClicked has to tell them apart
                // by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.ig_icon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'ig_icon'", ImageView.class);
        target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
        target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
        target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
        target.tv_address_msg = Utils.findRequiredViewAsType(source, R.id.tv_address_msg, "field 'tv_address_msg'", TextView.class);
        target.ig_goods_main = Utils.findRequiredViewAsType(source, R.id.ig_goods_main, "field 'ig_goods_main'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_goods_amount_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount_price, "field 'tv_goods_amount_price'", TextView.class);
        target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
        target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
        target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
        target.cv_express_delivery = Utils.findRequiredViewAsType(source, R.id.cv_express_delivery, "field 'cv_express_delivery'", CardView.class);
        target.tv_express_delivery_name = Utils.findRequiredViewAsType(source, R.id.tv_express_delivery_name, "field 'tv_express_delivery_name'", TextView.class);
        target.tv_express_delivery_no = Utils.findRequiredViewAsType(source, R.id.tv_express_delivery_no, "field 'tv_express_delivery_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_receipt, "field 'tv_confirm_receipt' and method 'onViewClicked'");
        target.tv_confirm_receipt = Utils.castView(view, R.id.tv_confirm_receipt, "field 'tv_confirm_receipt'", TextView.class);
        viewConfirmReceipt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_trusteeship_msg = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_msg, "field 'tv_trusteeship_msg'", TextView.class);
        // titleback has no field in the activity, only the click binding, so its description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "method 'onViewClicked'");
        viewCopyOrderNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_express_delivery_no, "method 'onViewClicked'");
        viewCopyExpressDeliveryNo = view;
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
        MeOrderDetailAct target = this.target;
        // A second unbind throws here instead of clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first; the local copy is used for the clearing below.
        this.target = null;

        // Nulling every view field keeps the activity from holding the old view hierarchy after
        // unbind.
        target.title = null;
        target.tv_order_status = null;
        target.ll_choose_time = null;
        target.tv_day = null;
        target.tv_hour = null;
        target.tv_minute = null;
        target.tv_second = null;
        target.ll_pay = null;
        target.tv_time = null;
        target.tv_to_pay = null;
        target.ig_icon = null;
        target.tv_address_name = null;
        target.tv_address_phone = null;
        target.tv_address_info = null;
        target.tv_address_msg = null;
        target.ig_goods_main = null;
        target.tv_goods_name = null;
        target.tv_goods_price = null;
        target.tv_goods_amount_price = null;
        target.tv_total_number = null;
        target.tv_goods_number = null;
        target.tv_order_type = null;
        target.tv_remarks = null;
        target.tv_order_no = null;
        target.tv_pay_time = null;
        target.tv_delivery_time = null;
        target.tv_finish_time = null;
        target.cv_express_delivery = null;
        target.tv_express_delivery_name = null;
        target.tv_express_delivery_no = null;
        target.tv_confirm_receipt = null;
        target.tv_trusteeship_msg = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping the activity reachable.
        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewConfirmReceipt.setOnClickListener(null);
        viewConfirmReceipt = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewCopyOrderNo.setOnClickListener(null);
        viewCopyOrderNo = null;
        viewCopyExpressDeliveryNo.setOnClickListener(null);
        viewCopyExpressDeliveryNo = null;
    }
}
