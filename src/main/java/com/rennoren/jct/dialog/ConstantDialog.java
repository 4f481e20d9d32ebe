/*
 * Shows a two-button confirmation dialog in the enterDialog style, with an optional title, message
 * and button labels. Each constructor stores only the texts it takes. initViews then writes each
 * non-empty text over the layout's own text, so null or empty values keep the layout's text. A tap
 * on either button calls the matching listener method and then closes the dialog.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoren.jct.R;
import com.rennoren.jct.util.StringUtils;

public class ConstantDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_msg)
    TextView tv_title_msg;

    @BindView(R.id.tv_left_msg)
    TextView tv_left_msg;
    @BindView(R.id.tv_right_msg)
    TextView tv_right_msg;

    /**
     * Each of these stays null unless the chosen constructor supplies it.
     */
    String title;
    String titleMsg;
    String leftText;
    String rightText;

    public ConstantDialog(Context context, OnDialogActionListener onDialogActionListener) {
        super(context, R.style.enterDialog);

        listener = onDialogActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_constant;
    }

    @Override
    public void initViews() {
        // Example: the five-argument constructor leaves title null, so tv_title keeps whatever the
        // layout sets.
        if (StringUtils.isNotEmpty(title)) {
            tv_title.setText(title);
        }
        if (StringUtils.isNotEmpty(titleMsg)) {
            tv_title_msg.setText(titleMsg);
        }
        if (StringUtils.isNotEmpty(leftText)) {
            tv_left_msg.setText(leftText);
        }
        if (StringUtils.isNotEmpty(rightText)) {
            tv_right_msg.setText(rightText);
        }
        tv_left_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener neither button closes the dialog. With one, the callback runs
                // before dismiss.
                if (listener != null) {
                    listener.onLeftClick();
                    dismiss();
                }
            }
        });
        tv_right_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                    dismiss();
                }
            }
        });
    }

    public ConstantDialog(Context context, String title, OnDialogActionListener onDialogActionListener) {
        super(context, R.style.enterDialog);
        this.title = title;
        listener = onDialogActionListener;
    }

    public ConstantDialog(Context context, String titleMsg, String leftText, String rightText, OnDialogActionListener onDialogActionListener) {
        super(context, R.style.enterDialog);
        this.titleMsg = titleMsg;
        this.leftText = leftText;
        this.rightText = rightText;
        listener = onDialogActionListener;
    }

    public ConstantDialog(Context context, String title, String titleMsg, String leftText, String rightText, OnDialogActionListener onDialogActionListener) {
        super(context, R.style.enterDialog);
        this.title = title;
        this.titleMsg = titleMsg;
        this.leftText = leftText;
        this.rightText = rightText;
        listener = onDialogActionListener;
    }

    /**
     * Assigned by all four constructors; null is accepted.
     */
    OnDialogActionListener listener;

    public interface OnDialogActionListener {
        void onLeftClick();

        void onRightClick();
    }
}
