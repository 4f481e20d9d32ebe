/*
 * Shows a two-list picker for a bank's branch area, with the window given bottom gravity. The
 * first list is filled with provinces for the bank code. Tapping a province records it, clears any
 * city choice and requests that province's cities into the second list. Tapping a city records it.
 * The confirm button passes the four chosen values to the listener and closes the dialog only when
 * the province, its code, the city and its code are all non-empty. The selection fields are the
 * state shared by the click handlers, the network callbacks and the confirm check.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.BranchAresListAdapter;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BranchAresDialog extends BaseDialog {

    @BindView(R.id.tv_certain)
    TextView tv_certain;

    /**
     * Bank code sent with both the province request and every city request; it is set once in the
     * constructor.
     */
    String bankCode;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    BranchAresListAdapter provinceAdapter;
    BranchAresListAdapter cityAdapter;

    /**
     * The selection starts null. The city fields are reset to empty on each province tap, so
     * confirm fails until a city from the new list is tapped.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;

    public BranchAresDialog(@NonNull Context context, String bankCode, OnAreaSelectedListener listener) {
        super(context);
        this.bankCode = bankCode;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_branch_ares;
    }

    @Override
    public void initViews() {
        initWindow(Gravity.BOTTOM, true);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new BranchAresListAdapter(1);
        recyclerView1.setAdapter(provinceAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new BranchAresListAdapter(2);
        recyclerView2.setAdapter(cityAdapter);

        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Stores the tapped position as the adapter's index, then redraws every row,
                // because notifyDataSetChanged rebinds all visible rows rather than just the old
                // and new ones.
                provinceAdapter.index = i;
                BankBean bankBean = provinceAdapter.getItem(i);
                provinceAdapter.notifyDataSetChanged();
                province = bankBean.getProvince();
                provinceCode = bankBean.getProvinceCode();
                // Clearing the city stops a city picked under the previous province from being
                // confirmed together with the new province.
                city = "";
                cityCode = "";
                // The request carries this province's code, and its callbacks compare it with the
                // field to drop replies for a province that is no longer selected.
                loadCities(bankCode, provinceCode);
            }
        });

        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                cityAdapter.index = i;
                BankBean bankBean = cityAdapter.getItem(i);
                cityAdapter.notifyDataSetChanged();
                city = bankBean.getCity();
                cityCode = bankBean.getCityCode();
            }
        });

        // Provinces are requested only after both adapters and their click listeners exist, so a
        // reply has a ready list to fill.
        loadProvinces(bankCode);
    }

    @OnClick(R.id.tv_certain)
    public void onViewClicked() {
        // With no listener the tap does nothing: no validation and no dismissal. Example: a
        // province is chosen but the city is empty, so the city toast shows and the dialog stays
        // open.
        if (listener != null) {
            if (StringUtils.isEmpty(province) || StringUtils.isEmpty(provinceCode)) {
                ToastUtils.show("省份不能为空!");
                return;
            }
            if (StringUtils.isEmpty(city) || StringUtils.isEmpty(cityCode)) {
                ToastUtils.show("城市不能为空!");
                return;
            }
            listener.onAreaSelected(province, provinceCode, city, cityCode);
            dismiss();
        }
    }

    private void loadProvinces(String bankCode) {
        // On success the province list is replaced with the response data. An empty response only
        // shows the server message and leaves the list as it was.
        BaseApplication.networkApi.provinceList(bankCode)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<List<BankBean>>(context) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<List<BankBean>> response) {
                        ToastUtils.show(response.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<List<BankBean>> response) {
                        List<BankBean> rawData = response.data;
                        provinceAdapter.setList(rawData);
                    }
                });

    }

    /**
     * Fills the second list for the tapped province. An empty response toasts and clears the
     * old city rows.
     */
    private void loadCities(String bankCode, String provinceCode) {
        BaseApplication.networkApi.cityList(bankCode,provinceCode)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<List<BankBean>>(context) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<List<BankBean>> response) {
                        // Stale-reply guard. If the user taps province A and then B before A's
                        // cities arrive, A's reply compares code A with field B and returns, so it
                        // cannot overwrite B's list.
                        if (!TextUtils.equals(provinceCode, BranchAresDialog.this.provinceCode)) {
                            return;
                        }
                        ToastUtils.show(response.msg);
                        cityAdapter.setList(new ArrayList<BankBean>());
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<List<BankBean>> response) {
                        if (!TextUtils.equals(provinceCode, BranchAresDialog.this.provinceCode)) {
                            return;
                        }
                        List<BankBean> rawData = response.data;
                        cityAdapter.setList(rawData);
                    }
                });
    }

    /**
     * Set only by the constructor and may be null, in which case confirm is inert.
     */
    OnAreaSelectedListener listener;

    public interface OnAreaSelectedListener {

        void onAreaSelected( String province, String provinceCode, String city, String cityCode);

    }

}
