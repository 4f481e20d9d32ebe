/*
 * Renders OrderBean rows with goods details, totals, and a status-dependent set of labels and
 * buttons. Status "0" rows with an over time also run a live countdown. Timers are kept in
 * countDownCounters, keyed by the hash of each holder's tv_time view, so rebinding a holder
 * cancels the timer it started before. cancelAllTimers stops every stored timer. Taps on the
 * receipt and pay buttons are forwarded with the row position to the OrderActionListener set
 * through setReceiptClickListener.
 */
package com.rennoren.jct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.OrderBean;
import com.rennoren.jct.util.DoubleUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TimeUtil;

public class MeOrderListAdapter extends BaseRecyclerAdapter<OrderBean> {
    Context mContext;
    OrderActionListener onListener;
    /**
     * Maps a tv_time view hash to the last timer started for that holder. Entries are overwritten
     * or cancelled, never removed.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public MeOrderListAdapter(Context context) {
        mContext = context;
        countDownCounters = new SparseArray<>();
    }

    /**
     * Walks the map by index through keyAt and cancels each timer, leaving the entries in place.
     * It returns early if the map is null, which the constructor never leaves it.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null)
            return;
        int size = countDownCounters.size();

        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Formats a millisecond count as HH:MM:SS, padding each part to two digits; leftover
     * milliseconds are dropped by integer division. Hours are not wrapped at 24, so 100 hours
     * prints as "100". Example: 3,723,000 ms is 3723 s, giving hours 1 as "01", minutes 3723 %
     * 3600 / 60 = 2 as "02", seconds 123 % 60 = 3 as "03", so the text is "01:02:03".
     */
    public void formatLongToTimeStr(long l, TextView mTv) {
        try {
            long second = l / 1000;
            StringBuilder sb = new StringBuilder();
            if (second / 3600 > 9) {
                sb.append(second / 3600).append("");
            } else {
                sb.append("0" + second / 3600);
            }
            sb.append(":");

            if (second % 3600 / 60 > 9) {
                sb.append(second % 3600 / 60 + "");
            } else {
                sb.append("0" + second % 3600 / 60);
            }
            sb.append(":");

            if (second % 3600 % 60 > 9) {
                sb.append(second % 3600 % 60 + "");
            } else {
                sb.append("0" + second % 3600 % 60);
            }
            mTv.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception during formatting, the view falls back to a zero countdown.
            mTv.setText("00:00:00");
        }
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType, View view) {
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        OrderBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtils.loadRoundCircleImageNew(mContext, "http://images.example/" + bean.getGoodImage(), viewHolder.ig_goods_main, 6, true, true, true, true);
        viewHolder.tv_goods_name.setText(bean.getGoodName());
        viewHolder.tv_goods_number.setText("x " + bean.getGoodNum());
        viewHolder.tv_goods_price.setText(String.valueOf(DoubleUtil.scale(bean.getGoodPrice())));
        viewHolder.tv_order_price.setText("￥" + DoubleUtil.scale(bean.getMoney()));
        viewHolder.tv_order_no.setText("订单号: " + bean.getOrderNo());

        // Every optional view is first reset to its default: the price block shown, the receipt,
        // time and pay views hidden. Holders are reused, and the status branches below only switch
        // on what their own status needs.
        viewHolder.ll_order_price.setVisibility(View.VISIBLE);
        //待收货
        viewHolder.tv_receipt.setVisibility(View.GONE);
        viewHolder.tv_time_msg.setVisibility(View.GONE);
        viewHolder.tv_time.setVisibility(View.GONE);
        viewHolder.tv_pay.setVisibility(View.GONE);
        viewHolder.tv_order_type.setText(OrderBean.getOrderTypeMsg(bean.getOrderType()));


        // These defaults are kept for any status other than "0" to "3": the theme color and the
        // fallback label.
        int colorId = R.color.theme_color;
        String name = "未知";
        // The key is the tv_time view's hash. The same holder always produces the same key, so its
        // previous timer is cancelled on every bind, whatever the new row shows.
        if (countDownCounters.get(viewHolder.tv_time.hashCode()) != null)
            countDownCounters.get(viewHolder.tv_time.hashCode()).cancel();
        // Status "0" shows the pay button. The countdown views appear only when an over time
        // string is present.
        if ("0".equals(bean.getOrderStatus())) {
            viewHolder.tv_pay.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(bean.getOverTime())) {
                viewHolder.tv_time_msg.setVisibility(View.VISIBLE);
                viewHolder.tv_time.setVisibility(View.VISIBLE);
                long currentTimeMillis = System.currentTimeMillis();
                long timeStamp = TimeUtil.getTimeStamp(bean.getOverTime(), "yyyy-MM-dd HH:mm:ss");
                // Only a deadline still in the future starts a timer; a past or equal deadline
                // shows zero time. Example: a deadline 90 s ahead shows "00:01:30" at once and
                // then updates each second.
                if (timeStamp - currentTimeMillis > 0) {
                    formatLongToTimeStr(timeStamp - currentTimeMillis, viewHolder.tv_time);
                    // The anonymous timer captures viewHolder and writes to its tv_time on every
                    // tick. If the holder is rebound to another row, this timer keeps writing
                    // there, which is why the cancel by key above is needed. onFinish does
                    // nothing, so the last ticked text stays on screen.
                    CountDownTimer timer = new CountDownTimer(timeStamp - currentTimeMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 0) {
                                formatLongToTimeStr(millisUntilFinished, viewHolder.tv_time);
                            } else {
                                cancel();
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                    // Stored under the same key the cancel above reads, replacing any earlier
                    // timer for this holder.
                    countDownCounters.put(viewHolder.tv_time.hashCode(), timer);
                } else {
                    // An expired deadline shows zero time and starts no timer.
                    viewHolder.tv_time.setText("00:00:00");
                }

            }
            name = "待付款";
        } else if ("1".equals(bean.getOrderStatus())) {
            // Status "1" changes only the label; every optional view stays in its reset state.
            name = "待发货";
        } else if ("2".equals(bean.getOrderStatus())) {
            //待收货
            viewHolder.tv_receipt.setVisibility(View.VISIBLE);
            // Status "2" additionally shows the receipt button.
            name = "待收货";
        } else if ("3".equals(bean.getOrderStatus())) {
            //已完成
            colorId = R.color.color_g_9;
            // Status "3" uses a grey label color and hides the price block.
            viewHolder.ll_order_price.setVisibility(View.GONE);
            name = "已完成";
        }
        viewHolder.tv_order_status.setText(name);
        // The color id is resolved through the context passed to the constructor.
        viewHolder.tv_order_status.setTextColor(ContextCompat.getColor(mContext, colorId));
        // Listeners are replaced on every bind. Both report the position passed to this bind call,
        // not a position read at click time. Neither does anything until a listener is set.
        viewHolder.tv_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onReceiptClick(position);
                }
            }
        });
        viewHolder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onPayClick(position);
                }
            }
        });
    }

    /**
     * Sets the single listener that receives both receipt and pay clicks.
     */
    public void setReceiptClickListener(OrderActionListener listener) {
        onListener = listener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.layout_me_order_list_tiem;
    }

    /**
     * Both callbacks receive, as their int argument, the row position from onBindViewHolder.
     */
    public interface OrderActionListener {
        void onReceiptClick(int type);

        void onPayClick(int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.ig_goods_main)
        ImageView ig_goods_main;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_order_type)
        TextView tv_order_type;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_order_price)
        TextView tv_order_price;
        @BindView(R.id.tv_receipt)
        TextView tv_receipt;

        @BindView(R.id.tv_time_msg)
        TextView tv_time_msg;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_pay)
        TextView tv_pay;

        @BindView(R.id.ll_order_price)
        LinearLayout ll_order_price;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
