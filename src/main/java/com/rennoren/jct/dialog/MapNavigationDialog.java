/*
 * A bottom sheet with three map options for navigating to a fixed point. Each option passes the
 * stored coordinates to a MapUtils guide method as a two-element array of latitude then longitude,
 * together with the address and, for two of the options, the name, and then closes. The cancel row
 * and outside taps just close it.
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

import com.rennoren.jct.R;
import com.rennoren.jct.util.MapUtils;
import com.rennoren.jct.util.ScreenUtil;

/**
 * 选择地图应用弹出框
 */
public class MapNavigationDialog extends Dialog {

    /**
     * Fixed at construction, since the dialog has no setters to change the destination later.
     */
    Context context;
    double latitude;
    double longitude;
    String name;
    String address;

    public MapNavigationDialog(Context context, double latitude, double longitude, String name, String address) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    /**
     * Leaves latitude and longitude at 0.0 and name and address null, so the options then navigate
     * with those values.
     */
    public MapNavigationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;      //透明度
        // Full screen width, anchored to the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        TextView tvGaoDei = findViewById(R.id.tvGaoDei);
        TextView tvBaiDu = findViewById(R.id.tvBaiDu);
        TextView tvTenCent = findViewById(R.id.tvTenCent);
        TextView tvCancel = findViewById(R.id.tvCancelMap);

        tvGaoDei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option passes only the address, not the name.
                MapUtils.gaodeGuide(context, new double[]{latitude, longitude}, address);
                dismiss();
            }
        });

        tvBaiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.baiduGuide(context, new double[]{latitude, longitude}, name, address);
                dismiss();
            }
        });

        tvTenCent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.tencentGuide(context, new double[]{latitude, longitude}, name, address);
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
