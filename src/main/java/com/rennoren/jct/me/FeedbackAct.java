/*
 * Collects user feedback: a category chosen from four fixed cards, a required description, an
 * optional phone number and up to three picked images. detailUrlList is shared state, holding
 * image paths; the picker result fills it, and the preview, delete, upload and preselection steps
 * all read it. On confirm with no images, saveUserFeedback is called directly. Otherwise dataup
 * uploads the files first and passes the returned server paths to saveUserFeedback. The progress
 * dialog opened before either path is closed by the network callbacks, or by finish() on success.
 */
package com.rennoren.jct.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.FeedbackTextListAdapter;
import com.rennoren.jct.adapter.PhotoChoiceAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.Model;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.requestbean.UserFeedbackReq;
import com.rennoren.jct.responsebean.FeedbackRsp;
import com.rennoren.jct.responsebean.UploadListRsp;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.rennoren.jct.util.UploadFiles;
import com.rennoren.jct.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.ed_describe)
    EditText ed_describe;
    @BindView(R.id.ed_phone)
    EditText ed_phone;

    /**
     * The selected category is kept in adapter.index, which onItemClick and the confirm checks
     * read and saveUserFeedback sends.
     */
    FeedbackTextListAdapter adapter;
    PhotoChoiceAdapter adapterChoice;
    /**
     * Holds local paths of the chosen images; it is replaced as a whole on delete and refilled in
     * place on picker results.
     */
    List<String> detailUrlList = new ArrayList<>();
    UserFeedbackReq userFeedbackReq;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_feedback;
    }

    @Override
    public void initView() {
        title.setText("意见反馈");

        //布局1
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        adapter = new FeedbackTextListAdapter();
        recyclerView1.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Single choice: tapping the card already selected does nothing, and any other tap
                // moves the selection and redraws every card.
                if (adapter.index != position) {
                    adapter.index = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The list order fixes the category number sent later: the first card is sent as 1 and the
        // fourth as 4.
        FeedbackRsp feedbackRsp1 = new FeedbackRsp("功能异常", "内容报错、卡顿错位等");
        FeedbackRsp feedbackRsp2 = new FeedbackRsp("产品改进", "反馈产品及服务优化建议");
        FeedbackRsp feedbackRsp3 = new FeedbackRsp("数据错误", "奖励、交易、报错等");
        FeedbackRsp feedbackRsp4 = new FeedbackRsp("其他", "不属于上述描述问题");
        List<FeedbackRsp> listData1 = new ArrayList<>();
        listData1.add(feedbackRsp1);
        listData1.add(feedbackRsp2);
        listData1.add(feedbackRsp3);
        listData1.add(feedbackRsp4);
        adapter.setList(listData1);


        //布局2
        LinearLayoutManager manager2 = new GridLayoutManager(FeedbackAct.this, 3);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        recyclerView2.setLayoutManager(manager2);
        adapterChoice = new PhotoChoiceAdapter();
        recyclerView2.setAdapter(adapterChoice);

        adapterChoice.setOnItemClickListener(new PhotoChoiceAdapter.PhotoItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last cell can open the picker, and only while its position is below 3.
                // With three cells, position 2 opens it; a fourth cell at position 3 shows the
                // limit toast instead.
                if (position == adapterChoice.getItemCount() - 1) {
                    if (position < 3) {
                        choiceDetailPhotoWrapper();
                    } else {
                        ToastUtils.show("最多添加3张图片！");
                    }
                } else {
                    // Any other cell opens a full-screen preview of detailUrlList, starting at the
                    // tapped index.
                    ImagePreview.getInstance().setContext(FeedbackAct.this)
                            .setIndex(position)
                            .setFolderName(FileUtils.getOutPathByType(1))
                            .setImageList(detailUrlList)//图片集合
                            .start();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                KLog.a("position1:  " + position);
                KLog.a("position2:  " + adapterChoice.getItem(position));

                // Builds a new list without every path equal to the tapped item, so duplicates of
                // that path are removed as well.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < detailUrlList.size(); i++) {
                    KLog.a("position3:  " + detailUrlList.get(i));
                    if (adapterChoice.getItem(position).equals(detailUrlList.get(i))) {
                        //如果一样删除
                    } else {
                        list.add(detailUrlList.get(i));
                        KLog.a("position4:  " + detailUrlList.get(i));
                    }
                }
                // detailUrlList then points at the filtered copy, and the adapter is given that
                // new list.
                detailUrlList.clear();
                detailUrlList = list;
                adapterChoice.setList(detailUrlList);
            }
        });

        ed_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                if (StringUtils.isNotEmpty(mEditable.toString())) {
                    // The counter shows the trimmed length, e.g. "  ab " gives "2/60"; it only
                    // displays the length and does not cut the text.
                    tv_number.setText(mEditable.toString().trim().length() + "/60");
                } else {
                    tv_number.setText("0/60");
                }
            }
        });
    }

    /**
     * 图片选择
     */
    @AfterPermissionGranted(1)
    private void choiceDetailPhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 1 here matches the @AfterPermissionGranted(1) tag, so this method runs
        // again once both storage permissions are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Opens a multi-select picker with the camera enabled, capped at 3 images, with the
            // current paths passed in as preselected.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(3)
                    .setSelected((ArrayList) detailUrlList)
                    .canPreview(true)
                    .start(FeedbackAct.this, ConstantUtil.REQUEST_CODE_DETAIL_PHOTO);
        } else {
            EasyPermissions.requestPermissions(FeedbackAct.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the photo request code is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstantUtil.REQUEST_CODE_DETAIL_PHOTO) {
            List<String> images = data.getStringArrayListExtra("select_result");
            // The picker returns the full selection, so the old paths are replaced rather than
            // appended; an empty or missing result keeps the current images.
            if (images != null && images.size() > 0) {
                detailUrlList.clear();
                //添加图片信息
                for (String url : images) {
                    detailUrlList.add(url);

                }
                adapterChoice.setList(detailUrlList);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions run the 1-annotated picker method once granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 批量上传
     */
    private void dataup() {
        // The dialog stays open through both requests and is closed in saveUserFeedback's
        // callbacks or by the empty handler below.
        showDialog();

        //先批量上传图片,得到图片地址再提交反馈
        MultipartBody body = UploadFiles.filesToMultipartBody(detailUrlList);

        BaseApplication.networkApi.uploadFiles(1, body)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<UploadListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<UploadListRsp> t) {

                        // Maps each uploaded entry to its server file path, keeping the upload
                        // order.
                        List<String> datalist = new ArrayList<>();
                        for (int i = 0; i < t.data.getList().size(); i++) {
                            datalist.add(t.data.getList().get(i).getFilePath());
                        }

                        // Feedback is submitted only after the upload succeeds, using server paths
                        // in place of the local ones.
                        saveUserFeedback(datalist);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<UploadListRsp> t) {
                        // An empty upload response shows the server message, closes the dialog and
                        // does not submit the feedback.
                        ToastUtils.show(t.msg);
                        dismissDialog();
                    }
                });
    }

    /**
     * 提交反馈
     */
    private void saveUserFeedback(List<String> urlList) {

        String describe = ed_describe.getText().toString().trim();
        String phone = ed_phone.getText().toString().trim();
        // If no phone number is typed, the one saved under "USER_PHONE" is sent instead.
        if (!StringUtils.isNotEmpty(phone)) {
            phone = SPUtils.getInstance().getString("USER_PHONE");
        }

        // Converts the zero-based selection to the one-based category, e.g. index 1 (second card)
        // is sent as 2. urlList is null when no images were picked.
        userFeedbackReq = new UserFeedbackReq((adapter.index + 1), describe, phone, urlList);
        BaseApplication.networkApi.saveUserFeedback(Model.getInstance().setRequest(userFeedbackReq))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<String> t) {

                        // On success the screen closes. On an empty response it stays open so the
                        // user can retry.
                        ToastUtils.show("反馈成功!");
                        dismissDialog();
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<String> t) {
                        ToastUtils.show(t.msg);
                        dismissDialog();
                    }
                });
    }


    @OnClick({R.id.titleback, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.tv_confirm:

                //选择类型
                if (adapter.index == -1) {
                    // An index of -1 counts as no category chosen.
                    ToastUtils.show("请选择反馈类型!");
                    return;
                }
                //输入问题描述
                if (StringUtils.isEmpty(ed_describe.getText().toString().trim())) {
                    ToastUtils.show("请填写描述!");
                    return;
                }

                // isFastClick guards against repeated taps that would send duplicate submissions.
                if (!isFastClick()) {
                    if (detailUrlList.size() <= 0) {
                        // This path opens the dialog itself because it skips dataup, which opens
                        // it on the other path.
                        showDialog();
                        saveUserFeedback(null);
                    } else {
                        dataup();
                    }
                } else {
                    ToastUtils.show("点击过快!!!");
                }

                break;
        }
    }

}
