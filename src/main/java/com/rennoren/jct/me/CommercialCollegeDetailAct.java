/*
 * Shows one business-school item passed in as JSON, choosing rich text or a stack of images by its
 * type. initParam parses the "bean" extra into the field that initView, initData, onDestroy and
 * the click handler all read afterwards. Type 2 renders the material as rich text, and tapping an
 * embedded image opens a full-screen preview. Any other type treats the material as a
 * semicolon-separated list of image paths and adds one ImageView per path. initData sends the item
 * id to a learn-number request, and the share button builds a dialog from the same item.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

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
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院素材详情：软文以富文本展示，其余素材逐张展示图片
 */
public class CommercialCollegeDetailAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.images)
    LinearLayout images;
    /**
     * One slot per path passed to setImages, kept so a later call can remove the views it added;
     * slots for empty paths stay null.
     */
    ImageView[] detailImages;
    /**
     * Set once in initParam from the "bean" extra and read by every later step, so those steps
     * depend on initParam having succeeded.
     */
    CommercialCollegeRsp bean;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_commercial_detail;
    }


    /**
     * Sends the course id through getCommercialLearnNumber on the main-thread pipeline; both
     * handlers ignore the response, so the screen never changes whatever the outcome.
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
    public void initParam() {
        String value = getIntent().getStringExtra("bean");
        // The extra is the Gson form of a CommercialCollegeRsp, which is how the list screen
        // passes it; a missing extra parses to null.
        bean = new Gson().fromJson(value, CommercialCollegeRsp.class);

        if (bean == null) {
            ToastUtils.show("数据异常");
            finish();
        }
    }

    @Override
    public void initView() {
        // The same three-way mapping as the list screen: 1 and 2 have their own labels, and every
        // other value falls to the last label.
        String text = bean.getType() == 1 ? "视频课程" : (bean.getType() == 2 ? "软文素材" : "图片素材");
        title.setText(text);

        if (bean.getType() == 2) {

            // 富文本展示软文，点击其中的图片时打开大图预览
            RichText.initCacheDir(this);
            // The click callback gets every image URL in the rich text plus the tapped index, so
            // the preview opens on that image and can be swiped through the rest.
            RichText
                    .from(bean.getMaterial())
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            KLog.e("imageUrls : " + imageUrls.get(position));
                            //在这里完成图片点击后的回调
                            ImagePreview
                                    .getInstance()
                                    .setContext(CommercialCollegeDetailAct.this)
                                    .setIndex(position)
                                    .setFolderName(FileUtils.getOutPathByType(1))
                                    .setImageList(imageUrls)
                                    .start();
                        }
                    })
                    .into(tv_title);
        } else {
            if (StringUtils.isNotEmpty(bean.getMaterial())) {
                // String.split drops trailing empty pieces but keeps inner ones, so
                // "a.jpg;;b.jpg;" gives ["a.jpg", "", "b.jpg"], and the filter below leaves
                // ["a.jpg", "b.jpg"].
                String[] list = bean.getMaterial().split(";");
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < list.length; i++) {
                    if (StringUtils.isNotEmpty(list[i])) {
                        strings.add(list[i]);
                    }
                }
                setImages(strings);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only type 2 called RichText in initView, so the cache is released only in that case.
        if (bean.getType() == 2) {
            RichText.recycle();//释放掉资源
        }

    }

    private void setImages(List<String> list) {

        // Removes only views this method added before, leaving the rest of the container alone;
        // null slots from empty paths are skipped.
        if (detailImages != null && detailImages.length > 0) {
            for (int i = 0; i < detailImages.length; i++) {
                if (detailImages[i] != null) {
                    images.removeView(detailImages[i]);
                }
            }
        }
        // Sized to the whole list rather than the non-empty count, so indexes stay aligned with
        // the list.
        detailImages = new ImageView[list.size()];

        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isEmpty(list.get(i))) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams linearParams =

                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                linearParams.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(linearParams);
                detailImages[i] = imageView;
                // Each stored path is relative, so it is prefixed with the fixed image host before
                // loading.
                GlideUtils.showglide("http://images.example/" + list.get(i), detailImages[i], this);
                images.addView(detailImages[i]);
            }
        }

    }


    @Override
    public void initData() {
        getCommercialCollegeList(bean.getId());
    }

    @OnClick({R.id.titleback, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // The share link comes from formatting COMMERCIAL_SHARE with the item id, and the
                // thumbnail is the cover path on the same image host used for the images.
                ShareDialog shareDialog = new ShareDialog(this, "",
                        bean.getTitle(),
                        String.format(ConstantUtil.COMMERCIAL_SHARE, bean.getId()),
                        "http://images.example/" + bean.getCover());
                shareDialog.show();
                break;
        }
    }
}
