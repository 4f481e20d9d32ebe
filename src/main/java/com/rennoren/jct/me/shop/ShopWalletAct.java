/*
 * Shows the shop wallet screen: the balance from the shop-info request and a paged bill list that
 * grows as the user scrolls. onResume resets paging to page 1 and starts both requests, so each
 * return to the screen reloads the first page and the balance. The RecyclerView scroll listener
 * asks for the next page when scrolling stops on the last item, and getUserBillList either
 * replaces or appends the adapter's data depending on pageIndex. A separate NestedScrollView
 * listener switches the top bar between transparent and coloured once the content scrolls past 25
 * pixels.
 */
package com.rennoren.jct.me.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.ShopWalletBillListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.responsebean.UserBillListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;

public class ShopWalletAct extends BaseActivity {
    @BindView(R.id.frame_top_transparent_black)
    FrameLayout frame_top_transparent_black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Total page count from the latest bill-list response. It is 0 until the first response
     * arrives, which stops the scroll listener from paging early.
     */
    private int pages;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    ShopWalletBillListAdapter adapter;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * The 1-based page being shown or loaded. The scroll listener advances it, and it is rolled
     * back when a later page fails.
     */
    private int pageIndex = 1;

    private int lastVisibleItem;

    Boolean isLight = false;

    private void changeSearchBar(Boolean isLight) {
        // Both sides are Boolean objects, so == compares references; this works because the true
        // and false literals passed in autobox to the cached Boolean.TRUE and Boolean.FALSE. The
        // early return skips redundant background updates on every scroll event.
        if (this.isLight == isLight) {
            return;
        }
        this.isLight = isLight;
        if (this.isLight) {
            frame_top_transparent_black.setBackgroundColor(ContextCompat.getColor(ShopWalletAct.this, R.color.color_y_6));
        } else {
            frame_top_transparent_black.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(ShopWalletAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> baseBeanRsp) {
                        // A missing body is handled like the empty case: with no balance to show,
                        // the screen closes.
                        if (null == baseBeanRsp.data) {
                            ToastUtils.show("店铺信息不正确");
                            finish();
                            return;
                        }
                        tv_amount.setText(baseBeanRsp.data.getUserAmt());
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> baseBeanRsp) {
                        ToastUtils.show("店铺信息不正确");
                        finish();
                    }
                });
    }
    private void getUserBillList() {
        BaseApplication.networkApi.getUserBillList(pageIndex, 20, 3, null)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserBillListRsp>(ShopWalletAct.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserBillListRsp> userBillListRspBaseBeanRsp) {
                        resetUI();
                        pages = userBillListRspBaseBeanRsp.data.getPages();
                        // Page 1 replaces the list, so a reload from onResume does not duplicate
                        // rows; later pages append.
                        if (pageIndex == 1) {
                            adapter.setList(userBillListRspBaseBeanRsp.data.getRecords());
                        } else {
                            adapter.addList(userBillListRspBaseBeanRsp.data.getRecords());
                        }
                        // For example, with pages=3, loading page 3 marks the adapter's last page.
                        if (pageIndex >= pages) {
                            adapter.isLastPage = true;
                        }
                        if (userBillListRspBaseBeanRsp.data.getRecords() == null || userBillListRspBaseBeanRsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserBillListRsp> userBillListRspBaseBeanRsp) {
                        ToastUtils.show(userBillListRspBaseBeanRsp.msg);
                        // Undoes the increment made by the scroll listener, so the next scroll to
                        // the end requests the same page again; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        resetUI();
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop_wallet;
    }

    @Override
    public void initView() {
        title.setText("我的钱包");
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShopWalletBillListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // lastVisibleItem + 1 equal to the item count means the final row is on screen.
                // pages > pageIndex stops paging at the last page; for example, pages=2 allows one
                // increment, to page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (pages > pageIndex) {
                        pageIndex++;
                        getUserBillList();
                    }
                }
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scrollY of 25 or less keeps the bar transparent; for example, a scrollY of 30
                // turns it coloured.
                if (scrollY <= 25) {
                    changeSearchBar(false);
                } else {
                    changeSearchBar(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getUserBillList();
        getShopStatus();
    }
    private void resetUI() {
    }

    @OnClick({R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }
}
