/*
 * Runs a camera barcode scan screen, with a torch toggle and a back control. A CaptureManager
 * drives the scan: onCreate sets it up from the launching intent and starts decoding. Each
 * lifecycle, state-saving and permission callback is then forwarded to it. The torch switch is
 * hidden on devices that report no camera flash.
 */
package com.rennoren.jct.me.shop;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.zagum.switchicon.SwitchIconView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;

public class CaptureAct extends BaseActivity {
    /**
     * Created in onCreate; every later callback dereferences it, so it must be set before any of
     * them runs.
     */
    private CaptureManager capture;
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.switch_light)
    SwitchIconView switchLight;

    /**
     * Asks the package manager whether the device declares a camera flash.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // barcodeScannerView and switchLight are used right after this call, so they must be bound
        // by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        if (!hasFlash()) {
            switchLight.setVisibility(View.GONE);
        }

        capture = new CaptureManager(this, barcodeScannerView);
        // Passing savedInstanceState lets the manager restore its own state after recreation.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_shop_capture;
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the camera permission result to the capture manager.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and default handling runs only if it does not
        // consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.switch_light, R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.switch_light:
                // switchState flips the icon first, and the torch is then set to match the state
                // the icon ends up in.
                switchLight.switchState(true);
                if (switchLight.isIconEnabled()) {
                    barcodeScannerView.setTorchOn();
                } else {
                    barcodeScannerView.setTorchOff();
                }
                break;
            default:
                break;
        }
    }
}
