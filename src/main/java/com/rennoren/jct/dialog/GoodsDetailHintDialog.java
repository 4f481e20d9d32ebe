/*
 * Shows a fixed hint layout whose button only closes the dialog; it keeps no state and uses the
 * single-argument BaseDialog constructor.
 */
package com.rennoren.jct.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.rennoren.jct.R;

public class GoodsDetailHintDialog extends BaseDialog {

    public GoodsDetailHintDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_detail_hint;
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        dismiss();
    }
}
