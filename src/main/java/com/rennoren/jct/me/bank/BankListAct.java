/*
 * Lets the user pick a bank and returns its name and number with
 * RESULT_CODE_RELEASE_BANK_LIST_TYPE. The full list is loaded once at start. After that, each edit
 * of the search field sends a new name-filtered request. Responses whose query no longer matches
 * the field's current text are dropped, so the list follows the latest input.
 */
package com.rennoren.jct.me.bank;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.BankListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.ConstantUtil;

import java.util.List;

public class BankListAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_bank_name)
    EditText ed_bank_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    BankListAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_bank_list;
    }


    @Override
    public void initView() {
        title.setText("选择银行");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankListAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The chosen bank's name and number are all the caller receives; no other bank
                // data is returned.
                BankBean bankBean = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("INTENT_EXTRA_BANK_LIST_BANK_NAME", bankBean.getBankName());
                intent.putExtra("INTENT_EXTRA_BANK_LIST_BANK_NO", bankBean.getBankNo());
                setResult(ConstantUtil.RESULT_CODE_RELEASE_BANK_LIST_TYPE, intent);
                finish();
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
                // Searches with the trimmed text, so input of only spaces is sent as "", which is
                // the same request as the initial unfiltered load.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    getBankCardList(s.toString().trim());
                } else {
                    getBankCardList("");
                }
            }
        });

        // Loads the unfiltered list once when the screen opens, before anything is typed.
        getBankCardList("");


    }

    private void getBankCardList(String bankName) {

        // Each keystroke opens the dialog and starts its own request, so several requests can be
        // in flight at once.
        showDialog();
        BaseApplication.networkApi.getBankList(bankName)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<List<BankBean>>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<List<BankBean>> baseResponse) {
                        dismissDialog();
                        // Drops stale replies. For example, if the user types "ab" and then "abc",
                        // and the reply for "ab" arrives after the field reads "abc", it is
                        // ignored. Only the reply for "abc" fills the list. The dialog is
                        // dismissed first either way.
                        if (!bankName.equals(ed_bank_name.getText().toString().trim())) {
                            return;
                        }
                        mAdapter.setList(baseResponse.data);
                        // A null or empty result shows empty status 3; a non-empty one hides
                        // empty_layout.
                        if (baseResponse.data == null || baseResponse.data.size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        } else {
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<List<BankBean>> baseResponse) {
                        dismissDialog();
                        // On an empty or failed reply, only the server message is shown, and the
                        // list keeps its previous contents.
                        ToastUtils.show(baseResponse.msg);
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
