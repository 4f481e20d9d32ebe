/*
 * Robolectric tests that drive the app's shop screens against an in-process stub mall server. They
 * cover the store tab's distance list, search and paging, a shop's own page, the me tab's shop
 * entry by review status, the owner's shop and wallet, the shop application form with its pickers
 * and checks, and the QR capture screen. Each test gets a fresh server, usually logs a stub user
 * in and starts MainActivity, and edits MallState directly. It then polls with AppFlow.waitFor
 * until the asynchronous responses show in the views. Tests that build an activity themselves
 * leave main null when it reaches AppFlow.finish.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.back;
import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.open;
import static com.rennoren.jct.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.adapter.StoreListAdapter;
import com.rennoren.jct.dialog.AreaPickerDialog;
import com.rennoren.jct.dialog.MapNavigationDialog;
import com.rennoren.jct.dialog.ShopCategoryDialog;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.me.bank.BankBranchAct;
import com.rennoren.jct.me.bank.BankListAct;
import com.rennoren.jct.me.bank.BranchListAct;
import com.rennoren.jct.me.shop.CaptureAct;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.me.shop.ShopAct;
import com.rennoren.jct.me.shop.ShopApplyAct;
import com.rennoren.jct.me.shop.ShopAutoAct;
import com.rennoren.jct.me.shop.ShopOpenAct;
import com.rennoren.jct.me.shop.ShopWalletAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * JUnit 4 makes a new instance for each test method, so server and main never carry over between
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The stub server started before each test. Its state() is the MallState the tests edit
     * directly, both before starting the app and between screens; the app only sees an edit on its
     * next request.
     */
    private MallServer server;
    /**
     * Set only by startAs; tests that build their own activity with Robolectric leave it null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void stop() {
        // runs what the last click posted (ButterKnife's click debouncing is re-armed by a post)
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the looper idle above, so anything the last click posted has run before the
        // activity and server are torn down.
        AppFlow.finish(main, server);
    }

    /** Logs the user in, starts the app, closes the notice. */
    private MainActivity startAs(MallState.User user) throws Exception {
        // The session must be stored before MainActivity starts so that it comes up already logged
        // in as this user.
        AppFlow.storeSession(server.state(), user);
        main = AppFlow.startMain();
        // Dismisses the notice before the activity is returned so callers can click the tabs
        // beneath it.
        closeNotice();
        return main.get();
    }

    /** Grants the location permission, gives the device a position near 河坊街, opens the store tab. */
    private StoreListAdapter openStoreTab(MainActivity act) throws Exception {
        // Permissions and the last known GPS fix are both set before the tab is opened, so the tab
        // can read a position as soon as it loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) act.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The f3 button switches to the store tab, whose fragment storeTab later finds under the
        // tag "1".
        click(act.findViewById(R.id.f3));
        // Runs the fragment transaction the click posted, so the tab's view and its RecyclerView
        // exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = storeTab(act).findViewById(R.id.recyclerView);
        StoreListAdapter adapter = (StoreListAdapter) list.getAdapter();
        // Waits for a loaded list and for a distance on row 0, because callers parse distances
        // with km right away.
        AppFlow.waitFor(() -> adapter.getItemCount() > 0 && adapter.getItem(0).getDistance() != null);
        return adapter;
    }

    private static View storeTab(MainActivity act) {
        return act.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private static double km(StoreListAdapter adapter, int i) {
        // Distances arrive as strings of kilometres; parseDouble throws on null or non-numeric
        // text, so this is only called after openStoreTab has seen a distance on row 0.
        return Double.parseDouble(adapter.getItem(i).getDistance());
    }

    /**
     * Adds n ownerless shops with status 1, the status the review test sets for an approved shop.
     * They are spaced 0.01 degrees of latitude apart from 31.0 at longitude 121.0, far from the
     * device's 30.25, 120.17. For example, n = 22 gives F0 at 31.00 through F21 at 31.21.
     */
    private static void addFarShops(MallState state, int n) {
        for (int i = 0; i < n; i++) {
            MallState.Shop s = new MallState.Shop();
            s.shopId = "F" + i;
            s.userId = "";
            s.shopName = "连锁店" + i;
            s.address = "上海市";
            s.lat = String.valueOf(31.0 + i * 0.01);
            s.lng = "121.0";
            s.status = 1;
            state.shops.add(s);
        }
    }

    @Test
    public void storeTabListsOpenShopsWithDistanceSearchesAndPages() throws Exception {
        // The stub already lists 3 shops (see the next test), so 22 more make 25. That is one page
        // of 20 plus 5 on the next page.
        addFarShops(server.state(), 22);
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        assertEquals(20, adapter.getItemCount());
        View tab = storeTab(act);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TextView firstDistance = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance);
        // The row label is the raw distance string with "KM" appended.
        assertEquals(adapter.getItem(0).getDistance() + "KM", firstDistance.getText().toString());

        EditText search = tab.findViewById(R.id.ed_search);
        // Setting the text alone starts the search; no submit action is needed, so the test waits
        // for the list to shrink to the single match.
        search.setText("面馆");
        AppFlow.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("老街面馆", adapter.getItem(0).getShopName());
        // The nearest shop lies between 0.5 and 1.5 km from the fixed device position.
        assertTrue(km(adapter, 0) > 0.5 && km(adapter, 0) < 1.5);

        search.setText("没有这家");
        // A query with no match empties the adapter and shows the empty layout; textsOf flattens
        // its child texts so the message can be found whatever its nesting.
        AppFlow.waitFor(() -> adapter.getItemCount() == 0);
        View empty = tab.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(textsOf(empty).contains("暂无符合搜索条件的店铺"));

        // Clearing the query reloads the first page, which holds 20 of the 25 shops.
        search.setText("");
        AppFlow.waitFor(() -> adapter.getItemCount() == 20);
        ((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // 20 + 5 = 25 once the second page arrives.
        AppFlow.waitFor(() -> adapter.getItemCount() == 25);
        assertEquals(25, adapter.getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        // Toggling the distance order reloads from page one, so the count drops back to 20 and the
        // nearest shop comes first.
        click(tab.findViewById(R.id.ll_distance));
        AppFlow.waitFor(() -> adapter.getItemCount() == 20);
        assertEquals("老街面馆", adapter.getItem(0).getShopName());
    }

    @Test
    public void distanceOrderFarFirstThenNearestFirst() throws Exception {
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        assertEquals(3, adapter.getItemCount());
        // The default order puts the farthest shop first, so distances never rise down the list.
        assertTrue(km(adapter, 0) >= km(adapter, 1) && km(adapter, 1) >= km(adapter, 2));
        click(storeTab(act).findViewById(R.id.ll_distance));
        // After the toggle, the nearest shop leads and distances never fall.
        AppFlow.waitFor(() -> "老街面馆".equals(adapter.getItem(0).getShopName()));
        assertTrue(km(adapter, 0) <= km(adapter, 1) && km(adapter, 1) <= km(adapter, 2));
    }

    @Test
    public void storePageShowsShopGoodsIntroAndNavigation() throws Exception {
        // Adds 20 goods for shop S01 with ids 3910 to 3929. Together with the stub's own goods for
        // S01, the page then reports 22.
        for (int i = 0; i < 20; i++) {
            MallState.Goods g = new MallState.Goods();
            g.goodsId = g.id = "39" + (10 + i);
            g.categoryId = "9";
            g.goodsName = "面馆小吃 " + i;
            g.goodsPrice = "9.90";
            g.saleCnt = "1";
            g.shopId = "S01";
            server.state().goods.add(g);
        }
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        click(storeTab(act).findViewById(R.id.ll_distance));
        AppFlow.waitFor(() -> "老街面馆".equals(adapter.getItem(0).getShopName()));
        RecyclerView list = storeTab(act).findViewById(R.id.recyclerView);
        // After the ascending toggle, row 0 is shop S01, so tapping it starts the shop page with
        // that id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals("S01", started.getStringExtra("shopId"));
        MyStoreAct store = AppFlow.follow(MyStoreAct.class, started).get();
        RecyclerView goods = store.findViewById(R.id.recyclerView);
        // The first goods page holds 20 items; the shop name is checked in the same wait so both
        // loads are complete.
        AppFlow.waitFor(() -> goods.getAdapter().getItemCount() == 20
                && "老街面馆".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        assertEquals("22", ((TextView) store.findViewById(R.id.tv_goods_cnt)).getText().toString());
        assertEquals(2, ((StaggeredGridLayoutManager) goods.getLayoutManager()).getSpanCount());
        NestedScrollView scroll = store.findViewById(R.id.nestedScrollView);
        // Child height minus viewport height is the largest scroll offset, so this scrolls to the
        // bottom. That starts the next page load, which brings the last 2 of the 22.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppFlow.waitFor(() -> goods.getAdapter().getItemCount() == 22);
        assertEquals(22, goods.getAdapter().getItemCount());
        // The first item is one of the stub's own goods, 3001, not one added above.
        assertEquals("3001", ((MallListAdapter) goods.getAdapter()).getItem(0).getGoodsId());
        // Hidden for user 0 here; the owner test below does tap this button.
        assertEquals(View.GONE, store.findViewById(R.id.btn_my_store).getVisibility());

        // The intro and list tabs swap which of the intro card and the goods layout is visible.
        click(store.findViewById(R.id.tv_store_intro));
        assertEquals(View.VISIBLE, store.findViewById(R.id.cv_intro).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.ll_goods).getVisibility());
        assertEquals("三十年老字号, 手工拉面。", ((TextView) store.findViewById(R.id.tv_store_intro_1)).getText().toString());
        click(store.findViewById(R.id.tv_store_list));
        assertEquals(View.VISIBLE, store.findViewById(R.id.ll_goods).getVisibility());

        // Position 1 holds stub item 3004, and its id travels in the goods detail intent extra.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("3004", detail.getStringExtra("INTENT_EXTRA_GOODS_ID"));

        click(store.findViewById(R.id.tv_store_navigation));
        MapNavigationDialog map = (MapNavigationDialog) ShadowDialog.getLatestDialog();
        assertTrue(map.isShowing());
        click(map.findViewById(R.id.tvGaoDei));
        // No map app is installed under Robolectric, so choosing that option shows a toast and
        // dismisses the dialog.
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isShowing());
    }

    /** Opens the me tab's shop entry once the tab knows the shop status, and sets up the screen it opens. */
    private <T extends android.app.Activity> T openShopEntry(MainActivity act, Class<T> expected) throws Exception {
        // One-element array so the lambda below can hand the found intent back out.
        Intent[] next = new Intent[1];
        AppFlow.waitFor(() -> {
            // The click is repeated inside the wait because the me tab only routes once it knows
            // the shop status. Each try pops the next started intent, and intents for other
            // screens are dropped.
            act.findViewById(R.id.ll_shop).performClick();
            next[0] = shadowOf(act).getNextStartedActivity();
            return next[0] != null && expected.getName().equals(next[0].getComponent().getClassName());
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // Builds and starts the expected activity from the captured intent.
        return AppFlow.follow(expected, next[0]).get();
    }

    @Test
    public void reviewStatusFollowsTheServerAndARefusedApplicationGoesBackToTheForm() throws Exception {
        MallState.User user = server.state().users.get(0);
        // The stub's fourth shop is given to user 0; its starting status is one the screen shows
        // as awaiting review.
        MallState.Shop shop = server.state().shops.get(3);
        shop.userId = user.userId;
        MainActivity act = startAs(user);
        // The f4 button switches to the me tab, where the shop entry is.
        click(act.findViewById(R.id.f4));
        ShopAutoAct waiting = openShopEntry(act, ShopAutoAct.class);
        AppFlow.waitFor(() -> "等待审核".equals(((TextView) waiting.findViewById(R.id.title)).getText().toString()));
        assertEquals("返回我的", ((TextView) waiting.findViewById(R.id.tv_back_ingots)).getText().toString());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_apply_msg).getVisibility());
        // On the waiting screen the button only finishes it.
        click(waiting.findViewById(R.id.tv_back_ingots));
        assertTrue(waiting.isFinishing());

        // Status -1 is shown as refused; the same button then finishes the screen and starts a
        // fresh application form.
        shop.status = -1;
        ShopAutoAct refused = openShopEntry(act, ShopAutoAct.class);
        AppFlow.waitFor(() -> "审核失败".equals(((TextView) refused.findViewById(R.id.title)).getText().toString()));
        assertEquals("去提交", ((TextView) refused.findViewById(R.id.tv_back_ingots)).getText().toString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_auth).getVisibility());
        click(refused.findViewById(R.id.tv_back_ingots));
        assertTrue(refused.isFinishing());
        ShopApplyAct again = AppFlow.followNext(refused, ShopApplyAct.class).get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_shop_apply).getVisibility());

        // Status 1 makes the me tab label read as an owned shop, but only after the tab reloads.
        // Switching to f2 and back to f4 triggers that reload.
        shop.status = 1;
        click(act.findViewById(R.id.f2));
        click(act.findViewById(R.id.f4));
        AppFlow.waitFor(() -> "我的店铺".equals(((TextView) act.findViewById(R.id.tv_shop)).getText().toString()));
        MyStoreAct store = openShopEntry(act, MyStoreAct.class);
        assertEquals(shop.shopId, store.getIntent().getStringExtra("shopId"));
    }

    @Test
    public void myShopShowsAccountCopiesAndListsWalletBills() throws Exception {
        MallState.User owner = server.state().users.get(1);
        // Two type-3 bills for the owner. The wallet later lists 3 rows, and its first row is the
        // last bill recorded here.
        server.state().recordBill(owner, 3, new BigDecimal("36.00"), "店铺收款");
        server.state().recordBill(owner, 3, new BigDecimal("-8.00"), "平台服务费");
        MainActivity act = startAs(owner);
        click(act.findViewById(R.id.f4));
        AppFlow.waitFor(() -> "我的店铺".equals(((TextView) act.findViewById(R.id.tv_shop)).getText().toString()));
        MyStoreAct store = openShopEntry(act, MyStoreAct.class);
        AppFlow.waitFor(() -> "老街面馆".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        // The navigation link is hidden when the owner views their own shop.
        assertEquals(View.GONE, store.findViewById(R.id.tv_store_navigation).getVisibility());
        click(store.findViewById(R.id.btn_my_store));
        ShopAct shopAct = AppFlow.follow(ShopAct.class, shadowOf(store).getNextStartedActivity()).get();
        AppFlow.waitFor(() -> "老街面馆".equals(((TextView) shopAct.findViewById(R.id.tv_shop_name)).getText().toString()));
        // The balance comes from the stub account, not from adding up the two bills above.
        assertEquals("1288.50", ((TextView) shopAct.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("三十年老字号, 手工拉面。", ((TextView) shopAct.findViewById(R.id.tv_shop_introduction)).getText().toString());
        assertEquals("http://shop-admin.example/login", ((TextView) shopAct.findViewById(R.id.tv_admin_link)).getText().toString());
        // Admin credentials are shown as their first three characters followed by eight asterisks.
        // The copy buttons put the full values on the clipboard.
        assertEquals("lao********", ((TextView) shopAct.findViewById(R.id.tv_admin_user_name)).getText().toString());
        assertEquals("Lj2********", ((TextView) shopAct.findViewById(R.id.tv_admin_password)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) shopAct.getSystemService(Context.CLIPBOARD_SERVICE);
        click(shopAct.findViewById(R.id.tv_copy_admin_link));
        assertEquals("复制链接成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("http://shop-admin.example/login", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(shopAct.findViewById(R.id.tv_copy_admin_user_name));
        assertEquals("laojie_admin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(shopAct.findViewById(R.id.tv_copy_admin_password));
        assertEquals("复制密码成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("Lj20230601", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(shopAct.findViewById(R.id.rl_amount));
        ShopWalletAct wallet = AppFlow.follow(ShopWalletAct.class, shadowOf(shopAct).getNextStartedActivity()).get();
        RecyclerView bills = wallet.findViewById(R.id.recyclerView);
        // The wait covers both the bill list and the balance, because they may arrive in separate
        // responses.
        AppFlow.waitFor(() -> bills.getAdapter().getItemCount() == 3
                && "1288.50".equals(((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString()));
        assertEquals(3, bills.getAdapter().getItemCount());
        View first = bills.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("平台服务费", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-8.00", ((TextView) first.findViewById(R.id.tv_trade_amt)).getText().toString());
    }

    /** Taps the row of the list showing this text in the view id, once the list has it. */
    private static void tap(RecyclerView list, int id, String shown) throws Exception {
        // Waits until the row is laid out, then looks it up again to click it.
        AppFlow.waitFor(() -> row(list, id, shown) != null);
        click(row(list, id, shown));
    }

    /**
     * Only searches positions that have a bound view holder, so rows not laid out are never found.
     * A row lacking a TextView under the id throws rather than being skipped.
     */
    private static View row(RecyclerView list, int id, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && shown.equals(((TextView) h.itemView.findViewById(id)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The category from ShopCategoryDialog, once the screen has loaded the categories. */
    private static void pickCategory(ShopApplyAct apply, String name) throws Exception {
        // The click is repeated until the category dialog is showing, because before the
        // categories load the click does not open it.
        AppFlow.waitFor(() -> {
            click(apply.findViewById(R.id.ll_category));
            return ShadowDialog.getLatestDialog() instanceof ShopCategoryDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // The dialog's list is searched only after it is showing, and picking a name writes it
        // back to the form's category label.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), R.id.categoriesName, name);
        assertEquals(name, ((TextView) apply.findViewById(R.id.tv_category_name)).getText().toString());
    }

    /** Everything but the images: texts, area, bank and branch. */
    private static void fillForm(ShopApplyAct apply) throws Exception {
        // Fills each text field of the form; the images are left to pickImage.
        type(apply, R.id.ed_shop_name, "晨曦烘焙");
        type(apply, R.id.ed_merchant_name, "杭州晨曦食品有限公司");
        type(apply, R.id.ed_buss_auth_num, "91330106MA2XXXXX1");
        type(apply, R.id.ed_address_info, "文三路 9 号");
        type(apply, R.id.ed_introduction, "现烤面包, 每日新鲜。");
        type(apply, R.id.ed_principal_person, "张三");
        type(apply, R.id.ed_principal_cert_no, "330106199001011234");
        type(apply, R.id.ed_principal_phone, "13800000001");
        type(apply, R.id.ed_service_phone_no, "0571-88886666");
        type(apply, R.id.ed_email, "chenxi@example.com");
        type(apply, R.id.ed_bank_card_no, "6222021202000000001");
        type(apply, R.id.ed_payee_name, "张三");
        // The area picker takes province, city and district in turn, then confirms. The form shows
        // the three names joined by single spaces.
        click(apply.findViewById(R.id.ll_address));
        Dialog area = ShadowDialog.getLatestDialog();
        assertTrue(area instanceof AreaPickerDialog);
        tap(area.findViewById(R.id.recyclerView1), R.id.title, "浙江省");
        tap(area.findViewById(R.id.recyclerView2), R.id.title, "杭州市");
        tap(area.findViewById(R.id.recyclerView3), R.id.title, "西湖区");
        click(area.findViewById(R.id.tv_certain));
        assertEquals("浙江省 杭州市 西湖区", ((TextView) apply.findViewById(R.id.tv_address)).getText().toString());

        // Opens the bank list, filters it by typing, picks a bank, then returns to the form.
        BankListAct banks = open(BankListAct.class, apply, R.id.tv_bank_name);
        type(banks, R.id.ed_bank_name, "工商");
        tap(banks.findViewById(R.id.recyclerView), R.id.tv_bank_name, "中国工商银行");
        back(apply, banks);
        BankBranchAct branch = open(BankBranchAct.class, apply, R.id.tv_bank_branch_name);
        // The branch screen needs a region first; this picker is closed after province and city,
        // without a district.
        click(branch.findViewById(R.id.ll_ares));
        Dialog ares = ShadowDialog.getLatestDialog();
        tap(ares.findViewById(R.id.recyclerView1), R.id.title, "浙江省");
        tap(ares.findViewById(R.id.recyclerView2), R.id.title, "杭州市");
        click(ares.findViewById(R.id.tv_certain));
        // The branch list is opened from the branch screen, filtered and picked, and that screen
        // is then confirmed and closed.
        BranchListAct branches = open(BranchListAct.class, branch, R.id.ll_branch);
        type(branches, R.id.ed_bank_name, "西湖");
        tap(branches.findViewById(R.id.recyclerView), R.id.tv_bank_name, "中国工商银行杭州西湖支行");
        back(branch, branches);
        click(branch.findViewById(R.id.tv_confirm));
        back(apply, branch);
        assertEquals("中国工商银行", ((TextView) apply.findViewById(R.id.tv_bank_name)).getText().toString());
    }

    /** Picks an image file for the slot through the image picker. */
    private static void pickImage(ShopApplyAct apply, int slot, String name) throws Exception {
        // The slot click starts the image picker, and that intent is popped so the result can be
        // routed back to it.
        click(apply.findViewById(slot));
        Intent pick = shadowOf(apply).getNextStartedActivity();
        File file = new File(apply.getCacheDir(), name + ".png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Delivers RESULT_OK with a one-path "select_result" list, as the picker would return for
        // a single image.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath()))));
    }

    @Test
    public void openingAShopSubmitsTheApplicationForReview() throws Exception {
        MallState.User user = server.state().users.get(0);
        MainActivity act = startAs(user);
        click(act.findViewById(R.id.f4));
        ShopOpenAct open = openShopEntry(act, ShopOpenAct.class);
        // Opening a shop first asks for permissions, coarse location among them.
        click(open.findViewById(R.id.btn_open_shop));
        assertTrue(Arrays.asList(shadowOf(open).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        shadowOf(open.getApplication()).grantPermissions(ShopOpenAct.permissions);
        // The callback is invoked directly with request code 2 and a grant for each of three
        // permissions, after the grants are also recorded.
        open.onRequestPermissionsResult(2, ShopOpenAct.permissions, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once granted, the screen finishes and starts the application form.
        assertTrue(open.isFinishing());
        ShopApplyAct apply = AppFlow.follow(ShopApplyAct.class, shadowOf(open).getNextStartedActivity()).get();

        pickCategory(apply, "生活超市");
        fillForm(apply);
        click(apply.findViewById(R.id.btn_shop_apply));
        // With text fields filled but no images, the first check to fail is the front ID photo.
        assertEquals("请上传身份证正面!", ShadowToast.getTextOfLatestToast());
        // Ten slots, filled in order; the logo is left out so its own check can be seen next.
        int[] slots = {R.id.ll_certPhotoA, R.id.ll_certPhotoB, R.id.ll_shopPhoto, R.id.ll_shopEntrancePhoto,
                R.id.ll_licensePhoto, R.id.ll_handHoldIdCard, R.id.ll_checkStandPhoto, R.id.ll_industryLicensePhoto,
                R.id.ll_bankCardA, R.id.ll_bankCardB};
        for (int i = 0; i < slots.length; i++) {
            pickImage(apply, slots[i], "photo" + i);
        }
        // A filled slot hides its placeholder icon.
        assertEquals(View.GONE, apply.findViewById(R.id.ig_bankCardB_icon).getVisibility());
        click(apply.findViewById(R.id.btn_shop_apply));
        assertEquals("请上传店铺logo!", ShadowToast.getTextOfLatestToast());
        pickImage(apply, R.id.ll_logo, "logo");
        click(apply.findViewById(R.id.btn_shop_apply));

        Intent[] next = new Intent[1];
        // Drains every started intent on each poll and keeps the last one aimed at ShopAutoAct.
        // Intents with no component or another target are skipped, so the upload and other screens
        // do not hide it.
        AppFlow.waitFor(() -> {
            for (Intent i = shadowOf(apply).getNextStartedActivity(); i != null; i = shadowOf(apply).getNextStartedActivity()) {
                next[0] = i.getComponent() != null && ShopAutoAct.class.getName().equals(i.getComponent().getClassName()) ? i : next[0];
            }
            return next[0] != null;
        });
        assertTrue(next[0] != null);
        assertTrue(apply.isFinishing());
        // The submitted shop is appended last to the stub's shop list.
        MallState.Shop shop = server.state().shops.get(server.state().shops.size() - 1);
        assertEquals(user.userId, shop.userId);
        assertEquals("晨曦烘焙", shop.shopName);
        assertEquals("生活超市", shop.categoryName);
        assertEquals(0, shop.status);
        // The stored address is the area text followed directly by the street detail, with no
        // separator.
        assertEquals("浙江省 杭州市 西湖区文三路 9 号", shop.address);
        JsonObject saved = server.state().shopApplications.get(shop.shopId);
        assertEquals("中国工商银行", saved.get("bankName").getAsString());
        // The saved application refers to the last bank card image by an upload key that the
        // server stored.
        assertTrue(server.state().uploads.containsKey(saved.get("bankCardB").getAsString()));
        ShopAutoAct review = AppFlow.follow(ShopAutoAct.class, next[0]).get();
        AppFlow.waitFor(() -> "等待审核".equals(((TextView) review.findViewById(R.id.title)).getText().toString()));
        assertEquals("等待审核", ((TextView) review.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void photoSlotOpensThePickerForItselfOnceStorageIsAllowed() throws Exception {
        AppFlow.storeSession(server.state(), server.state().users.get(0));
        // Built without MainActivity, so main stays null for this test.
        ShopApplyAct apply = Robolectric.buildActivity(ShopApplyAct.class).setup().get();
        click(apply.findViewById(R.id.ll_logo));
        ShadowActivity.PermissionsRequest asked = shadowOf(apply).getLastRequestedPermission();
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(apply).getNextStartedActivityForResult().intent.getAction());
        shadowOf(apply.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for each requested permission.
        apply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        // Once storage is allowed, the picker is started for the slot that asked, with request
        // code 13.
        assertEquals(13, shadowOf(apply).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void applicationWithoutShopNameToastsAndSendsNothing() throws Exception {
        AppFlow.storeSession(server.state(), server.state().users.get(0));
        ShopApplyAct apply = Robolectric.buildActivity(ShopApplyAct.class).setup().get();
        click(apply.findViewById(R.id.btn_shop_apply));
        // Category is checked before the shop name.
        assertEquals("请选择店铺类型!", ShadowToast.getTextOfLatestToast());
        pickCategory(apply, "餐饮美食");
        // A name of only spaces counts as missing.
        type(apply, R.id.ed_shop_name, "   ");
        click(apply.findViewById(R.id.btn_shop_apply));
        assertEquals("请输入店铺名称!", ShadowToast.getTextOfLatestToast());
        // Neither failed check sends an application to the server.
        assertEquals(0, server.state().shopApplications.size());
    }

    /** The Y plane of a QR code image (NV21 with its chroma planes neutral), as the camera would give a preview frame. */
    private static byte[] qrFrame(String content, int width, int height) throws Exception {
        // The code's side is half the smaller frame dimension. For a 640x480 frame, 240 is
        // requested; QRCodeWriter may return a larger matrix, so centring uses the matrix's real
        // size.
        BitMatrix qr = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, Math.min(width, height) / 2, Math.min(width, height) / 2);
        // NV21 stores a full-size Y plane of width*height bytes, then interleaved chroma of
        // width*height/2 bytes. For 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // A white background gives the code a plain border on every side.
        Arrays.fill(frame, (byte) 0xFF);
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Dark modules become 0 in the Y plane; the Y row stride is the frame width.
                frame[(top + y) * width + left + x] = qr.get(x, y) ? 0 : (byte) 0xFF;
            }
        }
        // Sets every chroma byte to 0x80, the neutral value, so the frame is grey-scale.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        return frame;
    }

    /**
     * Reads a private field declared on the object's runtime class only; inherited fields are not
     * found and throw NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void captureReturnsTheDecodedCodeAndSwitchesTheTorch() throws Exception {
        // Registers one back-facing camera and the flash feature, so the scanner can open a camera
        // and the torch switch has something to drive.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The scan action with the beep disabled; results come back through the Intents.Scan
        // extras.
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), CaptureAct.class)
                .setAction(Intents.Scan.ACTION).putExtra(Intents.Scan.BEEP_ENABLED, false);
        ActivityController<CaptureAct> controller = Robolectric.buildActivity(CaptureAct.class, scan).setup();
        CaptureAct act = controller.get();
        DecoratedBarcodeView scanner = act.findViewById(R.id.dbv_custom);
        TextureView surface = null;
        // Finds the TextureView the barcode view uses for its preview; if there were several, the
        // last one would win.
        for (int i = 0; i < scanner.getBarcodeView().getChildCount(); i++) {
            if (scanner.getBarcodeView().getChildAt(i) instanceof TextureView) {
                surface = (TextureView) scanner.getBarcodeView().getChildAt(i);
            }
        }
        // the window system hands the preview its surface
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        // The listener is called by hand with a 320x470 size, which lets the scanner open the
        // camera and start the preview.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 320, 470);
        // Reaches into the scanner library's camera instance by field name to get at the android
        // Camera it opened.
        Object manager = field(scanner.getBarcodeView().getCameraInstance(), "cameraManager");
        // The camera opens off the main thread, so this polls until the field is set and
        // previewing. Reflection failures are rethrown unchecked from inside the lambda.
        AppFlow.waitFor(() -> {
            try {
                Camera c = (Camera) field(manager, "camera");
                return c != null && shadowOf(c).isPreviewing();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Camera camera = (Camera) field(manager, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        SwitchIconView light = act.findViewById(R.id.switch_light);
        click(light);
        // The flash mode changes asynchronously after the click, so the wait ends on any value
        // other than "off".
        AppFlow.waitFor(() -> !"off".equals(camera.getParameters().getFlashMode()));
        assertTrue(light.isIconEnabled());
        assertEquals("on", camera.getParameters().getFlashMode());
        click(light);
        AppFlow.waitFor(() -> "off".equals(camera.getParameters().getFlashMode()));
        assertEquals("off", camera.getParameters().getFlashMode());

        // The frame is built at the camera's own preview size so the decoder reads it with the
        // right dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = qrFrame("http://share.example/s/12345", size.width, size.height);
        // Feeds the frame as a preview callback. Once it is decoded, the activity finishes with
        // RESULT_OK and puts the text in Intents.Scan.RESULT.
        shadowOf(camera).invokePreviewCallback(frame);
        AppFlow.waitFor(act::isFinishing);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("http://share.example/s/12345", shadowOf(act).getResultIntent().getStringExtra(Intents.Scan.RESULT));
    }

    /**
     * Walks the tree depth first. A TextView, including an EditText, gives its own text; a
     * ViewGroup gives each child's result followed by '|'; any other view gives an empty string.
     */
    private static String textsOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(textsOf(g.getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }
}
