/*
 * Task reward popup that shows an optional reward amount and closes when its button is pressed. It
 * supplies its layout and view setup through the `BaseDialog` overrides.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennoren.jct.R;
import com.rennoren.jct.util.StringUtils;

/**
 * 任务奖励弹框
 */

public class RewardDialog extends BaseDialog {
	String rewardNumber;
	public RewardDialog(Context context,String rewardNumber) {
		super(context, R.style.enterDialog);
		this.rewardNumber = rewardNumber;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_task_reward;
	}

	@Override
	public void initViews() {
		TextView btn = findViewById(R.id.btn);
		//奖励金额
		TextView reward = findViewById(R.id.rewardNumber);
		// With an empty amount the text is set to GONE rather than blank, so it takes no space in
		// the layout.
		if(StringUtils.isNotEmpty(rewardNumber)){
			reward.setText(rewardNumber);
			reward.setVisibility(View.VISIBLE);
		}else{
			reward.setVisibility(View.GONE);
		}
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
