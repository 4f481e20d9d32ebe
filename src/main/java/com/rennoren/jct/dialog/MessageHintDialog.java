/*
 * Shows a closable message rendered as rich text, sizing its scroll area by message length.
 * initViews picks the height and renders the text. dismiss closes the dialog and then releases
 * RichText resources, and the close icon simply calls dismiss.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.util.ScreenUtil;
import com.rennoren.jct.util.StringUtils;
import com.zzhoujay.richtext.RichText;

public class MessageHintDialog extends BaseDialog {

    String message;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    public MessageHintDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_massage_hint;
    }

    @Override
    public void initViews() {
        // A null or empty message leaves the scroll view at its layout size and msg unrendered.
        if (StringUtils.isNotEmpty(message)) {
            // Example: a 150-character message gets a fixed 500-pixel scroll area, so it scrolls,
            // while an 80-character one wraps its content.
            if (message.length() > 100) {
                ViewGroup.LayoutParams lp = nestedScrollView.getLayoutParams();
                ScreenUtil.getScreenHeight(context);
                lp.height = 500;
                nestedScrollView.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = nestedScrollView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                nestedScrollView.setLayoutParams(lp);
            }
            // The cache directory is set up before rendering starts.
            RichText.initCacheDir(context);
            RichText.from(message).into(msg);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Recycle runs after the window closes, on every dismiss path, including the close icon.
        RichText.recycle();
    }

    @OnClick(R.id.ig_close)
    public void onViewClicked() {
        dismiss();
    }
}
