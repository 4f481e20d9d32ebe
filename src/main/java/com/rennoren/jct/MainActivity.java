/*
 * Hosts three tab pages in one container and switches between them from a bottom navigation bar.
 * The second tab needs a stored authorization token and location permission, and the third needs
 * the token. Each switch first hides every tagged fragment, then shows or adds the chosen one,
 * tagged with its index, and posts that tab's event codes and sets the status bar style. At start
 * it fetches system messages and shows the first one in a dialog. It also holds a parser for
 * update responses, asks before exiting on back, and passes permission results to EasyPermissions.
 */
package com.rennoren.jct;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.dialog.MessageHintDialog;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.home.MallFragment;
import com.rennoren.jct.home.MeFragment;
import com.rennoren.jct.home.StoreFragment;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.MessageRsp;
import com.rennoren.jct.responsebean.VersionLastRsp;
import com.rennoren.jct.util.EventBusUtil;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.MaterialDialogUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.StringUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks{

    @BindView(R.id.pager_bottom_tab)
    BottomNavigationView pager_bottom_tab;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Tab fragments by position 0 to 2. The index is also the fragment manager tag, so this order
     * must match the positions that the bottom bar handler passes to commitAllowingStateLoss.
     */
    private List<Fragment> mFragments;
    //定位权限
    public static String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * initFragment must run before any tab switch because commitAllowingStateLoss reads
     * mFragments. It also commits the first tab, so the mall page is shown before the bar listener
     * is attached.
     */
    @Override
    public void initView() {
        initFragment();
        initBottomTab();
        getSysMessageList();
    }

    /**
     * 获取系统消息
     */
    private void getSysMessageList() {
        // Requests page 1 of system messages. Only the first entry of a non-empty list is shown,
        // in a hint dialog. A null or empty list shows nothing.
        BaseApplication.networkApi.getSysMessageList(1)
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<ArrayList<MessageRsp>>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanRsp<ArrayList<MessageRsp>> baseBeanRsp) {
                if(baseBeanRsp.data != null && baseBeanRsp.data.size() > 0){
                    MessageRsp messageRsp = baseBeanRsp.data.get(0);
                    MessageHintDialog messageHintDialog = new MessageHintDialog(MainActivity.this, messageRsp.getContent());
                    messageHintDialog.show();
                }
            }

            // An empty response shows no dialog and reports no error.
            @Override
            protected void onHandleEmpty(BaseBeanRsp<ArrayList<MessageRsp>> baseBeanRsp) {

            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // List order fixes the tab index: 0 mall, 1 store, 2 me. Position 0 is committed at once
        // so the container starts with the mall page.
        mFragments = new ArrayList<>();
        mFragments.add(new MallFragment());
        mFragments.add(new StoreFragment());
        mFragments.add(new MeFragment());
        commitAllowingStateLoss(0);
    }

    /**
     * 隐藏其他fragment, 显示或添加指定位置的fragment
     * @param position
     */
    private void commitAllowingStateLoss(int position) {
        // Hiding is a separate transaction committed before this one, so the page that was showing
        // gets hidden even when the target fragment is only shown again.
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag is the position as a string, so position 1 gives tag "1". A fragment found by
        // its tag is already attached, so it is shown and not added a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(position+"");
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = mFragments.get(position);
            ft.add(frameLayout.getId(), fragment, position+"");
        }
        // The event codes and the status bar style are applied before this transaction commits.
        switchSendEvent(position);
        switchToDecor(position);
        // commitAllowingStateLoss lets the switch go through after state has been saved. The
        // change may then be lost if the activity is recreated from that saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * 根据页面发送对应的事件
     * @param position
     */
    private void switchSendEvent(int position) {
        // Each position posts fixed event codes. Positions 0 and 2 each send their own code plus
        // the shared code 1048577, position 1 sends only its own code, and any other position
        // sends nothing.
        switch (position) {
            case 0:
                EventBusUtil.sendEvent(new EventMessage<>(2236962));
                EventBusUtil.sendEvent(new EventMessage<>(1048577));
                break;
            case 1:
                EventBusUtil.sendEvent(new EventMessage<>(3355443));
                break;
            case 2:
                EventBusUtil.sendEvent(new EventMessage<>(4473924));
                EventBusUtil.sendEvent(new EventMessage<>(1048577));
                break;
        }
    }

    /**
     *  隐藏掉所有的fragment
     */
    private void hideAllFragment() {
        // Tags 0 to mFragments.size() - 1 are looked up, so only fragments added through
        // commitAllowingStateLoss are hidden. Tags not found yet are skipped.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i+"");
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 监听底部菜单的点击事件
     */
    private void initBottomTab() {
        // A null tint list keeps the icons' own colours instead of a uniform tint.
        pager_bottom_tab.setItemIconTintList(null);
        // Returning false keeps the old item selected. Blocked tabs use this to stay unselected
        // while a login or permission request is pending.
        pager_bottom_tab.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.f2:
                        //商城
                        commitAllowingStateLoss(0);
                        break;
                    case R.id.f3:
                        //门店: 需要登录和定位权限
                        if(StringUtils.isEmpty(SPUtils.getInstance().getString("authorization"))){
                            Bundle bundle = new Bundle();
                            bundle.putInt("INTENT_EXTRA_LOGIN_TYPE", 1);
                            startActivity(LoginAct.class, bundle);
                            return false;
                        }
                        // If either location permission is missing, the request is launched and
                        // the tab does not switch. The user must tap the tab again after granting.
                        if(!EasyPermissions.hasPermissions(MainActivity.this, permissions)){
                            choiceLocationWrapper();
                            return false;
                        }
                        commitAllowingStateLoss(1);
                        break;
                    case R.id.f4:
                        //我的: 需要登录
                        if(StringUtils.isEmpty(SPUtils.getInstance().getString("authorization"))){
                            Bundle bundle = new Bundle();
                            bundle.putInt("INTENT_EXTRA_LOGIN_TYPE", 1);
                            startActivity(LoginAct.class, bundle);
                            return false;
                        }
                        commitAllowingStateLoss(2);
                        break;
                    // Unknown menu ids are rejected and the page stays the same.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * 按页面切换状态栏样式
     */
    private void switchToDecor(int flag) {
        // The style changes only on API 23 and later. Position 2 (or 3) uses
        // setStatusBarFullDefAndBlack and every other position uses setStatusBarFullDefAndWhite.
        // Below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (flag) {
                case 2:
                case 3:
                    setStatusBarFullDefAndBlack();
                    break;
                default:
                    setStatusBarFullDefAndWhite();
                    break;
            }
        }
    }

    /**
     * 权限申请方法
     */
    @AfterPermissionGranted(2)
    private void choiceLocationWrapper() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            KLog.e("权限: "+"提交");
            // The rationale dialog uses the app dialog theme. The outcome arrives through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 2, permissions)
                    .setRationale("门店权限需要: "+"定位")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .setTheme(R.style.ThemeAppCompatDialog)
                    .build());
        }
    }

    //处理跳转回来时监听IntentIntegrator的数据===========================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanner results are parsed first. A result that IntentIntegrator recognizes is handled
        // here, and only unrecognized results go to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            result.getContents();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // A return from the settings screen opened by AppSettingsDialog is only logged.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            KLog.e("权限: "+"onActivityResult");
        }
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Only code 5592405 is handled. Payload 0 selects the mall item, which runs the navigation
        // listener and so switches the tab. Payload 5 closes the activity. Other values do
        // nothing.
        switch (message.getCode()) {
            case 5592405:
                // The payload must be a non-null Integer for this unboxing cast to succeed.
                int type = (int) message.getPayload();
                if (type >= 0) {
                    switch (type) {
                        case 0:
                            //商城首页
                            pager_bottom_tab.setSelectedItemId(R.id.f2);
                            break;
                        case 5:
                            finish();
                            break;

                    }
                    break;
                }
        }
    }


    /****=======================版本更新相关的 开始=======================****/
    private void upDateAppVersion(){
        // Builds an XUpdate check against the version endpoint. The checker hooks only call their
        // defaults, and UpdateChecker turns the response JSON into an UpdateEntity.
        XUpdate.newBuild(this).
                updateUrl("http://update.example/a/appVersion/last")
                .updateChecker(new DefaultUpdateChecker() {
            @Override
            public void onBeforeCheck() {
                super.onBeforeCheck();
            }
            @Override
            public void onAfterCheck() {
                super.onAfterCheck();
            }
        })
                .updateParser(new UpdateChecker())
                .update();
    }

    /**
     * 版本更新解析器
     */
    public class UpdateChecker implements IUpdateParser {

        /**
         * Both parse paths go through parseUpdateEntity, so the returning variant and the callback
         * variant yield the same entity.
         */
        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            return parseUpdateEntity(json);
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback updateProxy) throws Exception {
            updateProxy.onParseResult(parseUpdateEntity(json));
        }

        @Override
        public boolean isAsyncParser() {
            return false;
        }

        private UpdateEntity parseUpdateEntity(String json) {
            // Null is returned when the JSON does not parse or its code is not 0, so XUpdate gets
            // no entity.
            VersionLastRsp versionLastRsp = JsonUtil.fromJson(json, VersionLastRsp.class);
            if(versionLastRsp != null && versionLastRsp.code == 0){
                UpdateEntity entity = new UpdateEntity();
                // An update is offered only if updateStatus is non-zero and the installed version
                // code is lower than the server's. With 47 installed and 48 on the server, status
                // 1 gives an optional update and status 2 a forced one. A server code of 47, or
                // status 0, gives hasUpdate false.
                if(versionLastRsp.updateStatus != 0 && UpdateUtils.getVersionCode(MainActivity.this) < versionLastRsp.versionCode){
                    if (versionLastRsp.updateStatus == 2){
                        entity.setForce(true);
                    }
                    // The modify content is HTML and is flattened to plain text with Html.fromHtml
                    // before it is shown as the update notes.
                    entity.setHasUpdate(true)
                            .setVersionCode(versionLastRsp.versionCode)
                            .setVersionName(versionLastRsp.versionName)
                            .setUpdateContent(Html.fromHtml(versionLastRsp.modifyContent).toString())
                            .setDownloadUrl(versionLastRsp.downloadUrl)
                            .setSize(versionLastRsp.apkSize);
                }else {
                    entity.setHasUpdate(false);
                }
                return entity;
            }
            return null;
        }
    }
    /****=======================版本更新相关的 结束============================****/




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly. It shows a confirm dialog and returns false.
        // Confirming finishes the activity and then ends the whole process with System.exit(0).
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            MaterialDialog.Builder materialDialog = MaterialDialogUtils.showBasicDialog(this,"您确定退出?");
            materialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                    System.exit(0);
                }
            });
            materialDialog.show();
            return false;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode,event);
    }

    //====================权限的监听 开始 =============================
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied, and it runs the method marked @AfterPermissionGranted(2) once every
        // permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        KLog.e("权限: "+"重新提交");
    }

    /**
     * The settings dialog is offered only when a permission is permanently denied. An ordinary
     * denial does nothing, so the next store tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //当允许权限拒绝之后回调该方法。（拒绝并不代表禁止。）
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("门店权限需要: "+"定位")
                    .setRationale("您已拒接定位权限, 重新添加需要手动去设置, 是否跳转去设置?")
                    .build()
                    .show();
        }
    }

    /**
     * Only logs the grant. The store tab is not opened until it is tapped again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //允许权限时回调该方法。
        KLog.e("权限: "+"授权成功");
    }

    /**
     * Rationale dialog choices are only logged and change no state.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        KLog.e("权限: "+"成功");
    }
    @Override
    public void onRationaleDenied(int requestCode) {
        KLog.e("权限: "+"授权失败1-2");
    }
    //====================权限的监听 结束 =============================

}
