/*
 * Shows one order, loaded by the id passed in the intent, and lets the user act on it according to
 * its status. Each onResume fetches the order, stores it in orderBean and renders it through
 * setOrderData. That method shows status-specific sections and starts up to two one-second
 * countdowns, one for the pickup time and one for the payment deadline. Paying runs in order:
 * check that a payment password exists, show the password dialog, then send the payment request.
 * Confirming receipt uses a confirmation dialog followed by a separate request. Both timers are
 * cancelled in onDestroy.
 */
package com.rennoren.jct.me.order;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.OrderBean;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.dialog.PasswordDialog;
import com.rennoren.jct.me.PaymentPwdAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.PayReq;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TimeUtil;
import com.rennoren.jct.util.ToastUtils;

/**
 * 我的订单详情
 */
public class MeOrderDetailAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    /**
     * Read once in initParam and sent as-is by both the detail and confirm-receipt requests.
     */
    String orderId;

    @BindView(R.id.ig_icon)
    ImageView ig_icon;

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;


    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @BindView(R.id.tv_order_type)
    TextView tv_order_type;

    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address_info)
    TextView tv_address_info;
    @BindView(R.id.tv_address_msg)
    TextView tv_address_msg;
    @BindView(R.id.tv_trusteeship_msg)
    TextView tv_trusteeship_msg;

    @BindView(R.id.ig_goods_main)
    ImageView ig_goods_main;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_amount_price)
    TextView tv_goods_amount_price;
    @BindView(R.id.tv_goods_number)
    TextView tv_goods_number;
    @BindView(R.id.tv_total_number)
    TextView tv_total_number;

    @BindView(R.id.tv_remarks)
    TextView tv_remarks;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;

    @BindView(R.id.cv_express_delivery)
    CardView cv_express_delivery;
    @BindView(R.id.tv_express_delivery_name)
    TextView tv_express_delivery_name;
    @BindView(R.id.tv_express_delivery_no)
    TextView tv_express_delivery_no;

    @BindView(R.id.tv_confirm_receipt)
    TextView tv_confirm_receipt;

    @BindView(R.id.ll_choose_time)
    LinearLayout ll_choose_time;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;

    /**
     * Pickup countdown; replaced on every reload and cancelled when the activity is destroyed.
     */
    CountDownTimer countDownTimer;
    /**
     * Payment-deadline countdown, managed the same way as countDownTimer.
     */
    CountDownTimer countDownTimerPay;

    /**
     * Null until the first detail response arrives; the pay button and the password dialog's
     * amount both read it.
     */
    OrderBean orderBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_me_order_detail;
    }

    @Override
    public void initParam() {
        // If the extra is absent, orderId stays null and that null is what gets sent to the
        // server.
        orderId = getIntent().getStringExtra("INTENT_EXTRA_GOODS_ORDER_ID");
    }

    @Override
    public void initView() {
        title.setText("订单详情");
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops later ticks from writing to views of a destroyed activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerPay != null) {
            countDownTimerPay.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the password-setup
        // screen or other pages.
        getOrderDetail();
    }

    @OnClick({R.id.titleback, R.id.tv_copy_order_no, R.id.tv_copy_express_delivery_no, R.id.tv_confirm_receipt, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_copy_order_no:
                // Copies the text currently displayed, not the bean field, and does nothing when
                // that text is blank after trimming.
                String orderNo = tv_order_no.getText().toString().trim();
                if (StringUtils.isNotEmpty(orderNo)) {
                    ClipboardUtil.getInstance().copyText("订单号", orderNo);
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tv_copy_express_delivery_no:
                String expressDeliveryNo = tv_express_delivery_no.getText().toString().trim();
                if (StringUtils.isNotEmpty(expressDeliveryNo)) {
                    ClipboardUtil.getInstance().copyText("快递单号", expressDeliveryNo);
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tv_confirm_receipt:
                // The confirmation dialog opens only when the base-class fast-click check returns
                // false; otherwise the user sees a toast.
                if (!isFastClick()) {
                    ConstantDialog dialogEditTips = new ConstantDialog(
                            MeOrderDetailAct.this, "收货提示",
                            "是否确定已收到货？", "取消", "确定",
                            new ConstantDialog.OnDialogActionListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    // Only the right button triggers the confirm-receipt request;
                                    // the left button just closes the dialog.
                                    getOrderComplete();
                                }
                            });
                    dialogEditTips.show();
                } else {
                    ToastUtils.show("不要多次哦");
                }
                break;
            case R.id.tv_to_pay:
                // A tap made before the first load finishes is ignored, because orderBean is still
                // null.
                if (orderBean != null) {
                    isSetPaymentCode(orderBean.getOrderNo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断用户是否有设置支付密码
     *
     * @param orderNo
     */
    private void isSetPaymentCode(String orderNo) {
        // Asks the server whether a payment password exists. If true, the password dialog opens.
        // If false, a dialog offers to open PaymentPwdAct, and the reload in onResume refreshes
        // the order on return.
        BaseApplication.networkApi.isSetPaymentPwd()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<Boolean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<Boolean> bean) {
                        if (bean.data) {//true  设置支付密码
                            showTradePassWordDialog(orderNo);
                        } else {
                            ConstantDialog dialogEditTips = new ConstantDialog(
                                    MeOrderDetailAct.this, "是否去设置支付密码？",
                                    "取消", "确认",
                                    new ConstantDialog.OnDialogActionListener() {
                                        @Override
                                        public void onLeftClick() {
                                        }

                                        @Override
                                        public void onRightClick() {
                                            startActivity(PaymentPwdAct.class);
                                        }
                                    });
                            dialogEditTips.show();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<Boolean> bean) {
                        ToastUtils.show(bean.msg);
                    }
                });
    }

    private void showTradePassWordDialog(String orderNo) {
        // The dialog displays the order's money value. On confirm, a loading dialog is shown
        // before the payment request starts, and only the pay failure path dismisses it.
        mKeypad = new PasswordDialog(this, orderBean.getMoney(), new PasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onPasswordConfirmed(String pwd) {
                showDialog();
                pay(pwd, orderNo);
            }
        });
        mKeypad.show();
    }

    // 支付密码框
    private PasswordDialog mKeypad;

    /**
     * 确认收货
     */
    private void getOrderComplete() {
        // On success the screen closes right after the toast; on an empty or failed response the
        // server message is shown and the screen stays open.
        BaseApplication.networkApi.getOrderComplete(orderId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(MeOrderDetailAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {
                        ToastUtils.show("收货成功");
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        ToastUtils.show(bean.msg);
                    }
                });
    }

    /**
     * Closes the screen when the response has no data or comes back empty, so setOrderData never
     * receives null.
     */
    private void getOrderDetail() {
        BaseApplication.networkApi.getOrderDetail(orderId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<OrderBean>(MeOrderDetailAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<OrderBean> bean) {
                        // Dismisses any loading dialog before rendering.
                        dismissDialog();
                        if (bean.data != null) {
                            orderBean = bean.data;
                            KLog.a("orderBean " + orderBean.getCategoryId());
                            setOrderData(bean.data);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<OrderBean> bean) {
                        ToastUtils.show(bean.msg);
                        finish();
                    }
                });
    }

        /**
         * Splits a millisecond span into days, hours within the day, minutes and seconds. Example:
         * 90,061,000 ms is 90,061 s, which gives day 1, hour 90061/3600=25, 25%24=1, minute
         * (90061%3600)/60=61/60=1, and second 61%60=1. The views then show "1", "01", "01", "01".
         */
        public void formatLongToTimeStr(long miss) {
            try {
                String DAY = "", HOUR = "", MINUTE = "", SECOND = "";
                long day = miss / 1000 / 60 / 60 / 24; //总天数
                long hour = miss / 1000 / 3600 % 24;//剩余小时
                long minute = miss / 1000 % 3600 / 60;//剩余分钟
                long second = miss / 1000 % 3600 % 60;//剩余秒数

                DAY = day + "";
                // Values of 9 or less get a leading zero; the day count is never padded.
                HOUR = hour > 9 ? hour + "" : "0" + hour;
                MINUTE = minute > 9 ? minute + "" : "0" + minute;
                SECOND = second > 9 ? second + "" : "0" + second;
                tv_day.setText(DAY);
                tv_hour.setText(HOUR);
                tv_minute.setText(MINUTE);
                tv_second.setText(SECOND);
            } catch (Exception e) {
                // On any exception all four fields show "0".
                e.printStackTrace();
                tv_day.setText("0");
                tv_hour.setText("0");
                tv_minute.setText("0");
                tv_second.setText("0");
            }
        }

    /**
     * Unlike formatLongToTimeStr, hours are not wrapped at 24. For example, 90,061,000 ms renders
     * as "25:01:01".
     */
    public void formatLongToTimeStrPay(long miss) {
        try {
            String HOUR = "", MINUTE = "", SECOND = "";
            long hour = miss / 1000 / 3600;//剩余小时
            long minute = miss / 1000 % 3600 / 60;//剩余分钟
            long second = miss / 1000 % 3600 % 60;//剩余秒数

            HOUR = hour > 9 ? hour + "" : "0" + hour;
            MINUTE = minute > 9 ? minute + "" : "0" + minute;
            SECOND = second > 9 ? second + "" : "0" + second;
            tv_time.setText(HOUR + ":" + MINUTE + ":" + SECOND);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a zeroed clock string if formatting throws.
            tv_time.setText("00:00:00");
        }
    }

    private void setOrderData(OrderBean bean) {
        // Status arrives as a string code from "0" to "3". Any other value leaves the status text
        // and icon at their layout defaults. This chain only turns sections on; the express,
        // pickup and pay checks further down decide whether those sections stay visible.
        if ("0".equals(bean.getOrderStatus())) {
            tv_order_status.setText("等待用户付款");
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.order_detail_icon_1));
            ll_pay.setVisibility(View.VISIBLE);
            tv_to_pay.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getOrderStatus())) {
            tv_order_status.setText("等待商家发货");
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.order_detail_icon_2));
        } else if ("2".equals(bean.getOrderStatus())) {
            tv_order_status.setText("等待买家收货");
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.order_detail_icon_3));
            // Status "2" is the only branch that shows the pickup countdown and the
            // confirm-receipt button.
            ll_choose_time.setVisibility(View.VISIBLE);
            cv_express_delivery.setVisibility(View.VISIBLE);
            tv_confirm_receipt.setVisibility(View.VISIBLE);
        } else if ("3".equals(bean.getOrderStatus())) {
            tv_order_status.setText("订单已完成");
            ig_icon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.order_detail_icon_4));
            // The express card is made visible for statuses "2" and "3", but it stays visible only
            // if the courier data check below passes.
            cv_express_delivery.setVisibility(View.VISIBLE);
        }

        // The text comes from OrderBean's static mapping of the order type value.
        tv_order_type.setText(OrderBean.getOrderTypeMsg(bean.getOrderType()));

        tv_address_name.setText(bean.getAddrName());
        tv_address_phone.setText(bean.getAddrTel());
        tv_address_info.setText(bean.getAddrArea() + " " + bean.getAddrInfo());

        // Trust flag 1 shows the trusteeship message in place of the detailed address and address
        // message; any other value leaves those views as they are.
        if (bean.getTrustFlag() == 1) {//1:托管发货
            tv_trusteeship_msg.setVisibility(View.VISIBLE);
            tv_address_info.setVisibility(View.GONE);
            tv_address_msg.setVisibility(View.GONE);
        }

        // 商品展示图
        GlideUtils.loadRoundCircleImageNew(MeOrderDetailAct.this, "http://shop.example/" + bean.getGoodImage(), ig_goods_main, 6, true, true, true, true);
        // The goods image is loaded just before this line, with its path appended to a fixed base
        // address.
        tv_goods_name.setText(bean.getGoodName());
        tv_goods_price.setText(bean.getGoodPrice());
        tv_goods_amount_price.setText(bean.getMoney());
        tv_goods_number.setText("x " + bean.getGoodNum());
        tv_total_number.setText("共" + bean.getGoodNum() + "件商品");

        // An empty remark leaves the view's existing text unchanged.
        if (StringUtils.isNotEmpty(bean.getRemarks())){
            tv_remarks.setText(bean.getRemarks());
        }

        tv_order_no.setText(bean.getOrderNo());
        tv_pay_time.setText(bean.getPayTime());
        tv_delivery_time.setText(bean.getSendTime());
        tv_finish_time.setText(bean.getCompleteTime());

        // The card stays visible only if the status showed it and both the courier company and the
        // tracking number are non-empty; otherwise it is hidden.
        if (cv_express_delivery.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(bean.getCourierCompany()) && StringUtils.isNotEmpty(bean.getCourierId())) {
            tv_express_delivery_name.setText(bean.getCourierCompany());
            tv_express_delivery_no.setText(bean.getCourierId());
        } else {
            cv_express_delivery.setVisibility(View.GONE);
        }

        // The countdown runs only when the status made the pickup row visible and a pickup time
        // string exists. The string is parsed with the pattern "yyyy-MM-dd HH:mm:ss" to epoch
        // milliseconds.
        if (ll_choose_time.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(bean.getChooseShopTime())) {
            long now = System.currentTimeMillis();//获取当前系统时间距离1970年1月1日0时0分0秒的毫秒数
            //将时间字符串转换为时间戳
            long l = TimeUtil.getTimeStamp(bean.getChooseShopTime(), "yyyy-MM-dd HH:mm:ss");
            // Remaining time in milliseconds. A zero or negative value means the time has passed,
            // and the row is hidden.
            long l2 = l - now;
            if (l2 > 0) {
                // Draws the current value at once, since the timer's first tick reaches the views
                // only after it starts.
                formatLongToTimeStr(l2);
                // Each resume reloads the order and comes back here, so the previous timer is
                // cancelled first; otherwise two timers would write to the same views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(l2, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            formatLongToTimeStr(millisUntilFinished);
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the pickup row is hidden.
                        ll_choose_time.setVisibility(View.GONE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                }.start();
            } else {
                ll_choose_time.setVisibility(View.GONE);
            }
        } else {
            ll_choose_time.setVisibility(View.GONE);
        }

        // Runs the same countdown logic against the payment deadline, and only for status "0", the
        // one state that showed the pay section.
        if (ll_pay.getVisibility() == View.VISIBLE && StringUtils.isNotEmpty(bean.getOverTime())) {
            long now = System.currentTimeMillis();//获取当前系统时间距离1970年1月1日0时0分0秒的毫秒数
            //将时间字符串转换为时间戳
            long l = TimeUtil.getTimeStamp(bean.getOverTime(), "yyyy-MM-dd HH:mm:ss");
            long l2 = l - now;
            if (l2 > 0) {
                // Draws the starting value immediately, before the first timer tick.
                formatLongToTimeStrPay(l2);
                if (countDownTimerPay != null) {
                    countDownTimerPay.cancel();
                }
                countDownTimerPay = new CountDownTimer(l2, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            formatLongToTimeStrPay(millisUntilFinished);
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the deadline passes, the pay section is hidden.
                        ll_pay.setVisibility(View.GONE);
                        if (countDownTimerPay != null) {
                            countDownTimerPay.cancel();
                        }
                    }
                }.start();
            } else {
                // A deadline that has already passed, or a missing deadline in the branch below,
                // hides the pay section.
                ll_pay.setVisibility(View.GONE);
            }
        } else {
            ll_pay.setVisibility(View.GONE);
        }



    }

    private void pay(String pwd, String orderNo) {
        // Builds a payment request from the order number, the entered password and two fixed type
        // codes, then wraps it through Model before sending.
        PayReq req = new PayReq();
        req.setOrderSn(orderNo);
        req.setPayType("3");
        req.setOrderType("2");
        req.setPaymentPwd(pwd);
        BaseApplication.networkApi.pay(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> bean) {
                        ToastUtils.show("付款成功!");
                        // On success, posts an event with the numeric code 4473924 for EventBus
                        // subscribers, then closes the screen.
                        EventBusUtil.sendEvent(new EventMessage<>(4473924));
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> bean) {
                        // The failure path dismisses the loading dialog opened by the password
                        // callback and shows the server message, so the user can try again.
                        dismissDialog();
                        ToastUtils.show(bean.msg);
                    }
                });
    }
}
