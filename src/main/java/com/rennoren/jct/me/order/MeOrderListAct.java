/*
 * Lists orders in a paged, pull-to-refresh RecyclerView, filtered by one of five status tabs, with
 * a count shown for each status. orderType holds the chosen filter (-1 for all, 0 to 3 for one
 * status), and initOrderType is the one path that restyles the tabs, resets pageIndex to 1 and
 * reloads. pageIndex and pages carry the paging state between getOrderList and the refresh and
 * load-more callbacks. Tapping an order or its pay button opens MeOrderDetailAct with the order
 * number. The receipt button asks for confirmation, then getOrderComplete reports it and reloads
 * both the list and the counts. onDestroy cancels the adapter's timers.
 */
package com.rennoren.jct.me.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.MeOrderListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.OrderBean;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.OrderListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 我的订单
 */
public class MeOrderListAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.rl_tab_1)
    RelativeLayout rl_tab_1;
    @BindView(R.id.rl_tab_2)
    RelativeLayout rl_tab_2;
    @BindView(R.id.rl_tab_3)
    RelativeLayout rl_tab_3;
    @BindView(R.id.rl_tab_4)
    RelativeLayout rl_tab_4;
    @BindView(R.id.rl_tab_5)
    RelativeLayout rl_tab_5;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_stay_pay)
    TextView tv_stay_pay;
    @BindView(R.id.tv_stay_deliver)
    TextView tv_stay_deliver;
    @BindView(R.id.tv_stay_receive)
    TextView tv_stay_receive;
    @BindView(R.id.tv_finished)
    TextView tv_finished;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_line_3)
    TextView tv_line_3;
    @BindView(R.id.tv_line_4)
    TextView tv_line_4;
    @BindView(R.id.tv_line_5)
    TextView tv_line_5;
    @BindView(R.id.tv_all_number)
    TextView tv_all_number;
    @BindView(R.id.tv_stay_pay_number)
    TextView tv_stay_pay_number;
    @BindView(R.id.tv_stay_deliver_number)
    TextView tv_stay_deliver_number;
    @BindView(R.id.tv_stay_receive_number)
    TextView tv_stay_receive_number;
    @BindView(R.id.tv_finished_number)
    TextView tv_finished_number;

    /**
     * Created in initView; the item, receipt and pay callbacks all read orders back from it by
     * position.
     */
    MeOrderListAdapter adapter;
    /**
     * Kept in a field, not just passed along, because onResume reapplies it after returning from
     * another screen.
     */
    int orderType = -1;//订单类型 -1全部 0待付款 1待发货 2待收货 3已完成

    /**
     * Total page count from the last successful response. It starts at 0, so a load-more before
     * any data arrives just ends without a request.
     */
    private int pages;
    /**
     * One-based page to request next; success on page 1 replaces the list, later pages append, and
     * a failed later page is rolled back.
     */
    private int pageIndex = 1;//页面序号

    @Override
    protected int getLayoutResID() {
        return R.layout.act_me_order_list;
    }

    @Override
    public void initParam() {
        // A missing extra falls back to -1, so the screen then opens on the all tab.
        orderType = getIntent().getIntExtra("INTENT_EXTRA_ORDER_STATUS", -1);
    }

    @Override
    public void initView() {
        title.setText("我的订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(MeOrderListAct.this, RecyclerView.VERTICAL, false));
        adapter = new MeOrderListAdapter(MeOrderListAct.this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The order number is the only value handed to the detail screen, which loads the
                // rest itself.
                OrderBean toBean = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ORDER_ID", toBean.getOrderNo());
                startActivity(MeOrderDetailAct.class, bundle);
            }
        });

        // Pay opens the detail screen with the same extra as an item tap, so paying is done there,
        // not in this list.
        adapter.setReceiptClickListener(new MeOrderListAdapter.OrderActionListener() {
            @Override
            public void onReceiptClick(int position) {
                OrderBean bean = adapter.getItem(position);
                // Only the right button sends the completion request; the left one just lets the
                // dialog close.
                ConstantDialog mDialog = new ConstantDialog(MeOrderListAct.this, "收货提示", "是否确定已收到货？", "取消", "确定", new ConstantDialog.OnDialogActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        getOrderComplete(bean.getOrderNo());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onPayClick(int position) {
                OrderBean toBean = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ORDER_ID", toBean.getOrderNo());
                startActivity(MeOrderDetailAct.class, bundle);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the result replace the list instead of being appended
                // to it.
                pageIndex = 1;
                getOrderList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages 3 and pageIndex 2, page 3 is requested; with pageIndex already 3 no
                // request is made and the footer is closed.
                if (pages > pageIndex) {
                    pageIndex++;
                    getOrderList();
                } else {
                    if (recyclerView != null) {
                        // Finishing with false stops the load-more indicator, since no request
                        // will call back to do it.
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen resets to page 1 and reloads the current tab. Status changes
        // made on the detail screen, such as paying or confirming receipt, then appear in the
        // list, and the tab counts are reloaded with it.
        initOrderType(orderType);
        // Counts come from a separate request, so they can refresh independently of the list.
        getOrderCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Cancels the timers the adapter started so they do not keep running once the screen
            // is gone.
            adapter.cancelAllTimers();
        }
    }

    private void getOrderCount() {
        // Counts arrive as strings; an empty or absent value leaves that tab's current text in
        // place.
        BaseApplication.networkApi.getOrderCount().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<OrderBean>(MeOrderListAct.this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<OrderBean> beanRsp) {

            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<OrderBean> beanRsp) {
                if (StringUtils.isNotEmpty(beanRsp.data.getAllCnt())) {
                    tv_all_number.setText(beanRsp.data.getAllCnt());
                }

                if (StringUtils.isNotEmpty(beanRsp.data.getUnPayCnt())) {
                    tv_stay_pay_number.setText(beanRsp.data.getUnPayCnt());
                }

                if (StringUtils.isNotEmpty(beanRsp.data.getUnShippingCnt())) {
                    tv_stay_deliver_number.setText(beanRsp.data.getUnShippingCnt());
                }

                if (StringUtils.isNotEmpty(beanRsp.data.getUnReceiveCnt())) {
                    tv_stay_receive_number.setText(beanRsp.data.getUnReceiveCnt());
                }

                if (StringUtils.isNotEmpty(beanRsp.data.getFinishCnt())) {
                    tv_finished_number.setText(beanRsp.data.getFinishCnt());
                }
            }
        });
    }

    private void getOrderList() {
        // Requests 20 orders per page; the all tab sends null for the status, not -1, and every
        // other tab sends its 0 to 3 value.
        BaseApplication.networkApi.getOrderList(pageIndex, 20, (orderType < 0) ? null : orderType).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<OrderListRsp>(MeOrderListAct.this) {

            @Override
            protected void onHandleEmpty(BaseBeanRsp<OrderListRsp> beanRsp) {
                dismissDialog();
                ToastUtils.show(beanRsp.msg);
                // Rolling back lets the next load-more ask for the same page again: a failed page
                // 3 sets pageIndex back to 2, so the retry requests 3.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both indicators are finished as failed, since this callback cannot tell a
                // refresh from a load-more.
                if (recyclerView != null) {
                    smartRefreshLayout.finishRefresh(false);
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<OrderListRsp> beanRsp) {
                dismissDialog();
                if (recyclerView != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }

                // pages is updated on every success, so the load-more limit follows the server's
                // latest total.
                pages = beanRsp.data.getPages();
                // Page 1 replaces the adapter's list, which covers refresh, tab changes and
                // onResume; any later page is appended.
                if (pageIndex == 1) {
                    adapter.setList(beanRsp.data.getRecords());
                } else {
                    adapter.addList(beanRsp.data.getRecords());
                }

                // The empty view is chosen from this response's records alone.
                if (beanRsp.data.getRecords() == null || beanRsp.data.getRecords().size() == 0) {
                    empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                } else {
                    empty_layout.hide();
                }
            }
        });
    }

    @OnClick({R.id.titleback, R.id.rl_tab_1, R.id.rl_tab_2, R.id.rl_tab_3, R.id.rl_tab_4, R.id.rl_tab_5})
    public void onViewClicked(View view) {
        // Each tab sets orderType before calling initOrderType, so a later onResume reloads the
        // same tab.
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.rl_tab_1:
                orderType = -1;
                initOrderType(-1);
                break;
            case R.id.rl_tab_2:
                orderType = 0;
                initOrderType(0);
                break;
            case R.id.rl_tab_3:
                orderType = 1;
                initOrderType(1);
                break;
            case R.id.rl_tab_4:
                orderType = 2;
                initOrderType(2);
                break;
            case R.id.rl_tab_5:
                orderType = 3;
                initOrderType(3);
                break;
        }
    }

    /**
     * Highlights the tab for type and dims the other four; a value outside -1 to 3 changes no
     * styling but still reloads page 1.
     */
    private void initOrderType(int type) {

        switch (type) {
            case -1:
                setOrderTypeColor(1, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_stay_pay, tv_line_2);
                setOrderTypeColor(0, tv_stay_deliver, tv_line_3);
                setOrderTypeColor(0, tv_stay_receive, tv_line_4);
                setOrderTypeColor(0, tv_finished, tv_line_5);
                break;
            case 0:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(1, tv_stay_pay, tv_line_2);
                setOrderTypeColor(0, tv_stay_deliver, tv_line_3);
                setOrderTypeColor(0, tv_stay_receive, tv_line_4);
                setOrderTypeColor(0, tv_finished, tv_line_5);
                break;
            case 1:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_stay_pay, tv_line_2);
                setOrderTypeColor(1, tv_stay_deliver, tv_line_3);
                setOrderTypeColor(0, tv_stay_receive, tv_line_4);
                setOrderTypeColor(0, tv_finished, tv_line_5);
                break;
            case 2:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_stay_pay, tv_line_2);
                setOrderTypeColor(0, tv_stay_deliver, tv_line_3);
                setOrderTypeColor(1, tv_stay_receive, tv_line_4);
                setOrderTypeColor(0, tv_finished, tv_line_5);
                break;
            case 3:
                setOrderTypeColor(0, tv_all, tv_line_1);
                setOrderTypeColor(0, tv_stay_pay, tv_line_2);
                setOrderTypeColor(0, tv_stay_deliver, tv_line_3);
                setOrderTypeColor(0, tv_stay_receive, tv_line_4);
                setOrderTypeColor(1, tv_finished, tv_line_5);
                break;
        }
        // The reset makes the reload start over and replace the current list for the new filter.
        pageIndex = 1;
        getOrderList();
    }

    /**
     * A type of 1 marks the selected tab: theme color, bold typeface plus fake-bold paint, and the
     * selection line drawable. Any other value gives black3 text, normal weight and a black3 line.
     */
    private void setOrderTypeColor(int type, TextView orderStatus, TextView orderLine) {
        if (type == 1) {
            orderStatus.setTextColor(ContextCompat.getColor(MeOrderListAct.this, R.color.theme_color));
            orderStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            orderStatus.getPaint().setFakeBoldText(true);
        } else {
            orderStatus.setTextColor(ContextCompat.getColor(MeOrderListAct.this, R.color.black3));
            orderStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            orderStatus.getPaint().setFakeBoldText(false);
            orderStatus.invalidate();
        }
        if (type == 1) {
            orderLine.setBackground(ContextCompat.getDrawable(MeOrderListAct.this, R.drawable.me_order_select_line));
        } else {
            orderLine.setBackground(ContextCompat.getDrawable(MeOrderListAct.this, R.color.black3));
        }
    }

    private void getOrderComplete(String orderNo) {
        // A failed completion only shows the server message; the list and counts stay as they
        // were.
        BaseApplication.networkApi.getOrderComplete(orderNo).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(MeOrderListAct.this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<String> beanRsp) {
                ToastUtils.show(beanRsp.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<String> beanRsp) {
                // After a confirmed receipt the list reloads from page 1, so the order moves out
                // of the to-be-received state, and the tab counts are reloaded with it.
                ToastUtils.show("收货成功");
                pageIndex = 1;
                getOrderList();
                getOrderCount();
            }
        });
    }
}
