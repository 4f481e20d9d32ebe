/*
 * Lets the user pay a recharge order through a payee QR image and then upload a transfer receipt.
 * Loading is chained: userRecharge fetches the order using the serial from the intent, and only on
 * success does getPayeeInfo load the payee image and service phone; a failure at either step
 * closes the screen. The receipt is picked through the image selector into certificateUrl. On
 * submit, dataup uploads it and getPayeeInfoConfirm sends the returned server path together with
 * the order serial. The payee image can also be previewed or downloaded and the phone copied, with
 * storage permissions requested through EasyPermissions.
 */
package com.rennoren.jct.me.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.rennoren.jct.R;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.RechargeReq;
import com.rennoren.jct.responsebean.PayeeInfoRsp;
import com.rennoren.jct.responsebean.RechargeRsp;
import com.rennoren.jct.responsebean.UploadListRsp;
import com.rennoren.jct.util.ClipboardUtil;
import com.rennoren.jct.util.DownloadUtil;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.UploadFiles;
import com.rennoren.jct.util.ConstantUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CodePaymentAct extends BaseActivity {
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.cv_certificate)
    CardView cv_certificate;
    @BindView(R.id.ig_certificate)
    ImageView ig_certificate;
    @BindView(R.id.tv_service_phone)
    TextView tv_service_phone;
    @BindView(R.id.ig_certificate_icon)
    ImageView ig_certificate_icon;
    @BindView(R.id.ig_code_pay)
    ImageView ig_code_pay;
    @BindView(R.id.title)
    TextView title;

    /**
     * Full address of the payee image. It stays empty until getPayeeInfo succeeds, and the preview
     * and save actions check it first.
     */
    String codeImageUrl;
    /**
     * Local path of the selected receipt; submitting is refused while it is empty.
     */
    String certificateUrl;
    String orderSn;
    String servicePhone;

    /**
     * Request code that ties the storage request in choicePhotoWrapper to choicePhotoAfterGranted.
     */
    private static final int RC_CHOOSE_PHOTO = 2;

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 4;

    /**
     * Created anew by each download and dismissed by that download's success or failure callback.
     */
    private ProgressDialog mDownloadProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_code_payment;
    }

    @Override
    public void initParam() {
        orderSn = getIntent().getStringExtra("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN");
    }

    @Override
    public void initView() {
        title.setText("上传打款凭证");
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void initData() {
        // The loading dialog opened here stays up across userRecharge and getPayeeInfo and is
        // closed by whichever step ends the chain.
        showDialog();
        userRecharge();
    }

    /**
     * 提交打款凭证
     */
    private void getPayeeInfoConfirm(String imagePath) {
        RechargeReq req = new RechargeReq();
        // Pairs the order serial with the server-side path returned by the upload, not with the
        // local file path.
        req.setRechargeSn(orderSn);
        req.setSubmitImage(imagePath);
        BaseApplication.networkApi.getPayeeInfoConfirm(Model.getInstance().setRequest(req))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this, true) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> info) {
                        ToastUtils.show(info.msg);
                        dismissDialog();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> info) {
                        dismissDialog();
                        // Sends two events, one through EventBusUtil and one straight to the
                        // default EventBus, before handing over to CodePaymentAutoAct and closing.
                        EventBusUtil.sendEvent(new EventMessage<>(4473924));
                        EventBus.getDefault().post(new EventMessage<>(4194817));
                        startActivity(CodePaymentAutoAct.class);
                        finish();
                    }
                });
    }

    private void userRecharge(){
        BaseApplication.networkApi.userRecharge(orderSn)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<RechargeRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<RechargeRsp> info) {
                        dismissDialog();
                        ToastUtils.show(info.msg);
                        finish();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<RechargeRsp> info) {
                        if (info.data != null){
                            // The payee request starts before the amount is shown, and the loading
                            // dialog stays open until that request answers.
                            getPayeeInfo();
                            tv_pay_amount.setText(info.data.getOrderAmt());
                        }else{
                            dismissDialog();
                            ToastUtils.show("获取充值订单失败!");
                            finish();
                        }
                    }
                });
    }

    private void getPayeeInfo(){
        BaseApplication.networkApi.getPayeeInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<PayeeInfoRsp>(this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<PayeeInfoRsp> info) {
                        dismissDialog();
                        ToastUtils.show(info.msg);
                        finish();
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<PayeeInfoRsp> info) {
                        dismissDialog();
                        if(info.data != null){
                            // Only the first image in the list is used; a missing or empty list
                            // shows a toast and closes the screen.
                            if (info.data.getImageList() != null && info.data.getImageList().size()>0){
                                // The server returns a relative path, so the fixed host prefix is
                                // joined to it to form the URL that is loaded, previewed and
                                // downloaded.
                                codeImageUrl = "https://api.example//"+info.data.getImageList().get(0);
                                GlideUtils.loadImage(CodePaymentAct.this,codeImageUrl,ig_code_pay);
                            }else{
                                ToastUtils.show("收款信息不存在!");
                                finish();
                            }
                            // A missing phone becomes an empty string, which leaves the copy
                            // action inert.
                            if(StringUtils.isNotEmpty(info.data.getPhone())){
                                servicePhone = info.data.getPhone();
                            }else{
                                servicePhone = "";
                            }
                            tv_service_phone.setText(servicePhone);
                        }else{
                            ToastUtils.show("收款信息不存在!");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_DETAIL_PHOTO must match the request code given when the image picker is
        // opened.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstantUtil.REQUEST_CODE_DETAIL_PHOTO) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            //是否是来自于相机拍照的图片，
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // The picker opens in single-select mode with at most one image, so the first entry is
            // the chosen receipt.
            String path = images.get(0);
            if(StringUtils.isNotEmpty(path)){
                certificateUrl = path;
                // Hiding the placeholder icon lets the loaded receipt image show inside the card.
                ig_certificate_icon.setVisibility(View.GONE);
                GlideUtils.loadImage(this,certificateUrl,ig_certificate);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void dataup() {
        ArrayList<String> list = new ArrayList<>();
        // The list holds exactly the one selected receipt path, which is turned into the multipart
        // body for the upload.
        list.add(certificateUrl);
        if (list.size()>0){
            MultipartBody requestBody = UploadFiles.filesToMultipartBodyNew(list);
            BaseApplication.networkApi.uploadFiles(1,requestBody)
                    .compose(RetrofitUtils.toMain())
                    .subscribe(new BaseObserver<UploadListRsp>(this) {
                        @Override
                        protected void onHandleEmpty(BaseBeanRsp<UploadListRsp> info) {
                            ToastUtils.show(info.msg);
                            dismissDialog();
                        }
                        @Override
                        protected void onHandleSuccess(BaseBeanRsp<UploadListRsp> info) {
                            // The first uploaded file's server path feeds getPayeeInfoConfirm;
                            // null data or an empty list ends the submission with a toast and
                            // closes the dialog.
                            if(info.data != null && !info.data.getList().isEmpty()){
                                getPayeeInfoConfirm(info.data.getList().get(0).getFilePath());
                            }else{
                                ToastUtils.show("上传图片失败!");
                                dismissDialog();
                            }
                        }
                    });
        }
    }

    private void TCdownloadUrl(String url) {
        // A fresh spinner that cannot be cancelled by back or by an outside touch covers the
        // screen until the download reports success or failure.
        mDownloadProgressDialog = new ProgressDialog(this);

        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        mDownloadProgressDialog.show();
        mDownloadProgressDialog.setMessage("正在下载...");

        // The target folder comes from the same FileUtils.getOutPathByType(1) call that gives the
        // preview in onViewClicked its folder.
        final String outPath = FileUtils.getOutPathByType(1);

        DownloadUtil.get().download(url, outPath, new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                mDownloadProgressDialog.dismiss();
                ToastUtils.showShortSafe(CodePaymentAct.this.getString(R.string.save_img_success_folder,outPath));
                File file = new File(path);
                // A media-scanner broadcast for the saved file lets gallery apps list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
            }

            @Override
            public void onDownloading(final int progress) {
                // Progress updates touch the dialog only through runOnUiThread; a progress of 40,
                // for example, shows the downloading message ending in 40%.
                CodePaymentAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadProgressDialog.setMessage("正在下载..." + progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                mDownloadProgressDialog.dismiss();
                ToastUtils.show("下载失败,请稍后重试");
            }
        });
    }

    /**
     * With request code 1 on the annotation, EasyPermissions calls this method again once the
     * storage permissions requested below are granted, and the picker then opens.
     */
    @AfterPermissionGranted(1)
    private void choiceDetailPhotoWrapper() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Single selection of at most one image, with camera capture and preview enabled.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(true)
                    .setMaxSelectCount(1)
                    .setSelected(null)
                    .canPreview(true)
                    // 打开图片选择器，结果在 onActivityResult 中处理
                    .start(this, ConstantUtil.REQUEST_CODE_DETAIL_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoAfterGranted() {
        // Runs the download again after permission arrives, reading codeImageUrl afresh because
        // the URL is not carried through the permission request.
        choicePhotoWrapper(codeImageUrl);
    }

    private void choicePhotoWrapper(String url) {
        // Saving checks only write access, while picking a receipt checks both read and write.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            TCdownloadUrl(url);
        } else {
            EasyPermissions.requestPermissions(this, "图片下载需要以下权限:\n\n1.访问设备媒体内容\n\n2.读写文件", RC_CHOOSE_PHOTO, perms);
        }
    }

    @OnClick({R.id.cv_certificate,R.id.btn_pay,R.id.tv_copy_service_phone,R.id.ig_code_pay,R.id.titleback,R.id.tv_save_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Submission needs a selected receipt; the dialog opened next stays up through the
                // upload and the confirm request.
                if(StringUtils.isEmpty(certificateUrl)){
                    ToastUtils.show("请上传打款凭证!");
                    return;
                }
                showDialog("提交中..",true);
                dataup();
                break;
            case R.id.cv_certificate:
                choiceDetailPhotoWrapper();
                break;
            case R.id.ig_code_pay:
                if(StringUtils.isNotEmpty(codeImageUrl)){
                    // Opens a viewer on the payee image, starting at its only entry and with the
                    // download folder set for saving from the viewer.
                    ImagePreview
                            .getInstance()
                            .setContext(this)
                            .setIndex(0)
                            .setFolderName(FileUtils.getOutPathByType(1))
                            .setImage(codeImageUrl)
                            .start();
                }
                break;
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_copy_service_phone:
                // Nothing is copied when the payee response had no phone.
                if(StringUtils.isNotEmpty(servicePhone)){
                    ClipboardUtil.getInstance().copyText("客服号码",servicePhone);
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tv_save_image:
                if (StringUtils.isNotEmpty(codeImageUrl)){
                    choicePhotoWrapper(codeImageUrl);
                }else{
                    ToastUtils.show(("链接为空"));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions run the 1- and 2-annotated methods once granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
