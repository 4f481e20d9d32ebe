/*
 * Shows a centered consent dialog that cannot be cancelled. Its body text holds two tappable
 * document titles, and each one opens WebActivity with a title and a page address. The user's
 * button choice goes to an OnAgreementChoiceListener. onCreate builds the text with
 * buildLinkedText from the indent, linkText and suffixText fields, so the fixed span offsets there
 * must stay in step with linkText. The cancel button reports 1 and the agree button reports 2, and
 * both then close the dialog.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rennoren.jct.R;
import com.rennoren.jct.WebActivity;
import com.rennoren.jct.util.ScreenUtil;

/**
 * 用户协议弹出框
 */
public class AgreementDialog extends Dialog {

    /**
     * Used to start WebActivity from the links and to size the window to the screen width.
     */
    Context context;
    OnAgreementChoiceListener listener;

    /**
     * Placed before the link text, and its length shifts both link spans: these 4 spaces put the
     * first span at offsets 4..12 of the built text.
     */
    String indent = "    ";
    String linkText = "《用户服务协议》和《隐私政策》";


    String suffixText = "，点击“同意”按钮代表你已同意前述协议及以下约定。";

    /**
     * Only this constructor sets the listener that the two buttons call.
     */
    public AgreementDialog(Context context, OnAgreementChoiceListener listener) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.listener = listener;
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 拼接文本，并给两个协议名称加上可点击的链接
     */
    public SpannableStringBuilder buildLinkedText(String first, String clickText, String last) {
        // A null clickText becomes an empty string, but the span offsets below are fixed, so any
        // click text shorter than 15 characters makes setSpan throw an IndexOutOfBoundsException.
        String text = clickText == null ? "" : clickText;
        SpannableStringBuilder linkedText = new SpannableStringBuilder(first + text + last);

        // Counted from the end of first, this span covers the 8 characters 《用户服务协议》 at offsets
        // 0..7 of linkText.
        linkedText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击后的代码执行

                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("NAME", "用户协议");
                intent.putExtra("URL", "http://agreements.example/upload/agreement_a.html");
                context.startActivity(intent);
            }

            // Replaces the default link look with the red color and an underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                //修改文本颜色, 显示下划线
                ds.setColor(Color.parseColor("#E61A13"));
                ds.setUnderlineText(true);
            }
        }, first.length(), first.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Skips the 和 at offset 8 and covers 《隐私政策》 at offsets 9..14, so the span ends at
        // first.length() + 15.
        linkedText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击后的代码执行

                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("NAME", "隐私政策");
                intent.putExtra("URL", "http://agreements.example/upload/privacy_policy.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //修改文本颜色, 显示下划线
                ds.setColor(Color.parseColor("#E61A13"));
                ds.setUnderlineText(true);
            }
        }, first.length() + 9, first.length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return linkedText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contract);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;      //透明度
        lp.gravity = Gravity.CENTER;
        // ScreenUtil supplies the width, so the dialog spans the full screen width.
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);

        // With both turned off, back presses and outside taps do nothing, and the dialog closes
        // only through one of its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = (TextView) findViewById(R.id.text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = buildLinkedText(indent, linkText, suffixText);
        content.setText(ssb);


        // Cancel reports choice 1 before closing.
        findViewById(R.id.cancer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                listener.onAgreementChoice(1);
                dismiss();
            }
        });

        // Agree reports choice 2 before closing.
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意
                listener.onAgreementChoice(2);
                dismiss();
            }
        });

    }

    /**
     * Receives 1 for cancel and 2 for agree.
     */
    public interface OnAgreementChoiceListener {
        void onAgreementChoice(int choice);
    }
}
