/*
 * Robolectric tests for the logged-in me tab and the screens it opens, run against a stub
 * MallServer started before each test. Most tests store a session for the first server user, start
 * the main screen and open the me tab. They then click entries and follow the recorded intents
 * into new activity controllers, checking both the screen text and the server state the requests
 * change. Image flows run end to end: the permission request is granted by hand, test files are
 * written to app storage, and a picker result is passed through the selector activity back to the
 * host. Other tests build a single screen directly with only a stored session.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennoren.jct.me.AboutUsAct;
import com.rennoren.jct.me.AccountManagementAct;
import com.rennoren.jct.me.CommercialCollegeAct;
import com.rennoren.jct.me.DevelopingAct;
import com.rennoren.jct.me.FeedbackAct;
import com.rennoren.jct.me.PersonalInfoAct;
import com.rennoren.jct.me.ServiceAct;
import com.rennoren.jct.me.SettingAct;
import com.rennoren.jct.me.SharePosterAct;
import com.rennoren.jct.me.UpdateUserNameAct;
import com.rennoren.jct.me.account.AmountParticularsAct;
import com.rennoren.jct.me.account.AmountTopUpAct;
import com.rennoren.jct.me.account.ContributeExchangeAct;
import com.rennoren.jct.me.account.UserAccountAmountAct;
import com.rennoren.jct.me.address.AddressListAct;
import com.rennoren.jct.me.card.CardIdentifyAct;
import com.rennoren.jct.me.card.CardIdentifyAuthAct;
import com.rennoren.jct.me.order.MeOrderListAct;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.me.shop.ShopOpenAct;
import com.rennoren.jct.me.task.TaskAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.yw.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Stub server for the current test; assertions read its state() lists to see what the app's
     * requests changed.
     */
    private MallServer server;
    /**
     * Stays null in tests that build a single activity directly without the main screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by meTab or by a test that stores a session itself; server-side changes such as a new
     * userName or headImg are read back through this object.
     */
    private MallState.User user;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void stop() {
        AppFlow.finish(main, server);
    }

    /** Logged in as the first user: the app's start, the notice closed, the me tab showing the user. */
    private MainActivity meTab() throws InterruptedException {
        // The session is stored before the main screen starts, so the app comes up logged in.
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
        main = AppFlow.startMain();
        MainActivity act = main.get();
        AppFlow.openMeTab(act, user);
        return act;
    }

    /**
     * Looks up the row first and then the child, because several rows reuse the same child ids,
     * such as tv_back_msg.
     */
    private static String rowText(Activity act, int row, int id) {
        return ((TextView) act.findViewById(row).findViewById(id)).getText().toString();
    }

    /** Clicks the view and sets up the screen it starts, checking it is of that type. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) throws InterruptedException {
        return follow(from, id, type).get();
    }

    /**
     * Returns the controller instead of the activity, for tests that must pause and resume the
     * screen themselves.
     */
    private static <T extends Activity> ActivityController<T> follow(Activity from, int id, Class<T> type) throws InterruptedException {
        click(from, id);
        return AppFlow.followNext(from, type);
    }

    /** Lets a request the app might have sent reach the server and come back. */
    private static void settle() throws InterruptedException {
        // A real sleep gives the server's thread time to answer, then 300 ms of looper time runs
        // the callbacks and timers posted meanwhile. It is used where the test checks that nothing
        // happened, so there is no condition to wait on.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The person allows what the screen asked for, and the host answers the screen. */
    private static void grantWhenAsked(Activity act) {
        // The check only requires READ_EXTERNAL_STORAGE among the asked permissions; any others
        // are granted along with it.
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every asked
        // permission is reported as granted.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
    }

    /**
     * Fills the file with the byte of the name's first character. Images with different first
     * letters therefore hold different bytes, and an upload can be matched to its source file.
     */
    private static File image(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) name.charAt(0));
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The picker the host started for a result: the person picks these files in the host's own picker. */
    private static void pickImages(Activity host, File... files) {
        // Takes the host's request for the selector first, then the selector's own request for the
        // system picker.
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ImageSelectorActivity selector = AppFlow.follow(ImageSelectorActivity.class, started.intent).get();
        IntentForResult picker = shadowOf(selector).getNextStartedActivityForResult();
        // The first file opens the ClipData and the rest are added as items, so at least one file
        // must be given or files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The selector is expected to finish with its own result after receiving the picked files;
        // that result code and intent are then delivered to the host.
        shadowOf(selector).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertTrue(selector.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(selector).getResultCode(),
                shadowOf(selector).getResultIntent());
    }

    @Test
    public void meTabShowsTheServerUserAndOpensEachEntry() throws Exception {
        // Two unpaid orders (status 0; the same object added twice) and one shipped order (status
        // 1) for user 10001 give the badge counts 2 and 1 below.
        MallState.Order unpaid = new MallState.Order();
        unpaid.userId = "10001";
        unpaid.orderStatus = "0";
        MallState.Order shipped = new MallState.Order();
        shipped.userId = "10001";
        shipped.orderStatus = "1";
        server.state().orders.addAll(Arrays.asList(unpaid, unpaid, shipped));
        MainActivity act = meTab();
        // The to-be-paid badge becoming visible is taken as the sign that the order counts have
        // arrived.
        AppFlow.waitFor(() -> act.findViewById(R.id.tv_to_be_paid_number).getVisibility() == View.VISIBLE);
        assertEquals("手机号: " + user.account, text(act, R.id.tv_user_id));
        assertEquals(user.userAmt, text(act, R.id.me_money_amount));
        assertEquals(user.totalContributeAmt, text(act, R.id.me_contribute));
        assertEquals(R.mipmap.me_vip_flag_icon, shadowOf(((android.widget.ImageView) act.findViewById(R.id.ig_vip_flag))
                .getDrawable()).getCreatedFromResId());
        assertEquals("2", text(act, R.id.tv_to_be_paid_number));
        assertEquals("1", text(act, R.id.tv_goods_shipped_number));
        // No order has status 2, so the received badge stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.tv_goods_received_number).getVisibility());
        // the mall tab has views of the same ids
        View meTab = main.get().getSupportFragmentManager().findFragmentByTag("2").getView();
        Banner<?, ?> banner = meTab.findViewById(R.id.mall_banner);
        AppFlow.waitFor(() -> banner.getAdapter() != null);
        assertEquals(View.VISIBLE, meTab.findViewById(R.id.cardView).getVisibility());
        // One banner here, compared with 2 in the mall tab test.
        assertEquals(1, banner.getRealCount());

        // Each pair is a view id and the activity class its click must start; only the class name
        // is compared.
        Object[][] entries = {
                {R.id.rl_me_particulars, AmountParticularsAct.class}, {R.id.rl_me_contribute, UserAccountAmountAct.class},
                {R.id.me_top_up, AmountTopUpAct.class}, {R.id.me_exchange, ContributeExchangeAct.class},
                {R.id.ll_my_promotion, SharePosterAct.class}, {R.id.ll_shop, ShopOpenAct.class},
                {R.id.ll_address, AddressListAct.class}, {R.id.ig_setting_icon, SettingAct.class},
                {R.id.ll_tool_1, DevelopingAct.class}, {R.id.ll_tool_5, AccountManagementAct.class},
                {R.id.ll_tool_6, DevelopingAct.class}, {R.id.ll_tool_7, ServiceAct.class},
                {R.id.ll_tool_8, ServiceAct.class}, {R.id.ll_tool_9, CommercialCollegeAct.class},
                {R.id.ll_tool_10, FeedbackAct.class}, {R.id.ll_tool_11, TaskAct.class},
                {R.id.order_all, MeOrderListAct.class}, {R.id.ll_to_be_paid, MeOrderListAct.class},
                {R.id.ll_goods_shipped, MeOrderListAct.class}, {R.id.ll_goods_received, MeOrderListAct.class},
                {R.id.ll_finished, MeOrderListAct.class}};
        for (Object[] entry : entries) {
            click(act, (int) entry[0]);
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        click(act, R.id.ll_goods_received);
        // The received entry must pass order status 2; -9 is returned only if the extra is
        // missing, so a missing extra fails the check.
        assertEquals(2, shadowOf(act).getNextStartedActivity().getIntExtra("INTENT_EXTRA_ORDER_STATUS", -9));
    }

    @Test
    public void shopEntryFollowsTheShopStatus() throws Exception {
        MallState.Shop shop = server.state().shops.get(0);
        // Giving shop 0 to user 10001 with status 1 is what should switch the entry label and make
        // the click open MyStoreAct with that shop's id.
        shop.userId = "10001";
        shop.status = 1;
        MainActivity act = meTab();
        AppFlow.waitFor(() -> "我的店铺".equals(text(act, R.id.tv_shop)));
        assertEquals("我的店铺", text(act, R.id.tv_shop));
        click(act, R.id.ll_shop);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyStoreAct.class.getName(), next.getComponent().getClassName());
        assertEquals(shop.shopId, next.getStringExtra("shopId"));
    }

    @Test
    public void newAvatarIsUploadedStoredAndShownOnTheMeTab() throws Exception {
        MainActivity act = meTab();
        SettingAct setting = open(act, R.id.ig_setting_icon, SettingAct.class);
        PersonalInfoAct info = open(setting, R.id.item1, PersonalInfoAct.class);
        // A 300-byte file picked after storage read is granted on the personal info screen.
        File picked = image("avatar.png", 300);
        click(info, R.id.ll_user_image);
        grantWhenAsked(info);
        pickImages(info, picked);
        // the me tab, told of the change, loads the new avatar from the server (its image host)
        AppFlow.waitFor(() -> server.state().uploadsRead.contains("http://files.example/" + user.headImg));
        assertTrue(user.headImg.startsWith("upload/1/"));
        // Compares the bytes stored on the server with the file written above.
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), server.state().uploads.get(user.headImg)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().uploadsRead.contains("http://files.example/" + user.headImg));
    }

    @Test
    public void nicknameIsSavedAndShownBack() throws Exception {
        MainActivity act = meTab();
        SettingAct setting = open(act, R.id.ig_setting_icon, SettingAct.class);
        ActivityController<PersonalInfoAct> infoScreen = follow(setting, R.id.item1, PersonalInfoAct.class);
        PersonalInfoAct info = infoScreen.get();
        // The personal info screen is paused while the editor is in front and resumed afterwards;
        // the test expects the row to show the new name after the resume.
        infoScreen.pause();
        UpdateUserNameAct edit = open(info, R.id.item1, UpdateUserNameAct.class);
        ((EditText) edit.findViewById(R.id.ed_user_name)).setText(" 王小五 ");
        click(edit, R.id.other);
        AppFlow.waitFor(edit::isFinishing);
        assertEquals("王小五", user.userName);
        infoScreen.resume();
        AppFlow.waitFor(() -> "王小五".equals(rowText(info, R.id.item1, R.id.tv_back_msg))
                && "王小五".equals(text(act, R.id.tv_user_name)));
        assertEquals("王小五", rowText(info, R.id.item1, R.id.tv_back_msg));
        assertEquals("王小五", text(act, R.id.tv_user_name));
    }

    @Test
    public void nicknameEmptyOrOneLetterIsRefused() throws Exception {
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
        // Only the editor is built, without the main screen, so main stays null.
        UpdateUserNameAct edit = Robolectric.buildActivity(UpdateUserNameAct.class).setup().get();
        EditText name = edit.findViewById(R.id.ed_user_name);
        // A blank name and a one-character name each get their own toast. After settle, the stored
        // name must be unchanged and the screen still open.
        name.setText("  ");
        click(edit, R.id.other);
        assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
        name.setText("王");
        click(edit, R.id.other);
        assertEquals("昵称太短啦!", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("张三", user.userName);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void settingsShowCacheAndVersionAndOpenTheAgreements() throws Exception {
        // A 2048-byte file in the public pictures folder under jct. The cache row must read 2.00KB
        // (2048 / 1024) before clearing and 0B after, when the file is gone.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jct");
        dir.mkdirs();
        File saved = new File(dir, "poster.jpg");
        Files.write(saved.toPath(), new byte[2048]);
        MainActivity act = meTab();
        SettingAct setting = open(act, R.id.ig_setting_icon, SettingAct.class);
        assertEquals("2.00KB", rowText(setting, R.id.item3, R.id.tv_back_msg));
        assertEquals("v2.1.1", rowText(setting, R.id.item4, R.id.tv_back_msg));
        click(setting, R.id.item3);
        assertEquals("缓存清理成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        assertEquals("0B", rowText(setting, R.id.item3, R.id.tv_back_msg));

        WebActivity agreement = open(setting, R.id.item5, WebActivity.class);
        assertEquals("http://app.example/web/upload/agreement_a.html", agreement.getIntent().getStringExtra("URL"));
        assertEquals("用户协议", agreement.getIntent().getStringExtra("NAME"));
        WebActivity privacy = open(setting, R.id.item6, WebActivity.class);
        assertEquals("http://app.example/web/upload/privacy_policy.html", privacy.getIntent().getStringExtra("URL"));
        assertEquals("隐私政策", privacy.getIntent().getStringExtra("NAME"));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheMallTab() throws Exception {
        MainActivity act = meTab();
        // Read before logout so the test can check that the server dropped this token.
        String token = SPUtils.getInstance().getString("authorization");
        SettingAct setting = open(act, R.id.ig_setting_icon, SettingAct.class);
        click(setting, R.id.tv_sign_out);
        // The dialog's tv_right_msg view is clicked as the confirm action; the wait below gives
        // the request time to finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_msg).performClick();
        AppFlow.waitFor(setting::isFinishing);
        assertFalse(server.state().sessions.containsKey(token));
        assertEquals("", SPUtils.getInstance().getString("authorization"));
        assertEquals(R.id.f2, ((BottomNavigationView) act.findViewById(R.id.pager_bottom_tab)).getSelectedItemId());
        // Logout keeps the user in the server's list, unlike the write-off test.
        assertTrue(server.state().users.contains(user));
    }

    @Test
    public void writeOffAfterConfirmDeletesTheUser() throws Exception {
        MainActivity act = meTab();
        SettingAct setting = open(act, R.id.ig_setting_icon, SettingAct.class);
        click(setting, R.id.item7);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_msg).performClick();
        AppFlow.waitFor(setting::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The user is gone under both id and account lookups, the stored USER_ID is emptied, and
        // the main screen is finishing.
        assertNull(server.state().userById(user.userId));
        assertNull(server.state().userByAccount(user.account));
        assertEquals("", SPUtils.getInstance().getString("USER_ID"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void customerServiceCopiesTheWeChatIdAndDials() throws Exception {
        MainActivity act = meTab();
        ServiceAct service = open(act, R.id.ll_tool_8, ServiceAct.class);
        MallState.Service info = server.state().service;
        // The phone text is the signal that the service info has loaded.
        AppFlow.waitFor(() -> info.phone.equals(text(service, R.id.tv_phone)));
        assertEquals(info.wechat, text(service, R.id.tv_we_chat));
        click(service, R.id.tv_copy_we_chat);
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info.wechat, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(service, R.id.tv_dial_phone);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number but does not place the
        // call.
        assertEquals("tel:" + info.phone, dial.getData().toString());
    }

    @Test
    public void aboutUsAndTheInDevelopmentScreen() throws Exception {
        MainActivity act = meTab();
        DevelopingAct developing = open(act, R.id.ll_tool_1, DevelopingAct.class);
        assertEquals("视频管理", text(developing, R.id.title));

        // Snapshot of the server's answer count, so the check below shows the about screen made at
        // least one request.
        int answered = server.answered();
        AboutUsAct about = Robolectric.buildActivity(AboutUsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsAct.class)).setup().get();
        // The wait ends when the latest dialog is no longer showing; the content text is then
        // expected to match server state.
        AppFlow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("关于我们", text(about, R.id.title));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.answered() > answered);
        assertEquals(server.state().about.content, text(about, R.id.tv_msg));
    }

    @Test
    public void feedbackWithImagesIsUploadedAndStored() throws Exception {
        MainActivity act = meTab();
        FeedbackAct feedback = open(act, R.id.ll_tool_10, FeedbackAct.class);
        RecyclerView types = feedback.findViewById(R.id.recyclerView1);
        // The row at position 1 is stored as feedbackType 2, as checked below.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) feedback.findViewById(R.id.ed_describe)).setText("订单页 打不开");
        // The counter shows typed characters out of 60; the description is 7 characters including
        // the space.
        assertEquals("7/60", text(feedback, R.id.tv_number));
        ((EditText) feedback.findViewById(R.id.ed_phone)).setText("13900000009");
        RecyclerView photos = feedback.findViewById(R.id.recyclerView2);
        // The first photo cell opens the permission request and then the picker.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ig_photo).performClick();
        grantWhenAsked(feedback);
        File first = image("a.png", 120);
        File second = image("b.png", 80);
        File third = image("c.png", 60);
        pickImages(feedback, first, second, third);
        shadowOf(Looper.getMainLooper()).idle();
        // Three images and one more cell make four; tapping that fourth cell is refused with the
        // three-image limit toast.
        assertEquals(4, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ig_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多添加3张图片！", ShadowToast.getTextOfLatestToast());
        click(feedback, R.id.tv_confirm);
        AppFlow.waitFor(feedback::isFinishing);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().feedbacks.size());
        MallState.Feedback stored = server.state().feedbacks.get(0);
        assertEquals(2, stored.feedbackType);
        assertEquals("订单页 打不开", stored.feedbackDescribe);
        assertEquals("13900000009", stored.phone);
        assertEquals(user.userId, stored.userId);
        // Each stored URL's bytes must match the file at the same index, so the uploads must keep
        // the pick order.
        assertEquals(3, stored.urls.size());
        File[] sent = {first, second, third};
        for (int i = 0; i < sent.length; i++) {
            assertTrue(Arrays.equals(Files.readAllBytes(sent[i].toPath()), server.state().uploads.get(stored.urls.get(i))));
        }
    }

    @Test
    public void feedbackWithoutTypeOrTextIsRefused() throws Exception {
        MainActivity act = meTab();
        FeedbackAct feedback = open(act, R.id.ll_tool_10, FeedbackAct.class);
        click(feedback, R.id.tv_confirm);
        // The type is checked before the description, and a description of spaces only is refused
        // as empty.
        assertEquals("请选择反馈类型!", ShadowToast.getTextOfLatestToast());
        RecyclerView types = feedback.findViewById(R.id.recyclerView1);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) feedback.findViewById(R.id.ed_describe)).setText("   ");
        click(feedback, R.id.tv_confirm);
        assertEquals("请填写描述!", ShadowToast.getTextOfLatestToast());
        // settle gives any request time to arrive before the test checks that nothing was stored.
        settle();
        assertTrue(server.state().feedbacks.isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void realNameIsVerifiedThenShownMasked() throws Exception {
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
        CardIdentifyAct form = Robolectric.buildActivity(CardIdentifyAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardIdentifyAct.class)).setup().get();
        // The confirm button becoming visible is taken as the sign that the current identity
        // status has loaded.
        AppFlow.waitFor(() -> form.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.ed_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_id_card)).setText("11010519491231002X");
        click(form, R.id.tv_confirm);
        AppFlow.waitFor(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CardIdentifyAuthAct.class.getName(), next.getComponent().getClassName());
        CardIdentifyAuthAct result = AppFlow.follow(CardIdentifyAuthAct.class, next).get();
        assertEquals("提交认证", text(result, R.id.title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_msg).getVisibility());
        // authStatus "1" is recorded for this id number; the next test's number differs only in
        // its last character and gets "2".
        assertEquals("1", server.state().identities.get(user.userId).authStatus);

        CardIdentifyAct again = Robolectric.buildActivity(CardIdentifyAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardIdentifyAct.class)).setup().get();
        AppFlow.waitFor(() -> "已实名".equals(text(again, R.id.title)));
        // Masking keeps the first character of the name and the first six and last six of the 18
        // id characters, with six stars between.
        assertEquals("张**", text(again, R.id.tv_real_name));
        assertEquals("110105******31002X", text(again, R.id.tv_id_card));
        assertEquals(View.GONE, again.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void realNameWithAWrongIdNumberFailsAndTheFormShowsAgain() throws Exception {
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
        CardIdentifyAct form = Robolectric.buildActivity(CardIdentifyAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardIdentifyAct.class)).setup().get();
        AppFlow.waitFor(() -> form.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.ed_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_id_card)).setText("110105194912310021");
        click(form, R.id.tv_confirm);
        // The form finishes even when verification fails; reopening it shows the form again.
        AppFlow.waitFor(form::isFinishing);
        assertEquals("2", server.state().identities.get(user.userId).authStatus);

        CardIdentifyAct again = Robolectric.buildActivity(CardIdentifyAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardIdentifyAct.class)).setup().get();
        AppFlow.waitFor(() -> again.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ed_id_card).getVisibility());
        assertEquals("实名认证", text(again, R.id.title));
    }

    @Test
    public void aliTaskOpensWithTheStoredUserIdOnly() throws Exception {
        MainActivity act = meTab();
        WebViewActivity web = open(act, R.id.ll_tool_12, WebViewActivity.class);
        // The loaded URL is YW_URL formatted with the user's id.
        assertEquals(String.format(WebViewActivity.YW_URL, user.userId),
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // With USER_ID emptied, the same click must start nothing.
        SPUtils.getInstance().put("USER_ID", "");
        click(act, R.id.ll_tool_12);
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
