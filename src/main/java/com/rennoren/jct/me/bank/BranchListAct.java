/*
 * Shows a paged, searchable list of bank branches, filtered by the bank number, province and city
 * from the launching intent, and returns the tapped branch to the caller as a result. Every load
 * goes through getBankBranchList, which asks for 20 records per page. Pull-to-refresh and typing
 * in the search box restart at page 1 and replace the list, while load-more appends the next page.
 * The listeners and response callbacks share pageIndex, pages and bankBranchName, so the page
 * counter has to stay in step with what the adapter holds.
 */
package com.rennoren.jct.me.bank;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.rennoren.jct.adapter.BranchListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.BankCardListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

public class BranchListAct extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ed_bank_name)
  EditText ed_bank_name;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.empty_layout)
  EmptyLayout empty_layout;
  BranchListAdapter mAdapter;

  /**
   * Read once in initParam and sent unchanged with every request; each is null if the caller left
   * that extra out.
   */
  String bankNo, provinceCode, cityCode;
  /**
   * Current search text; the empty string means no name filter.
   */
  String bankBranchName = "";

  /**
   * One-based number of the page most recently requested.
   */
  private int pageIndex = 1;
  /**
   * Total page count from the latest successful response; it is zero until one arrives, so
   * load-more does nothing before the first result.
   */
  int pages;

  @Override
  protected int getLayoutResID() {
    return R.layout.act_branch_list;
  }

  @Override
  public void initParam() {
    bankNo = getIntent().getStringExtra("bankNo");
    provinceCode = getIntent().getStringExtra("provinceCode");
    cityCode = getIntent().getStringExtra("cityCode");
  }

  @Override
  public void initData() {
    // The first load asks for page 1 with no name filter.
    getBankBranchList(pageIndex, bankBranchName);
  }

  @OnClick({R.id.titleback})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.titleback:
        finish();
        break;
    }
  }

  @Override
  public void initView() {
    title.setText("选择支行");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new BranchListAdapter();
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View v) {
        BankBean bankBean = mAdapter.getItem(position);
        Intent mIntent = new Intent();
        // The caller reads these three extras, and the result code below tells it which screen
        // produced them.
        mIntent.putExtra("bankBranchName", bankBean.getBankBranchName());
        mIntent.putExtra("bankId", bankBean.getBankId());
        mIntent.putExtra("settleBankNo", bankBean.getSettleBankNo());
        setResult(ConstantUtil.RESULT_CODE_RELEASE_BRANCH_LIST_TYPE_TMP, mIntent);
        finish();
      }
    });
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getBankBranchList(pageIndex, bankBranchName);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pages 3 and pageIndex 2, page 3 is requested; at pageIndex 3 the else
        // branch ends the refresh and load animations as failed, so the footer stops spinning.
        if (pages > pageIndex) {
          pageIndex = pageIndex + 1;
          getBankBranchList(pageIndex, bankBranchName);
        } else {
          // recyclerView is null only once the bindings are cleared, so this skips the layout
          // calls after unbind.
          if (recyclerView != null) {
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadMore(false);
          }
        }
      }
    });
    ed_bank_name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Non-blank text restarts from page 1 with the trimmed text, and each edit sends one
        // request. Clearing the box only resets the filter; the list on screen stays until the
        // next refresh or search.
        if (!StringUtils.isEmpty(s.toString().trim())) {
          bankBranchName = s.toString().trim();
          pageIndex = 1;
          getBankBranchList(pageIndex, bankBranchName);
        } else {
          bankBranchName = "";
        }
      }
    });
  }

  /**
   * The parameters shadow the fields of the same name, so the callbacks below read the page and
   * filter this call asked for, not the current field values.
   */
  private void getBankBranchList(int pageIndex, String bankBranchName) {
    showDialog();
    BaseApplication.networkApi.getBankBranchList(pageIndex, 20, bankNo, provinceCode, cityCode, bankBranchName)
            .compose(RetrofitUtils.toMain())
            .subscribe(new BaseObserver<BankCardListRsp>(this) {
              @Override
              protected void onHandleEmpty(BaseBeanRsp<BankCardListRsp> data) {
                if (recyclerView != null) {
                  smartRefreshLayout.finishRefresh(true);
                  smartRefreshLayout.finishLoadMore(true);
                }
                dismissDialog();
                ToastUtils.show(data.msg);
                // When a page after the first comes back empty, the shared counter steps back one,
                // so the next load-more asks for that page again; a refused page 1 leaves the
                // counter at 1.
                if (pageIndex > 1) {
                  BranchListAct.this.pageIndex--;
                }
              }

              @Override
              protected void onHandleSuccess(BaseBeanRsp<BankCardListRsp> data) {
                dismissDialog();
                if (recyclerView != null) {
                  smartRefreshLayout.finishRefresh(true);
                  smartRefreshLayout.finishLoadMore(true);
                }
                pages = data.data.getPages();
                // Page 1 replaces the adapter contents, as after a refresh or a new search; later
                // pages are appended.
                if (pageIndex == 1) {
                  mAdapter.setList(data.data.getRecords());
                } else {
                  mAdapter.addList(data.data.getRecords());
                }
                // The empty view is set from this response alone, so an empty later page shows the
                // no-data state even when earlier pages are listed.
                if (data.data.getRecords() == null || data.data.getRecords().size() == 0) {
                  empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                } else {
                  empty_layout.hide();
                }
              }
            });
  }
}
