/*
 * Builds the settings screen from seven rows, each with an icon, a title and trailing text.
 * initView fills every row by index and writes the cache size into row index 2 and the app version
 * into row index 3. onViewClicked routes every tap, either opening another screen, clearing the
 * cache and re-measuring it, or confirming sign-out or account deletion through a dialog. Both
 * account calls wipe the stored login keys on success, call BaseApplication.refreshApi(), post an
 * event and close the screen. mItemTitleList, mImageList and linearLayouts are matched by
 * position, so all three must keep the same length and order.
 */
package com.rennoren.jct.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.WebActivity;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.LoginRsp;
import com.rennoren.jct.util.DataCleanManager;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.ToastUtils;

import java.io.File;

public class SettingAct extends BaseActivity {
    /**
     * Position i titles the row bound from item(i+1), and mImageList uses the same positions.
     */
    String[] mItemTitleList = {"个人资料", "账号管理", "清理缓存", "检查更新", "用户协议", "隐私政策", "注销账号"};
    int[] mImageList = {R.mipmap.setting_user_info, R.mipmap.setting_about, R.mipmap.setting_clear_cache,
            R.mipmap.setting_updates, R.mipmap.setting_agreement, R.mipmap.setting_privacy, R.mipmap.setting_write_off};
    /**
     * Stays null until initView fills it, so initEX must not run before initView.
     */
    TextView[] itemTitles, itemBackMsg;
    @BindView(R.id.title)
    TextView title;

    @BindViews({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7})
    LinearLayout[] linearLayouts;

    /**
     * Measures the folder returned by FileUtils.getOutPathByType(1) and shows its formatted size
     * on the cache row (index 2). Any failure is thrown to the caller, and every caller catches
     * it.
     */
    private void initEX() throws Exception {
        //计算缓存文件夹大小
        long folderSize = DataCleanManager.getFolderSize(new File(FileUtils.getOutPathByType(1)));
        String totalCacheSize = DataCleanManager.getFormatSize(folderSize);
        itemBackMsg[2].setText(totalCacheSize.toString());
    }

    /**
     * Does not show the progress dialog itself; the sign-out confirm handler calls showDialog()
     * first, so both callbacks here must dismiss it.
     */
    private void logout() {
        BaseApplication.networkApi.logout().
                compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<LoginRsp>(SettingAct.this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<LoginRsp> t) {
                        dismissDialog();
                        ToastUtils.show(t.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<LoginRsp> t) {
                        //清除本地登录信息
                        SPUtils.getInstance().put("authorization", "");
                        SPUtils.getInstance().put("USER_ID", "");
                        SPUtils.getInstance().put("USER_PHONE", "");
                        SPUtils.getInstance().put("SP_USER_INVITE_CODE", "");

                        //刷新
                        BaseApplication.refreshApi();
                        //发送事件
                        EventBusUtil.sendEvent(new EventMessage<>(5592405, 0));
                        dismissDialog();
                        finish();
                    }
                });
    }

    /**
     * Follows the same path as logout, but opens the progress dialog here and shows a success
     * toast before clearing login data.
     */
    private void writeOff() {
        showDialog();
        BaseApplication.networkApi.writeOff().
                compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<LoginRsp>(SettingAct.this) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<LoginRsp> t) {
                        dismissDialog();
                        ToastUtils.show(t.msg);
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<LoginRsp> t) {
                        ToastUtils.show("操作成功");

                        //清除本地登录信息
                        SPUtils.getInstance().put("authorization", "");
                        SPUtils.getInstance().put("USER_ID", "");
                        SPUtils.getInstance().put("USER_PHONE", "");
                        SPUtils.getInstance().put("SP_USER_INVITE_CODE", "");

                        //刷新
                        BaseApplication.refreshApi();
                        //发送事件
                        EventBusUtil.sendEvent(new EventMessage<>(5592405, 5));
                        dismissDialog();
                        finish();
                    }
                });
    }

    /**
     * Any failure while reading package info is logged, and "0" is returned, so the version row
     * then reads "v0".
     */
    public String getVersionName() {
        String versionName;
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            Log.d("CD", "获取应用版本失败" + e);
            versionName = "0";
        }

        return versionName;
    }

    @Override
    public void initView() {
        title.setText("设置");

        // Both arrays are sized from the title list, and the loop also indexes linearLayouts and
        // mImageList with the same i, so all of them need seven entries.
        itemTitles = new TextView[mItemTitleList.length];
        itemBackMsg = new TextView[mItemTitleList.length];
        for (int i = 0; i < mItemTitleList.length; i++) {
            itemTitles[i] = linearLayouts[i].findViewById(R.id.tv_item_title);
            itemBackMsg[i] = linearLayouts[i].findViewById(R.id.tv_back_msg);
            ((ImageView) (linearLayouts[i].findViewById(R.id.ig_icon))).setImageDrawable(ContextCompat.getDrawable(this, mImageList[i]));
            itemTitles[i].setText(mItemTitleList[i]);
        }

        // If measuring fails, the cache row keeps whatever text the layout gives it.
        try {
            initEX();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Row index 3 is the update-check row, so it shows the version with a "v" prefix.
        itemBackMsg[3].setText("v" + getVersionName());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting;
    }

    @OnClick({R.id.titleback, R.id.item1, R.id.item2, R.id.item3, R.id.item4,
            R.id.item5, R.id.item6, R.id.item7, R.id.tv_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.item1:
                startActivity(PersonalInfoAct.class);
                break;
            case R.id.item2:
                startActivity(AccountManagementAct.class);
                break;
            case R.id.item3:
                // The outer catch covers measuring and clearing, and both the success and failure
                // paths re-run initEX so the shown size matches the folder afterwards.
                try {
                    long folderSize = DataCleanManager.getFolderSize(new File(FileUtils.getOutPathByType(1)));
                    // Clearing is skipped when the folder is empty, yet the success toast is still
                    // shown.
                    if (folderSize > 0) {
                        DataCleanManager.cleanCustomCache(FileUtils.getOutPathByType(1));
                        DataCleanManager.cleanApplicationData(SettingAct.this);
                    }

                    ToastUtils.show("缓存清理成功！");

                    try {
                        initEX();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("缓存清理失败");
                    try {
                        initEX();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case R.id.item4:
                // Makes no network check and always reports that no newer version exists.
                ToastUtils.show("暂无最新版本");
                break;
            case R.id.item5:
                // The page title and address go to WebActivity under the keys "NAME" and "URL".
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "用户协议");
                bundle.putString("URL", "http://app.example/web/upload/agreement_a.html");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.item6:
                // Reuses the bundle variable declared in the previous case, since all switch cases
                // share one scope.
                bundle = new Bundle();
                bundle.putString("NAME", "隐私政策");
                bundle.putString("URL", "http://app.example/web/upload/privacy_policy.html");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.item7:
                // Deletion runs only from the right-hand button, and the left-hand callback does
                // nothing.
                new ConstantDialog(this, "注销账号", "谨慎操作, 确认注销账号？", "取消", "确认", new ConstantDialog.OnDialogActionListener() {
                    @Override
                    public void onRightClick() {
                        writeOff();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).show();
                break;
            case R.id.tv_sign_out:
                // This dialog uses the constructor without a separate message, and the progress
                // dialog is opened here because logout does not open it.
                new ConstantDialog(this, "确认退出登录？", "取消", "确认", new ConstantDialog.OnDialogActionListener() {
                    @Override
                    public void onRightClick() {
                        showDialog();
                        logout();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).show();
                break;
        }
    }
}
