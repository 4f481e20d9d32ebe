/*
 * Shows the user's shipping addresses in a paged list, loading 20 per request. Pull-to-refresh and
 * each return to the screen reload page 1. Load-more asks for the next page only while the
 * server's page count is higher than the current page. When started with the "ADDRESS_LIST" extra
 * set to that same value, tapping an address returns its id as the activity result and closes the
 * list. Otherwise a tap does nothing. The add button opens AddAddressAct, and onResume reloads the
 * list afterwards.
 */
package com.rennoren.jct.me.address;

import android.content.Intent;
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
import com.rennoren.jct.adapter.AddressListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.AddressInfo;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.AddressListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class AddressListAct extends BaseActivity {
    @BindView(R.id.title) TextView title;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout) EmptyLayout empty_layout;

    AddressListAdapter adapter;
    /**
     * Holds the value that decides whether a tap picks an address for the caller.
     */
    String intentType;
    /**
     * pageIndex is 1-based and moves forward only through load-more. pages is the total page count
     * from the latest response.
     */
    private int pageIndex = 1;
    private int pages;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_address_list;
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        intentType = intent.getStringExtra("ADDRESS_LIST");
    }

    @Override
    public void initView() {
        title.setText("收货地址");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddressListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                AddressInfo info = adapter.getItem(position);
                // In any other launch mode the tap is ignored.
                if ("ADDRESS_LIST".equals(intentType)) {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", info.getAddressId());
                    // The caller reads the chosen id from the "addressId" extra under this result
                    // code.
                    setResult(ConstantUtil.RESULT_CODE_GROUP_ADDRESS_LIST, intent);
                    finish();
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getAddressList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages 3 and pageIndex 2 this loads page 3. When pageIndex is 3, both
                // spinners stop with false instead.
                if (pages > pageIndex) {
                    pageIndex++;
                    getAddressList();
                } else {
                    // recyclerView being set is taken as the sign that the bound views are still
                    // there before smartRefreshLayout is touched.
                    if (recyclerView != null) {
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.titleback, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_add_address:
                startActivity(AddAddressAct.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to this screen, so addresses added or edited in
        // AddAddressAct show up.
        pageIndex = 1;
        getAddressList();
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // Uses the current pageIndex with a fixed page size of 20, so refresh and load-more differ
        // only in the page requested.
        BaseApplication.networkApi.getAddressList(pageIndex, 20).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<AddressListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanRsp<AddressListRsp> response) {
                AddressListAct.this.dismissDialog();
                if (recyclerView != null) {
                    // Both spinners are stopped because this one callback serves refresh and
                    // load-more alike.
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
                AddressListRsp listRsp = response.data;
                // Refreshed on every response, so a list that grew or shrank on the server changes
                // when load-more stops.
                pages = listRsp.getPages();
                // Page 1 replaces the adapter's contents; later pages append to it.
                if (pageIndex == 1) {
                    adapter.setList(listRsp.getRecords());
                } else {
                    adapter.addList(listRsp.getRecords());
                }
                // The empty state depends only on this response's records, not on what the adapter
                // already holds.
                if (listRsp.getRecords() == null || listRsp.getRecords().size() == 0) {
                    empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                } else {
                    empty_layout.hide();
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanRsp<AddressListRsp> response) {
                AddressListAct.this.dismissDialog();
                ToastUtils.show(response.msg);
                if (recyclerView != null) {
                    // Ending with false stops the spinners and marks the request as failed.
                    // pageIndex steps back so the same page is requested again next time.
                    smartRefreshLayout.finishRefresh(false);
                    smartRefreshLayout.finishLoadMore(false);
                }
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }
}
