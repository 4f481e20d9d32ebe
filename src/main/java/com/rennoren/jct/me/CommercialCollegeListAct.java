/*
 * Lists business-school items of one type, 20 per page, using pull-to-refresh and load-more.
 * onResume and pull-to-refresh both reset to page 1 and call selCommercialCollegeList, and
 * load-more asks for the next page only while pages reported by the server remain. Each request
 * remembers the page it asked for, and a reply is dropped if pageIndex has moved since. Page 1
 * replaces the adapter's list and later pages append to it. Tapping an item that has material
 * opens the video detail for type 1 and the general detail for other types, passing the item as
 * JSON.
 */
package com.rennoren.jct.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.CommercialListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.CommercialCollegeListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class CommercialCollegeListAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_video)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    CommercialListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * pageIndex is the 1-based page last requested. pages is the total page count from the latest
     * accepted reply and stays 0 until the first reply, so load-more before then only ends the
     * spinner.
     */
    private int pageIndex = 1, pages;
    private int type;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_commercial_list;
    }

    @Override
    public void initParam() {
        // A missing extra defaults to type 1, which is also sent to the server as the list filter.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        String text = type == 1 ? "视频课程" : (type == 2 ? "软文素材" : "图片素材");
        title.setText(text);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommercialListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                // Items with empty material are ignored, so neither detail screen receives an item
                // without content.
                if (StringUtils.isNotEmpty(adapter.getItem(position).getMaterial())) {
                    if (adapter.getItem(position).getType() == 1) {
                        Intent intent = new Intent(CommercialCollegeListAct.this, CommercialCollegeVideoDetailAct.class);
                        // Sent as the "bean" extra in Gson form, which both detail screens parse
                        // back with Gson.
                        intent.putExtra("bean", new Gson().toJson(adapter.getItem(position)));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CommercialCollegeListAct.this, CommercialCollegeDetailAct.class);
                        intent.putExtra("bean", new Gson().toJson(adapter.getItem(position)));
                        startActivity(intent);
                    }
                }

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                selCommercialCollegeList();
            }
        });

        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages = 3 and pageIndex = 2, pageIndex becomes 3 and page 3 is requested;
                // with pageIndex = 3, no request is made and both spinners end as failed.
                if (pages > pageIndex) {
                    pageIndex++;
                    selCommercialCollegeList();
                } else {
                    if (recyclerView != null) {
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }

                }
            }

        });
    }

    private void selCommercialCollegeList() {
        // The value captured here lets the reply check whether a refresh has reset pageIndex in
        // the meantime.
        final int page = pageIndex;

        BaseApplication.networkApi.selCommercialCollegeList(page, 20, type)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<CommercialCollegeListRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<CommercialCollegeListRsp> baseBeanRsp) {
                        // A page asked for before a reload to page 1 is dropped.
                        if (page != pageIndex) {
                            return;
                        }
                        // Updating pages here is what lets onLoadMore decide whether another page
                        // exists.
                        CommercialCollegeListAct.this.pages = baseBeanRsp.data.getPages();

                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        // Checks pageIndex, which equals page at this point because of the check
                        // above.
                        if (pageIndex == 1) {

                            adapter.setList(baseBeanRsp.data.getRecords());
                        } else {
                            adapter.addList(baseBeanRsp.data.getRecords());

                        }
                        // An empty or missing record list shows empty status 3 on page 1. It then
                        // ends both loading states as failed, overriding the success finish above.
                        if (baseBeanRsp.data.getRecords() == null || baseBeanRsp.data.getRecords().size() == 0) {
                            if (pageIndex == 1) {
                                empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                            }
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        } else {
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<CommercialCollegeListRsp> baseBeanRsp) {
                        ToastUtils.show(baseBeanRsp.msg);
                        // Rolls back the page that was just requested, so the next load-more asks
                        // for it again: a failed page 3 leaves pageIndex at 2. Page 1 is never
                        // decremented.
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

    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also comes from here, since initView only registers listeners; returning
        // from a detail screen reloads page 1 and drops any further pages.
        pageIndex = 1;
        selCommercialCollegeList();
    }
}
