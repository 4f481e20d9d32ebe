/*
 * Shows a splash screen that counts down 4 seconds on a circular skip view, then opens
 * MainActivity and finishes. On first launch an agreement dialog must be accepted before any
 * countdown. Acceptance is stored under SP_OPEN_APP_ONE so later launches start counting at once,
 * and refusal closes the screen. Tapping skip jumps immediately.
 */
package com.rennoren.jct;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.dialog.AgreementDialog;
import com.rennoren.jct.uiview.CircleTextProgressbar;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;

public class SplashAct extends BaseActivity {

    @BindView(R.id.tv_skip)
    CircleTextProgressbar tvSkip;
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;

    AgreementDialog dialog;

    /**
     * 标志是否点击了广告
     */
    private boolean isAdClicked;
    /**
     * Set only in onPause, and only when isAdClicked is true. onResume then jumps straight to
     * MainActivity.
     */
    private boolean isPause;

    /**
     * Jumps when the countdown reaches 0, unless splashContainer is visible. In that case the
     * timer alone does not leave the splash screen.
     */
    private CircleTextProgressbar.OnCountdownProgressListener progressListener = new CircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            if(progress == 0 && splashContainer.getVisibility() != View.VISIBLE){
                jumpActivity();
            }
        }
    };


    @Override
    protected int getLayoutResID() {
        return R.layout.act_splash;
    }

    /**
     * start跳转到 mainActivitiy--注意要finish()
     */
    private void jumpActivity(){
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void initView() {

        setStatusBarFullDefAndWhite();
        tvSkip.setOutLineColor(ContextCompat.getColor(this,R.color.transparent));
        tvSkip.setInCircleColor(ContextCompat.getColor(this,R.color.transparent));
        tvSkip.setProgressColor(ContextCompat.getColor(this,R.color.white));
        tvSkip.setProgressLineWidth(3);
        // Progress starts at 100 and runs back over 4000 ms under listener id 1, moving toward the
        // 0 that progressListener waits for.
        tvSkip.setProgress(100);
        tvSkip.setTimeMillis(4000);
        tvSkip.setCountdownProgressListener(1,progressListener);
        tvSkip.setProgressType(CircleTextProgressbar.ProgressType.COUNT_BACK);

        // 判断我们的隐私协议页面 是否点击了 同意 isOpenAppOne
        String isOpenAppOne = SPUtils.getInstance().getString("SP_OPEN_APP_ONE");
        // An empty stored value means the agreement was never accepted. Choice 2 accepts it and
        // starts the countdown, and any other choice finishes the activity.
        if(StringUtils.isEmpty(isOpenAppOne)){
            //未点击
            if(dialog == null){
                dialog = new AgreementDialog(this, new AgreementDialog.OnAgreementChoiceListener() {
                    @Override
                    public void onAgreementChoice(int way) {
                        if(way == 2){
                            SPUtils.getInstance().put("SP_OPEN_APP_ONE","1");
                            //同意后开始倒计时
                            tvSkip.start();
                        }else {
                            finish();
                        }
                    }
                });
                dialog.show();
            }
        }else {
            //已同意, 开始倒计时
            tvSkip.start();
        }
    }


    /**
     * 停止倒计时并置null
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped before the view reference is cleared.
        if (tvSkip != null)
            tvSkip.stop();
        tvSkip = null;
    }
    /**
     * 暂停事件
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(isAdClicked){
            isPause = true;
        }
    }
    /**
     * 恢复时若曾暂停则跳转
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isPause){
            jumpActivity();
        }
    }

    //===================================各种点击事件 开始================================
    @OnClick({R.id.tv_skip})
    public void onViewClicked() {
        jumpActivity();
    }
    //===================================各种点击事件 结束============================
}
