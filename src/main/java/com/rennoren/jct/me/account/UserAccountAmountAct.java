/*
 * Shows one account balance and its bill history, in one of two looks chosen by the amtType intent
 * extra. initView picks the images, titles and header color for the type and sets up the bill
 * list. onResume then reloads page 1 of the bills and the user's balances each time the screen
 * comes back. The list loads 20 bills a page and fetches the next page when scrolled to its end,
 * while scrolling the outer NestedScrollView switches the header between transparent and the
 * type's color. The scroll listener and the bill request share pageIndex and pages.
 */
package com.rennoren.jct.me.account;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.UserBillListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.UserBillListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;

public class UserAccountAmountAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.frame_top_transparent_black)
    FrameLayout frame_top_transparent_black;


    @BindView(R.id.tv_contribute_amt)
    TextView tv_contribute_amt;
    @BindView(R.id.tv_lock_contribute_amt)
    TextView tv_lock_contribute_amt;
    @BindView(R.id.tv_fund_contribute_amt)
    TextView tv_fund_contribute_amt;
    @BindView(R.id.tv_fund_contribute_amt_msg)
    TextView tv_fund_contribute_amt_msg;


    @BindView(R.id.ll_contribute)
    LinearLayout ll_contribute;
    @BindView(R.id.ig_user_amount_top)
    ImageView ig_user_amount_top;
    @BindView(R.id.ll_user_amount_banner)
    LinearLayout ll_user_amount_banner;

    /**
     * Bill type sent with each bill request. It is 1 when the extra is missing, and 9 switches
     * initView to the other look.
     */
    private int amtType;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    UserBillListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last visible row, updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Page being shown or requested, starting at 1. The scroll listener increments it before a
     * request, and a failed request takes it back.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the last successful bill response; it is 0 until then, which blocks
     * next-page loads.
     */
    private int pages;

    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Whether the header currently has its colored background.
     */
    Boolean isLight = false;
    /**
     * Header color used once the page is scrolled, set in initView according to amtType.
     */
    int topBgColor;


    @Override
    protected int getLayoutResID() {
        return R.layout.act_user_account_amount;
    }

    @Override
    public void initParam() {
        amtType = getIntent().getIntExtra("amtType", 1);
    }

    @Override
    public void initView() {

        Drawable topBgDrawable = ContextCompat.getDrawable(this, R.mipmap.user_amount_top_bg);
        Drawable bannerBgDrawable = ContextCompat.getDrawable(this, R.mipmap.user_amount_banner_bg);
        String title1 = "贡献值";
        String title2 = "基金贡献值";
        topBgColor = ContextCompat.getColor(this, R.color.color_y_6);

        // Any value other than 9 keeps the default look set above.
        if (amtType == 9) {
            topBgDrawable = ContextCompat.getDrawable(this, R.mipmap.user_amount_top_bg_1);
            bannerBgDrawable = ContextCompat.getDrawable(this, R.mipmap.user_amount_banner_bg_1);
            title1 = "公益积分";
            title2 = "可用公益积分";
            topBgColor = ContextCompat.getColor(this, R.color.user_amount_bg);
            // In this look ll_contribute is hidden, and the fund amount and its caption turn
            // white.
            ll_contribute.setVisibility(View.GONE);

            tv_fund_contribute_amt.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_fund_contribute_amt_msg.setTextColor(ContextCompat.getColor(this, R.color.white));

        }

        title.setText(title1);
        tv_fund_contribute_amt_msg.setText(title2);


        ll_user_amount_banner.setBackground(bannerBgDrawable);
        ig_user_amount_top.setImageDrawable(topBgDrawable);


        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserBillListAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, the last row is showing and pages
                // remain. For example, with pages 3 and pageIndex 2 it loads page 3; once
                // pageIndex is 3 the check 3 > 3 fails, so no further request goes out.
                if (newState == recyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount() && pages > pageIndex) {
                    pageIndex++;
                    getUserBillList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //改变头部背景色
                if (scrollY <= 25) {
                    // At a scroll of 25 pixels or less the header goes transparent; beyond that it
                    // takes topBgColor.
                    changeSearchBar(false);
                } else {
                    changeSearchBar(true);
                }
            }
        });

    }

    /**
     * Changes the background only when the requested state differs from isLight, so repeated
     * scroll callbacks don't set the same color again.
     */
    private void changeSearchBar(Boolean isSearch) {
        // 状态未变时不处理
        if (isLight == isSearch) {
            return;
        }
        isLight = isSearch;

        if (isSearch) {
            frame_top_transparent_black.setBackgroundColor(topBgColor);
        } else {
            frame_top_transparent_black.setBackgroundColor(Color.TRANSPARENT);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reload replace the list instead of appending to it.
        pageIndex = 1;
        getUserBillList();
        getUserInfo();
    }


    /**
     * 个人账单
     */
    private void getUserBillList() {
        BaseApplication.networkApi
                .getUserBillList(pageIndex, 20, amtType, null).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<UserBillListRsp>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<UserBillListRsp> data) {
                ToastUtils.show(data.msg);
                resetUI();
                // Rolls back a failed next-page load, so the same page is asked for again on the
                // next scroll to the end.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<UserBillListRsp> data) {
                resetUI();
                pages = data.data.getPages();
                // Page 1 replaces the adapter's list and later pages append, so a refresh in
                // onResume drops the earlier pages.
                if (pageIndex == 1) {
                    adapter.setList(data.data.getRecords());
                } else {
                    adapter.addList(data.data.getRecords());
                }


                // Marks the adapter's last page once the loaded page reaches the reported total,
                // for example page 2 of 2.
                if (pageIndex >= pages) {
                    adapter.isLastPage = true;
                }


                // The empty state follows only this response's records: none shows the no-data
                // view, any hides it.
                if (data.data.getRecords() == null || data.data.getRecords().size() == 0) {
                    empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                } else {
                    empty_layout.hide();
                }
            }
        });
    }

    private void resetUI() {
    }

    /**
     * 用户资产信息
     */
    private void getUserInfo() {
        BaseApplication.networkApi
                .getUserInfo().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<UserInfoBean>(this) {
            @Override
            protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> data) {
                ToastUtils.show(data.msg);
            }

            @Override
            protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> data) {

                // Skips the update when the response carries no data, leaving the previous amounts
                // in place.
                if (data.data != null) {
                    tv_contribute_amt.setText(data.data.getContributeAmt());
                    tv_lock_contribute_amt.setText(data.data.getLockContributeAmt());
                    tv_fund_contribute_amt.setText(data.data.getFundContributeAmt());
                }
            }
        });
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
