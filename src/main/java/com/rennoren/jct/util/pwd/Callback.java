package com.rennoren.jct.util.pwd;

/**
 * PasswordKeypad 的回调
 */
public interface Callback {

    /** 点击 "忘记密码" */
    void onForgetPassword();

    /** 点击取消, 密码框随即关闭 */
    void onCancel();

    /** 输入至少 passwordCount 位并按完成键时调用, 由调用方去校验 */
    void onInputCompleted(CharSequence password);

    /** setPasswordState(true, ..) 时调用 */
    void onPasswordCorrectly();
}
