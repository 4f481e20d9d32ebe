/*
 * Shows a horizontal, snapping carousel of six invite posters, built from local images and the
 * user's stored invite code. The user can copy the code, share the centered poster to WeChat chat
 * or Moments, or save it to the gallery. Both sharing and saving capture the current carousel item
 * into a white-backed bitmap through convertViewToBitmap and keep it in the bitmap field. Saving
 * first obtains storage write permission through EasyPermissions, then writes a timestamped JPEG
 * and broadcasts a media scan. A completed WeChat share calls saveTaskReward, whose reply may open
 * a RewardDialog with the reward amount.
 */
package com.rennoren.jct.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.SharePostersListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.DialogUtils;
import com.rennoren.jct.dialog.PosterDialog;
import com.rennoren.jct.dialog.WechatShareDialog;
import com.rennoren.jct.dialog.RewardDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.SharePosterRsp;
import com.rennoren.jct.responsebean.TaskRsp;
import com.rennoren.jct.uiview.DiscreteRecyclerView.DSVOrientation;
import com.rennoren.jct.uiview.DiscreteRecyclerView.DiscreteRecyclerView;
import com.rennoren.jct.uiview.DiscreteRecyclerView.InfiniteScrollAdapter;
import com.rennoren.jct.uiview.DiscreteRecyclerView.transform.ScaleTransformer;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.ConstantUtil;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.TVCUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.WXShareManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//邀请好友
public class SharePosterAct extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recyclerView)
    DiscreteRecyclerView recyclerView;
    /**
     * Poster models, one per entry of imageIds, each carrying the same share URL; filled in
     * initView and handed to SharePostersListAdapter.
     */
    List<SharePosterRsp> list;

    /**
     * Holds the InfiniteScrollAdapter wrapper set on the carousel, not the inner
     * SharePostersListAdapter; the local of the same name in initView shadows this field.
     */
    InfiniteScrollAdapter adapter;

    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    /**
     * Resolved lazily from recyclerView the first time a poster is captured, so the save path and
     * the share path reuse one instance.
     */
    RecyclerView.LayoutManager layoutManager;

    /**
     * Kept in a field so the listener callbacks can cancel the dialog they belong to; replaced on
     * every share-link click.
     */
    WechatShareDialog dialog;

    /**
     * Last captured poster; each capture overwrites it, and the share dialog callbacks read it
     * when the user picks a target.
     */
    Bitmap bitmap;

    /**
     * Invite link formatted in initView from ConstantUtil.SHARE_LOGIN_CODE and the stored invite
     * code; written into every poster model and passed to PosterDialog.
     */
    String shareUrl;

    /**
     * Image resources for the posters; the array length sets how many poster models exist, and
     * each index becomes that poster's position.
     */
    int[] imageIds = {R.mipmap.share_poster_list_item1,R.mipmap.share_poster_list_item2,
            R.mipmap.share_poster_list_item3,R.mipmap.share_poster_list_item4,
            R.mipmap.share_poster_list_item5,R.mipmap.share_poster_list_item6};

    @Override
    protected int getLayoutResID() {
        return R.layout.act_share_poster;
    }


    /**
     * Captures the current poster and saves it once storage write permission is held; otherwise it
     * requests the permission with code 2001. Because the annotation carries the same code,
     * EasyPermissions calls this method again after the grant.
     */
    @AfterPermissionGranted(2001)
    private void choicePhotoPosterWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                if (layoutManager==null){
                    layoutManager = recyclerView.getDiscreteRecyclerLayoutManager();
                }
                // findViewByPosition returns null when the current item is not laid out; in that
                // case nothing happens and no progress dialog is opened.
                View view = layoutManager.findViewByPosition(recyclerView.getCurrentItem());
                if (view!=null){
                    // The progress dialog opened here is closed on every later outcome: inside
                    // saveQrCode, on a null bitmap, or in the IOException handler.
                    DialogUtils.showProgress(this,"保存海报到相册",false);
                    bitmap = convertViewToBitmap(view);
                    if (bitmap!=null){
                        saveQrCode(bitmap,"保存海报成功");
                    }else{
                        DialogUtils.dismissProgress();
                        ToastUtils.show("保存海报失败");
                    }
                }

            } catch (IOException e) {
                DialogUtils.dismissProgress();
                e.printStackTrace();
                ToastUtils.show("保存海报失败");
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片保存需要以下权限:\n\n1.存储文件", 2001, perms);
        }
    }

    /**
     * Writes the bitmap as a JPEG named after the current millisecond time into the directory from
     * FileUtils.getOutPathByType(1), creating the directory first when checkFile reports it
     * absent. If mkdirs fails or saveFile returns null, it shows the download-failed toast.
     * Otherwise it broadcasts a media scan for the saved file so it appears in the gallery, then
     * closes the progress dialog and shows msg. An IOException from FileUtils.saveFile propagates
     * to the caller.
     */
    private void saveQrCode(Bitmap qrCodeBitmap,String msg) throws IOException {
        File saveFile = null;
        String path = FileUtils.getOutPathByType(1);
        if (FileUtils.checkFile(path)) {
            saveFile = new File(path);
            saveFile = FileUtils.saveFile(saveFile, qrCodeBitmap, System.currentTimeMillis() + ".jpeg");
        } else {
            File file = new File(path);
            if (file.mkdirs()) {
                saveFile = file;
                saveFile = FileUtils.saveFile(saveFile, qrCodeBitmap, System.currentTimeMillis() + ".jpeg");
            }
        }
        if (saveFile == null) {
            DialogUtils.dismissProgress();
            ToastUtils.show("下载失败");
        } else {
            final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri contentUri = Uri.fromFile(saveFile);
            intent.setData(contentUri);
            this.sendBroadcast(intent);
            DialogUtils.dismissProgress();
            ToastUtils.show(msg);
        }
    }

    /**
     * Reports a finished task of the given type to the server together with the device UUID,
     * showing the loading dialog meanwhile. On success, a RewardDialog opens only if the reply has
     * data with a non-empty reward amount. An empty reply just closes the loading dialog. Both
     * share paths pass 7.
     */
    private void saveTaskReward(int taskPlatform){
        showDialog();
        BaseApplication.networkApi.saveTaskReward2(taskPlatform,TVCUtils.getDevUUID(this))
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<TaskRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanRsp<TaskRsp> rsp) {
                dismissDialog();
                if (rsp.data!=null){
                    if (StringUtils.isNotEmpty(rsp.data.getRewardAmt())){
                        RewardDialog rewardDialog = new RewardDialog(SharePosterAct.this,rsp.data.getRewardAmt());
                        rewardDialog.show();
                    }
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanRsp<TaskRsp> rsp) {
                dismissDialog();
            }
        });
    }


    /**
     * Sends the bitmap as an image to WeChat chat through ShareSDK. The listener shows a toast for
     * completion, error or cancel, and on completion also calls saveTaskReward(7).
     */
    private void shareImageToWechat(Bitmap bitmap) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(sp);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(SharePosterAct.this,"分享成功",Toast.LENGTH_LONG).show();
                saveTaskReward(7);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(SharePosterAct.this,"分享失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(SharePosterAct.this,"分享取消",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as shareImageToWechat, but the platform is WeChat Moments; the toasts and the task
     * type 7 on completion are the same.
     */
    private void shareImageToWechatMoments(Bitmap bitmap) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.share(sp);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(SharePosterAct.this,"分享成功",Toast.LENGTH_LONG).show();
                saveTaskReward(7);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(SharePosterAct.this,"分享失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(SharePosterAct.this,"分享取消",Toast.LENGTH_LONG).show();
            }
        });
    }




    /**
     * Renders view into a new ARGB_8888 bitmap of the view's current size, first filling it white
     * so transparent parts of the poster come out white. Bitmap.createBitmap throws for a zero
     * width or height, as with a view not yet measured. That and any other exception is logged and
     * null is returned, which both callers treat as a failed poster.
     */
    public Bitmap convertViewToBitmap(View view){
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initView() {
        // Sets the title text, builds the invite URL and poster models, configures the carousel,
        // and attaches the click handler that opens a poster enlarged.
        title.setText("邀请好友");

        shareUrl = String.format(ConstantUtil.SHARE_LOGIN_CODE, SPUtils.getInstance().getString("SP_USER_INVITE_CODE"));
        // The copy button reads the same preference key, so the shown code and the copied code
        // come from one stored value.
        tv_invite_code.setText(SPUtils.getInstance().getString("SP_USER_INVITE_CODE"));

        list = new ArrayList<>();
        for (int i = 0; i < imageIds.length; i++){
            SharePosterRsp rsp = new SharePosterRsp();
            rsp.setCodeUrl(shareUrl);
            rsp.setPosition(i);
            rsp.setImageId(imageIds[i]);
            list.add(rsp);
        }

        // The carousel is horizontal, with 150 ms item transitions, a snap helper and a scale
        // transformer with a minimum scale of 0.7; the poster adapter is wrapped by
        // InfiniteScrollAdapter before being set.
        recyclerView.setOrientation(DSVOrientation.HORIZONTAL);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setItemTransitionTimeMillis(150);
        recyclerView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.7f)
                        .build());
        // This local adapter is the unwrapped one; the click listener below is set on it, while
        // the field receives the wrapper.
        SharePostersListAdapter adapter = new SharePostersListAdapter(this,list);
        this.adapter = InfiniteScrollAdapter.wrap(adapter);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setSlideOnFling(true);

        recyclerView.addOnItemChangedListener(
                new DiscreteRecyclerView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                    @Override
                    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                    }
                });

        adapter.setOnItemClickListener(new SharePostersListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //显示海报大图
                PosterDialog posterDialog = new PosterDialog(SharePosterAct.this,position,shareUrl);
                posterDialog.show();
            }
        });
    }

    /**
     * Only a permanent denial leads anywhere: it opens a dialog offering to go to the app's
     * settings. An ordinary denial leaves the poster unsaved with no message.
     */
    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("图片保存需要权限: 存储文件").setRationale("您已拒接访问文件权限, 重新添加需要手动去设置, 是否跳转去设置?").build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        KLog.e("权限: 授权成功");
    }

    /**
     * Forwards the system result to EasyPermissions, which dispatches to onPermissionsGranted or
     * onPermissionsDenied and reruns the method annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * One handler for the back, copy, share-link and save buttons, told apart by view id.
     */
    @OnClick({R.id.titleback,R.id.tv_copy_code,R.id.ll_share_url,R.id.ll_share_image})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_copy_code:
                // Copies only when a non-empty invite code is stored; otherwise the click does
                // nothing.
                if (StringUtils.isNotEmpty(SPUtils.getInstance().getString("SP_USER_INVITE_CODE"))){
                    ClipboardUtil.getInstance().copyText("邀请码",SPUtils.getInstance().getString("SP_USER_INVITE_CODE"));
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.ll_share_url:
                // A true result from hasPreHandleException is treated as WeChat being absent, and
                // no poster is captured.
                if (WXShareManager.getInstance(this).hasPreHandleException(this)) {
                    ToastUtils.show("请先安装微信");
                } else {
                    if (layoutManager==null){
                        layoutManager = recyclerView.getDiscreteRecyclerLayoutManager();
                    }
                    // Same capture as the save path. The current item's view becomes the bitmap
                    // field, which the dialog callbacks then share. A missing view or a failed
                    // capture shows the poster-generation failure toast instead of the dialog.
                    View mview = layoutManager.findViewByPosition(recyclerView.getCurrentItem());
                    if (mview!=null){
                        KLog.e("currentPosition  : "+recyclerView.getCurrentItem()+" view  宽  : "+mview.getWidth()+"   高 : "+mview.getHeight());
                        bitmap = convertViewToBitmap(mview);
                        if (bitmap!=null){
                            dialog  = new WechatShareDialog(this);
                            dialog.setListener(new WechatShareDialog.WechatShareListener() {
                                @Override
                                public void onWechatClick() {
                                    shareImageToWechat(bitmap);
                                    dialog.cancel();
                                }

                                @Override
                                public void onCancelClick() {
                                    dialog.cancel();
                                }

                                @Override
                                public void onFriendClick() {
                                    shareImageToWechatMoments(bitmap);
                                    dialog.cancel();
                                }
                            }).show();
                        }else{
                            ToastUtils.show("生成海报失败");
                        }
                    }else{
                        ToastUtils.show("生成海报失败");
                    }
                }
                break;
            case R.id.ll_share_image:
                choicePhotoPosterWrapper();
                break;
        }
    }
}
