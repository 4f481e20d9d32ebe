/*
 * Lets the user pick a province, a city and a district from three lists, then hands the chosen
 * names and codes to an OnAreaSelectedListener. The lists are filled level by level from the area
 * list endpoint. At startup the top level loads with parent id "0". A tap in one list stores that
 * row's name and code, then loads its children into the next list by the row's id. The name and
 * code fields hold the shared selection, and confirming needs a non-empty district name, so a
 * district must be tapped after the latest province or city choice.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.AresListAdapter;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.AresBean;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import java.util.List;

/**
 * 省市区选择框
 */
public class AreaPickerDialog extends Dialog {

    /**
     * These hold level 1, 2 and 3 areas in that order.
     */
    RecyclerView provinceList, cityList, districtList;
    TextView tvConfirm;
    OnAreaSelectedListener listener;

    AresListAdapter provinceAdapter, cityAdapter, districtAdapter;

    /**
     * Written by the item click handlers and read only when confirming.
     */
    String provinceCode, cityCode, districtCode;
    String provinceName, cityName, districtName;

    Context context;

    public AreaPickerDialog(Context context, OnAreaSelectedListener listener) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Fetches the children of the area with the given id. The level, 1, 2 or 3, picks which
     * adapter gets them, and any other value changes no list. The reply arrives later through the
     * BaseObserver callbacks.
     */
    private void loadAreas(String id, int level) {
        BaseApplication.networkApi.getAreaList(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<List<AresBean>>(context) {

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<List<AresBean>> o) {
                        // An empty reply shows the server message and empties the list for that
                        // level; at level 1 the province list keeps its old rows.
                        ToastUtils.show(o.msg);
                        if (level == 2) {
                            cityAdapter.clearList();
                        } else if (level == 3) {
                            districtAdapter.clearList();
                        }
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<List<AresBean>> t) {
                        // index is reset to -1 before the new rows are set, so no row of the fresh
                        // list counts as picked.
                        if (level == 1) {
                            provinceAdapter.index = -1;
                            provinceAdapter.setList(t.data);
                        } else if (level == 2) {
                            cityAdapter.index = -1;
                            cityAdapter.setList(t.data);
                        } else if (level == 3) {
                            districtAdapter.index = -1;
                            districtAdapter.setList(t.data);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ares);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, anchored to the bottom, using the BottomInAndOutStyle
        // animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvConfirm = (TextView) findViewById(R.id.tv_certain);
        provinceList = (RecyclerView) findViewById(R.id.recyclerView1);
        cityList = (RecyclerView) findViewById(R.id.recyclerView2);
        districtList = (RecyclerView) findViewById(R.id.recyclerView3);

        provinceList.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new AresListAdapter();
        provinceList.setAdapter(provinceAdapter);

        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new AresListAdapter();
        cityList.setAdapter(cityAdapter);

        districtList.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new AresListAdapter();
        districtList.setAdapter(districtAdapter);


        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Records the tapped position as the picked index and redraws the list so the
                // change shows.
                provinceAdapter.index = position;
                AresBean bean = provinceAdapter.getItem(position);
                provinceAdapter.notifyDataSetChanged();
                provinceName = bean.getAreaName();
                provinceCode = bean.getCode();
                // Cities are requested by the province's id, not its code.
                loadAreas(bean.getId(), 2);
                // The old districts belong to the previous city, so they are cleared now; the city
                // list is replaced when the reply comes.
                districtAdapter.clearList();

                // Blanking districtName makes confirm refuse until a district under the new
                // province is tapped; the old city and district codes stay in their fields until
                // they are overwritten.
                cityName = "";
                districtName = "";
            }
        });

        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                cityAdapter.index = position;
                AresBean areaBean = cityAdapter.getItem(position);
                cityAdapter.notifyDataSetChanged();
                cityName = areaBean.getAreaName();
                cityCode = areaBean.getCode();
                // The reply replaces the district list, or clears it if the reply is empty.
                loadAreas(areaBean.getId(), 3);

                // Same reset as for a province: a new district must be tapped before confirm.
                districtName = "";
            }
        });

        districtAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                districtAdapter.index = position;
                AresBean areaBean = districtAdapter.getItem(position);
                districtAdapter.notifyDataSetChanged();
                districtName = areaBean.getAreaName();
                districtCode = areaBean.getCode();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only districtName is checked. Province and city taps blank it, so a non-empty
                // value means a district was tapped after the last higher-level choice.
                if (StringUtils.isEmpty(districtName)) {
                    ToastUtils.show("请选择地区!");
                    return;
                }
                // With no listener the tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onAreaSelected(provinceName, cityName, districtName, provinceCode, cityCode, districtCode);
                    dismiss();
                }
            }
        });

        // "0" is the parent id for the top level, and its reply fills the province list.
        loadAreas("0", 1);
    }


    /**
     * Receives the names first, then the codes, each in province, city, district order.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(String provinceName, String cityName, String districtName,
                            String provinceCode, String cityCode, String districtCode);
    }

}
