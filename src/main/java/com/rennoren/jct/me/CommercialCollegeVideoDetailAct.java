/*
 * Plays the video of one business-school item passed in as JSON, showing its cover image. initView
 * prepares a TXVodPlayer on the bound view with auto-play off, and onDestroy stops it and drops
 * the reference. The play flag and the status icon are shared by the tap handler and the
 * player-event callback: tapping the video or the icon toggles pause and resume. initData sends
 * the item id to a learn-number request whose reply is not used, and the share button builds a
 * dialog from the item.
 */
package com.rennoren.jct.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.ShareDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.CommercialCollegeListRsp;
import com.rennoren.jct.responsebean.CommercialCollegeRsp;
import com.rennoren.jct.util.ConstantUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.ToastUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CommercialCollegeVideoDetailAct extends BaseActivity implements ITXVodPlayListener {


    @BindView(R.id.player_cloud_view)
    TXCloudVideoView mPlayerView;

    @BindView(R.id.player_iv_cover)
    ImageView player_iv_cover;
    @BindView(R.id.play_status)
    ImageView play_status;
    CommercialCollegeRsp bean;
    TXVodPlayer mVodPlayer;
    /**
     * True while this screen holds playback paused, which is when the status icon is shown; taps
     * flip it.
     */
    boolean play = false;


    @Override
    protected int getLayoutResID() {
        return R.layout.act_commercial_video_detail;
    }


    @Override
    public void initParam() {
        String value = getIntent().getStringExtra("bean");
        bean = new Gson().fromJson(value, CommercialCollegeRsp.class);

        if (bean == null) {
            ToastUtils.show("数据异常");
            finish();
        }
    }

    @Override
    public void initView() {
        // initParam may have finished the screen because the extra did not parse, so both initView
        // and initData return early on a null bean.
        if (bean == null) {
            return;
        }
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(mPlayerView);
        mVodPlayer.setRenderRotation(0);
        mVodPlayer.setRenderMode(0);
        mVodPlayer.setVodListener(this);

        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setMaxCacheItems(5);//最多缓存5个视频
        mVodPlayer.setConfig(config);
        // With auto-play off, startPlay below loads the source and waits for resume, which a tap
        // on the video or the icon supplies.
        mVodPlayer.setAutoPlay(false);
        // The material string serves both as the cover image source and as the video URL.
        GlideUtils.loadImage(this, bean.getMaterial(), player_iv_cover);
        mVodPlayer.startPlay(bean.getMaterial());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            // Setting the player to null afterwards makes the event branch and tap handler that
            // check for null skip their player calls.
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Event 2009 reads two parameters and discards them; event 2006 pauses and sets play to
        // true, so the next tap resumes; event 2013 resumes playback.
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == 2006) {
            if (mVodPlayer != null) {
                play = true;
                mVodPlayer.pause();
                play_status.setVisibility(View.VISIBLE);
            }
        } else if (event == 2013) {
            mVodPlayer.resume();
        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }


    /**
     * Sends the item id through getCommercialLearnNumber; both handlers leave the response
     * untouched, so the screen does not change whatever the outcome.
     */
    private void getCommercialCollegeList(int courseId) {
        BaseApplication.networkApi.getCommercialLearnNumber(courseId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<CommercialCollegeListRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<CommercialCollegeListRsp> baseBeanRsp) {

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<CommercialCollegeListRsp> baseBeanRsp) {

                    }
                });
    }


    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        getCommercialCollegeList(bean.getId());
    }

    @OnClick({R.id.titleback, R.id.other, R.id.player_cloud_view, R.id.play_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.player_cloud_view:
            case R.id.play_status:
                if (mVodPlayer != null) {
                    // Flipping first means a tap from false pauses and shows the icon, and a tap
                    // from true resumes and hides it.
                    play = !play;
                    if (play) {
                        mVodPlayer.pause();
                        play_status.setVisibility(View.VISIBLE);
                    } else {
                        mVodPlayer.resume();
                        play_status.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // The link is COMMERCIAL_SHARE formatted with the item id, and the thumbnail is
                // the cover path on the fixed image host.
                ShareDialog shareDialog = new ShareDialog(this, "",
                        bean.getTitle(),
                        String.format(ConstantUtil.COMMERCIAL_SHARE, bean.getId()),
                        "http://images.example/" + bean.getCover());
                shareDialog.show();
                break;
        }
    }
}
