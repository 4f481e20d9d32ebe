/*
 * Shows the user's avatar and user name, and lets the user change the avatar, open the name editor
 * or open the password screen. Every onResume fetches the user info and fills the avatar and the
 * first row's right-hand text. An avatar change runs as a chain: permission check, image picker,
 * onActivityResult, upload of the one picked file, update request carrying the returned path, then
 * an event post and a fresh profile fetch. The loading dialog shown before the upload is closed by
 * whichever callback ends that chain. The fetch callback writes into itemBackMsg, which initView
 * creates.
 */
package com.rennoren.jct.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.rennoren.jct.ForgotPasswordAct;
import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.bean.UserInfoBean;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.UpdateUserInfoReq;
import com.rennoren.jct.responsebean.UploadListRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.UploadFiles;
import com.rennoren.jct.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 普通用户中心 个人信息
 */

public class PersonalInfoAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ig_user_image)
    ImageView ig_user_image;
    /**
     * Filled by initView from each row's tv_item_title child. Index i matches linearLayouts[i] and
     * mItemTitleList[i].
     */
    TextView[] itemTitles;
    TextView[] itemBackMsg;
    @BindViews({R.id.item1, R.id.item2})
    LinearLayout[] linearLayouts;
    /**
     * Both label arrays must stay as long as linearLayouts, because initView sizes its arrays from
     * mItemTitleList and indexes linearLayouts with the same counter.
     */
    String[] mItemTitleList = {"昵称", "修改密码"};
    String[] mItemMsgList = {"设置您的账号名称", "修改登录密码"};

    /**
     * The annotation's code 1 matches the code passed to requestPermissions below. Once both
     * permissions are granted, EasyPermissions calls this method again and the picker opens.
     */
    @AfterPermissionGranted(1)
    private void choiceDetailPhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The request code must match the check in onActivityResult, or the picked image is
            // ignored.
            ImageSelector.builder().useCamera(true)
                    .setSingle(true)
                    .setMaxSelectCount(1)
                    .setSelected(null)
                    .canPreview(true)
                    .start(this, ConstantUtil.REQUEST_CODE_DETAIL_PHOTO);
        } else {
            // Both storage permissions are requested together under code 1, so the picker opens
            // only when all of them are held.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }

    }

    /**
     * Wraps the single path in a list and sends it as a multipart body. On success it passes the
     * returned path to updateUserInfo and leaves the dialog open, because later callbacks close
     * it. On an empty response it shows the server message and closes the dialog.
     */
    @SuppressLint("CheckResult")
    private void dataup(String imgPath) {
        List<String> list = new ArrayList<>();
        list.add(imgPath);
        showDialog();
        MultipartBody files = UploadFiles.filesToMultipartBody(list);
        BaseApplication.networkApi.uploadFiles(1, files)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UploadListRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UploadListRsp> uploadListRspBaseBeanRsp) {
                        ToastUtils.show(uploadListRspBaseBeanRsp.msg);
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UploadListRsp> uploadListRspBaseBeanRsp) {
                        // Only the first entry of the returned list is read, matching the one file
                        // sent.
                        updateUserInfo(uploadListRspBaseBeanRsp.data.getList().get(0).getFilePath());
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        BaseApplication.networkApi.getUserInfo().compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> userInfoBeanBaseBeanRsp) {
                        ToastUtils.show(userInfoBeanBaseBeanRsp.msg);
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> userInfoBeanBaseBeanRsp) {
                        // The avatar URL is the fixed API host prefix joined with the relative
                        // head-image path from the response.
                        GlideUtils.loadUserImage(PersonalInfoAct.this,"http://api.example/" + userInfoBeanBaseBeanRsp.data.getHeadImg(),ig_user_image);
                        // Row 0 is the first configured row. Its right-hand text is replaced by
                        // the user name, overwriting the hint that initView set.
                        itemBackMsg[0].setText(userInfoBeanBaseBeanRsp.data.getUserName());
                        dismissDialog();
                    }
                });
    }

    /**
     * Sends a request that sets only the head image, to the uploaded path. On success it shows the
     * server message and posts an EventMessage with code 4473924 to any subscribers. It then
     * refetches the profile, and the refetch callback closes the dialog.
     */
    private void updateUserInfo(String imgPath) {
        UpdateUserInfoReq request = new UpdateUserInfoReq();
        request.setHeadImg(imgPath);
        BaseApplication.networkApi.updateUserInfo(Model.getInstance().setRequest(request)).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UserInfoBean> userInfoBeanBaseBeanRsp) {
                        dismissDialog();
                        ToastUtils.show(userInfoBeanBaseBeanRsp.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UserInfoBean> userInfoBeanBaseBeanRsp) {
                        ToastUtils.show(userInfoBeanBaseBeanRsp.msg);
                        EventBusUtil.sendEvent(new EventMessage<Integer>(4473924));
                        getUserInfo();
                    }
                });
    }


    @Override
    public void initView() {
        title.setText("个人资料");
        // With two titles both arrays hold 2 entries. A new title needs a matching message in
        // mItemMsgList and a row id in linearLayouts, or the loop reads past an array's end.
        itemTitles = new TextView[mItemTitleList.length];
        itemBackMsg = new TextView[mItemTitleList.length];
        for (int i = 0; i < mItemTitleList.length; i++) {
            itemTitles[i] = linearLayouts[i].findViewById(R.id.tv_item_title);
            itemBackMsg[i] = linearLayouts[i].findViewById(R.id.tv_back_msg);
            itemTitles[i].setText(mItemTitleList[i]);
            itemBackMsg[i].setText(mItemMsgList[i]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Only results for REQUEST_CODE_DETAIL_PHOTO are handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstantUtil.REQUEST_CODE_DETAIL_PHOTO) {
                // The picker returns paths in a string list. With single selection, index 0 is the
                // chosen image.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                String path = images.get(0);
                boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
                // An empty path starts no upload and shows no dialog.
                if (StringUtils.isNotEmpty(path)) {
                    dataup(path);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions run the 1-annotated picker method once granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the name and avatar after returning from the name
        // editor.
        getUserInfo();
    }

    /**
     * Row item1 opens the name editor and item2 opens the password screen. The avatar row goes
     * through the permission wrapper rather than straight to the picker.
     */
    @OnClick({R.id.titleback, R.id.ll_user_image, R.id.item1,R.id.item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.ll_user_image:
                choiceDetailPhotoWrapper();
                break;
            case R.id.item1:
                startActivity(UpdateUserNameAct.class);
                break;
            case R.id.item2:
                Bundle bundle = new Bundle();
                // The password screen is opened with INTENT_EXTRA_PWD_TYPE set to 1 for this
                // entry.
                bundle.putInt("INTENT_EXTRA_PWD_TYPE", 1);
                startActivity(ForgotPasswordAct.class, bundle);
                break;

        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_personal_info;
    }
}
