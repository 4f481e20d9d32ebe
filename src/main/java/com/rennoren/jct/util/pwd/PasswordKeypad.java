/*
 * Password dialog anchored to the bottom of the screen. Callers set the count, amount texts and
 * callback before it is shown, because onCreateView reads them once. The done action passes the
 * typed text to onInputCompleted once it has at least passwordCount characters. The caller checks
 * the text and calls setPasswordState, which either calls onPasswordCorrectly or clears the input
 * and shows the message. Cancel and forget both dismiss the dialog first and then tell the
 * callback.
 */
package com.rennoren.jct.util.pwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rennoren.jct.R;

/**
 * 交易密码输入框(底部弹出): 显示金额, 输入至少 passwordCount 位后按完成键交给 Callback.onInputCompleted,
 * 调用方校验后用 setPasswordState 告知结果
 */
public class PasswordKeypad extends DialogFragment {

    /**
     * Minimum length before the done key submits; 6 unless changed.
     */
    private int passwordCount = 6;
    private String payAmount;
    private String payAmountDes;
    /**
     * May be null; every use checks for null first.
     */
    private Callback callback;

    /**
     * Set in onCreateView, so setPasswordState must be called only after the view exists.
     */
    private EditText pwdInput;
    private TextView pwdError;

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountDes(String payAmountDes) {
        this.payAmountDes = payAmountDes;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; DialogFragment places the view in the
        // dialog itself.
        View view = inflater.inflate(R.layout.pwd_keypad, container, false);
        ((TextView) view.findViewById(R.id.pwd_amount)).setText(payAmount);
        ((TextView) view.findViewById(R.id.pwd_amount_des)).setText(payAmountDes);
        pwdError = view.findViewById(R.id.pwd_error);
        pwdInput = view.findViewById(R.id.pwd_input);
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides the error from a failed attempt. The clear in setPasswordState
                // leaves the text empty, so it does not hide the new error.
                if (s.length() > 0) {
                    pwdError.setVisibility(View.GONE);
                }
            }
        });
        // 支付密码为8位及以上(PaymentPwdAct), 至少 passwordCount 位, 按键盘的完成键交出;
        // 实体回车键按下与抬起各报一次, 只在按下时交出
        pwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done actions from the on-screen keyboard may come with a null event, which
                // counts the same as a key press.
                boolean keyUp = event != null && event.getAction() == KeyEvent.ACTION_UP;
                // Shorter input is ignored without any message, and so is input when no callback
                // is set.
                if (!keyUp && v.length() >= passwordCount && callback != null) {
                    callback.onInputCompleted(v.getText().toString());
                }
                // Returning true marks every action as handled, so the default done behaviour,
                // such as closing the keyboard, does not run.
                return true;
            }
        });
        view.findViewById(R.id.pwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        view.findViewById(R.id.pwd_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here because the dialog's window exists by now: full width, content
        // height, anchored to the bottom.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Asks for the soft keyboard to show whenever the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Focus on the input so the keyboard types into it right away.
        pwdInput.requestFocus();
    }

    /**
     * 校验结果: 正确时回调 onPasswordCorrectly; 错误时显示 msg 并清空输入重新输入
     */
    public void setPasswordState(boolean correct, String msg) {
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
        } else {
            // Clears the wrong entry so the user can type it again from the start.
            pwdInput.setText("");
            pwdError.setText(msg);
            pwdError.setVisibility(View.VISIBLE);
        }
    }
}
