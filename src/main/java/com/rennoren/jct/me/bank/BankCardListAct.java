/*
 * Lists the user's bank cards 20 per page. Page 1 is loaded on every resume and on
 * pull-to-refresh, and later pages are appended on load-more while pages reports more. The
 * "INTENT_EXTRA_BANK_CARD_WITHDRAW" extra selects the mode. When it matches, tapping a card
 * returns the card id as a result. Otherwise tapping a card opens AddBankCard with that id.
 * pageIndex and pages are shared between the listeners and the response handlers.
 */
package com.rennoren.jct.me.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.BankCardListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class BankCardListAct extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    BankCardListAdapter adapter;

    /**
     * Total page count from the last successful response. It is 0 before any response, so an early
     * load-more only ends the loading indicator.
     */
    private int pages;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_card_list;
    }

    /**
     * 1-based number of the page most recently requested; page 1 replaces the list and higher
     * pages append.
     */
    private int pageIndex = 1;

    String withdrawType;

    @Override
    public void initParam() {
        // Withdraw mode is on only when the extra's value equals the same literal string as its
        // key.
        withdrawType = getIntent().getStringExtra("INTENT_EXTRA_BANK_CARD_WITHDRAW");
    }

    @Override
    public void initView() {
        title.setText("银行卡信息");


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BankCardListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // In withdraw mode this screen acts as a picker and closes with
                // RESULT_BANK_CARD_WITHDRAW. Otherwise it stays open, and the refetch in onResume
                // picks up any edit made in AddBankCard.
                if ("INTENT_EXTRA_BANK_CARD_WITHDRAW".equals(withdrawType)) {

                    Intent intent = new Intent();
                    intent.putExtra("INTENT_EXTRA_BANK_CARD_ID", adapter.getItem(position).getId());
                    setResult(ConstantUtil.RESULT_BANK_CARD_WITHDRAW, intent);
                    finish();
                } else {
                    Bundle bd = new Bundle();
                    bd.putString("INTENT_EXTRA_BANK_CARD_ID", adapter.getItem(position).getId());
                    startActivity(AddBankCard.class, bd);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getBankCardList();
            }
        });
        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages = 3 and pageIndex = 2, this requests page 3. Once pageIndex
                // is 3, the else branch just stops both indicators as unsuccessful.
                if (pages > pageIndex) {
                    // The prefix increment already updates pageIndex; the assignment stores the
                    // same value again, so each call advances by exactly one.
                    pageIndex = ++pageIndex;
                    getBankCardList();
                } else {
                    // The recyclerView check skips indicator calls once the bound views have been
                    // cleared.
                    if (recyclerView != null) {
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
        // Runs on every resume, so returning from AddBankCard fetches again, restarting at
        // page 1.
        pageIndex = 1;
        getBankCardList();
    }

    private void getBankCardList() {

        // The page size is fixed at 20, and the server's page count for that size drives the
        // load-more check.
        BaseApplication.networkApi.getUserBankList(pageIndex, 20)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<BankCardListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<BankCardListRsp> baseResponse) {
                        dismissDialog();
                        pages = baseResponse.data.getPages();
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        // The branch is chosen by pageIndex at the time the response arrives, so a
                        // refresh resets it to 1 before requesting.
                        if (pageIndex == 1) {
                            adapter.setList(baseResponse.data.getRecords());
                        } else {
                            adapter.addList(baseResponse.data.getRecords());
                        }
                        // These checks look only at this response's records. The false finish
                        // calls after the true ones above mark the indicators as unsuccessful.
                        if (baseResponse.data.getRecords() == null || baseResponse.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        } else {
                            empty_layout.hide();
                        }

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<BankCardListRsp> baseResponse) {
                        dismissDialog();
                        ToastUtils.show(baseResponse.msg);
                        // Rolls back the page advanced by load-more, so the next load-more asks
                        // for the same page again. For example, a failed request for page 3 leaves
                        // pageIndex at 2.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_add_bank:
                // Opens the add screen without a card id; the list reloads from page 1 on return
                // through onResume.
                startActivity(AddBankCard.class);
                break;
        }
    }
}
