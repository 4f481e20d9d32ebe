/*
 * Searches goods by name and shows the results page by page in a two-column staggered grid. The
 * search button, pull-to-refresh and load-more all go through getSkuInfoResultVoList, which
 * requests the page held in pageIndex for the name it is given. pageIndex, pages and goodsName are
 * shared among these paths, and pageIndex must be set before each call because the callbacks read
 * it. Tapping a result opens GoodsDetailAct with the item's id.
 */
package com.rennoren.jct.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.SkuInfoResultBean;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.SkuInfoResultListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

/**
 * 商品搜索
 */

public class GoodsSearchAct extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_history_search)
    RecyclerView rv_history_search;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    /**
     * 1-based page to request; the response callbacks use it to choose between replacing and
     * appending the list.
     */
    private int pageIndex=1;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so
     * load-more only stops the spinner before the first page loads.
     */
    private int pages;
    MallListAdapter mAdapter;

    /**
     * Load-more reuses this name, so later pages follow the same search even if the text field has
     * been edited since.
     */
    String goodsName;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_goods_search;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new MallListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SkuInfoResultBean item = mAdapter.getItem(position);
                // Items without an id are ignored, since the detail screen is opened by id.
                if (item==null||StringUtils.isEmpty(item.getId()))return;
                Bundle bundle=new Bundle();
                bundle.putString("INTENT_EXTRA_GOODS_ID",item.getId());
                startActivity(GoodsDetailAct.class,bundle);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the search as well as reloading: it empties the name and
                // the text field, then fetches page 1 again.
                pageIndex = 1;
                goodsName="";
                ed_search.setText(goodsName);
                getSkuInfoResultVoList(goodsName);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches another page only while pages exceeds the current index. For example,
                // with pages 3 and pageIndex 2 it fetches page 3; at pageIndex 3 it stops the
                // spinners marked as failed.
                if (pages > pageIndex) {
                    pageIndex++;
                    getSkuInfoResultVoList(goodsName);
                } else {
                    if (recyclerView != null) {
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });

    }

    @Override
    public void initData() {
        initHistoryList();
        getSkuInfoResultVoList(goodsName);
    }

    /**
     *  按商品名称分页获取商品列表
     *  @param name  商品名称
     */
    private void getSkuInfoResultVoList(String name){
        // Requests 20 items per page. Both handlers dismiss the loading dialog and stop the
        // refresh and load-more spinners, guarded by the recyclerView check.
        BaseApplication.networkApi.getGoodsList(pageIndex,20,null,name,null)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<SkuInfoResultListRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<SkuInfoResultListRsp> baseBeanRsp) {

                        GoodsSearchAct.this.dismissDialog();
                        ToastUtils.show(baseBeanRsp.msg);
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        // An empty first page clears the list and shows the no-results message. An
                        // empty later page undoes the load-more increment: pageIndex 4 drops back
                        // to 3, so the next load-more asks for page 4 again.
                        if (pageIndex == 1) {
                            mAdapter.setList(new ArrayList<>());
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无符合搜索条件的商品");
                        } else {
                            pageIndex--;
                        }
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<SkuInfoResultListRsp> baseBeanRsp) {

                        GoodsSearchAct.this.dismissDialog();
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }

                        // pages is refreshed on every success, so the load-more limit follows the
                        // latest count the server reports.
                        pages = baseBeanRsp.data.getPages();
                        if (pageIndex == 1) {
                            mAdapter.setList(baseBeanRsp.data.getRecords());
                        } else {
                            mAdapter.addList(baseBeanRsp.data.getRecords());
                        }
                        // The empty state depends on this response's records alone: a null or
                        // empty list shows the no-results message, and anything else hides it.
                        if (baseBeanRsp.data.getRecords()==null||baseBeanRsp.data.getRecords().size()==0){
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无符合搜索条件的商品");
                        }else {
                            empty_layout.hide();
                        }
                    }
                });
    }


    private void initHistoryList(){

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ig_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ig_back:
                finish();
                break;
            case R.id.tv_search:

                // A new search restarts at page 1 with the trimmed text, so the response replaces
                // the current results instead of appending.
                pageIndex = 1;
                goodsName =ed_search.getText().toString().trim();
                getSkuInfoResultVoList(goodsName);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Events with any other code are ignored.
        if (message.getCode()== 1048577){
            finish();
        }
    }
}
