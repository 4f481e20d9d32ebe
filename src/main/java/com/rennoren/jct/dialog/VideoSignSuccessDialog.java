/*
 * Shows a sign-in success popup with the reward amount and closes when the close view is tapped.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.util.StringUtils;

public class VideoSignSuccessDialog extends BaseDialog {

    @BindView(R.id.tv_reward_amt)
    TextView tv_reward_amt;
    @BindView(R.id.tv_reward_amt_msg)
    TextView tv_reward_amt_msg;

    String rewardAmount;


    public VideoSignSuccessDialog(@NonNull Context context, String rewardAmount) {
        super(context);
        this.rewardAmount = rewardAmount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_sign_success;
    }

    @Override
    public void initViews() {
        // With an empty amount both text views keep their layout text. Example: an amount of "5"
        // shows "￥5" and a line ending in "5元".
        if (StringUtils.isNotEmpty(rewardAmount)) {
            tv_reward_amt.setText("￥" + rewardAmount);
            tv_reward_amt_msg.setText("明日签到即可获得" + rewardAmount + "元");
        }
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
