/*
 * Asks for a password and can show an amount above the input. The amount row is visible only when
 * the amount is non-empty. Cancel closes the dialog. Confirm trims the input, passes it to the
 * listener and closes, or it shows a toast and stays open when nothing is left after trimming.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class PasswordDialog extends BaseDialog {


    @BindView(R.id.ll_amount)
    LinearLayout ll_amount;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.ed_password)
    EditText ed_password;

    OnPasswordConfirmListener listener;
    /**
     * Null with the two-argument constructor, which hides the amount row.
     */
    String amount;

    public PasswordDialog(@NonNull Context context, OnPasswordConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_password;
    }

    @Override
    public void initViews() {
        if (!StringUtils.isEmpty(amount)) {
            ll_amount.setVisibility(View.VISIBLE);
            tv_amount.setText(amount);
        } else {
            ll_amount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Trimming means input made only of spaces counts as empty: "  " becomes "" and
                // triggers the toast.
                String s = ed_password.getText().toString().trim();
                if (!StringUtils.isEmpty(s)) {
                    // The dialog still closes when no listener is set, which is not the case for
                    // empty input.
                    if (listener != null) {
                        listener.onPasswordConfirmed(s);
                    }
                    dismiss();
                } else {
                    ToastUtils.show("密码不能为空");
                }
                break;
        }
    }

    public PasswordDialog(@NonNull Context context, String amount, OnPasswordConfirmListener listener) {
        super(context);
        this.amount = amount;
        this.listener = listener;
    }
    public interface OnPasswordConfirmListener {

        void onPasswordConfirmed( String password);

    }

}
