/*
 * Gates the shop-opening flow behind runtime permissions. A tap on the open button checks the
 * location and storage permissions. If all of them are held, it starts ShopApplyAct and closes
 * itself; otherwise it asks for them with a rationale message. The system's answer arrives in
 * onRequestPermissionsResult, which runs the same check again only when every result is granted
 * and shows a refusal toast otherwise. Request code 2 links the request, the annotation and the
 * result check.
 */
package com.rennoren.jct.me.shop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.util.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopOpenAct extends BaseActivity {

    /**
     * These are requested together as one group, and hasPermissions is true only when every entry
     * is held.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    @BindView(R.id.title)
    TextView title;

    @AfterPermissionGranted(2)
    private void choiceLocationWrapper() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            startActivity(ShopApplyAct.class);
            // Finishing takes this screen off the back stack, so going back from the apply screen
            // skips it.
            finish();
        } else {
            EasyPermissions.requestPermissions(this, "开通门店需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照\n\n3.定位", 2, permissions);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop_open;
    }

    @Override
    public void initView() {
        title.setText("开通店铺");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // The flag starts false for an empty result array, as when the request is interrupted,
            // so that case counts as a refusal; for example [granted, denied] also ends false.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                choiceLocationWrapper();
            } else {
                ToastUtils.show("您拒绝了「开通门店」所需要的相关权限!");
            }
        }
    }

    @OnClick({R.id.titleback, R.id.btn_open_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_shop:
                choiceLocationWrapper();
                break;
            case R.id.titleback:
                finish();
                break;
        }
    }
}
