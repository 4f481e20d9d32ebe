package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.adapter.StoreListAdapter;
import com.rennoren.jct.dialog.MapNavigationDialog;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.me.shop.ShopAct;
import com.rennoren.jct.me.shop.ShopAutoAct;
import com.rennoren.jct.me.shop.ShopWalletAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MallServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = MallServer.start();
    }

    @After
    public void stop() {
        // runs what the last click posted (ButterKnife's click debouncing is re-armed by a post)
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs the user in, starts the app, closes the notice. */
    private MainActivity startAs(MallState.User user) throws Exception {
        AppFlow.storeSession(server.state(), user);
        main = AppFlow.startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.ig_close).performClick();
        return main.get();
    }

    /** Grants the location permission, gives the device a position near 河坊街, opens the store tab. */
    private StoreListAdapter openStoreTab(MainActivity act) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) act.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(act.findViewById(R.id.f3));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = storeTab(act).findViewById(R.id.recyclerView);
        StoreListAdapter adapter = (StoreListAdapter) list.getAdapter();
        AppFlow.waitFor(() -> adapter.getItemCount() > 0 && adapter.getItem(0).getDistance() != null);
        return adapter;
    }

    /** A tap, then the main looper runs what it posted. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View storeTab(MainActivity act) {
        return act.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private static double km(StoreListAdapter adapter, int i) {
        return Double.parseDouble(adapter.getItem(i).getDistance());
    }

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
        addFarShops(server.state(), 22);
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        assertEquals(20, adapter.getItemCount());
        View tab = storeTab(act);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        TextView firstDistance = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance);
        assertEquals(adapter.getItem(0).getDistance() + "KM", firstDistance.getText().toString());

        EditText search = tab.findViewById(R.id.ed_search);
        search.setText("面馆");
        AppFlow.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("老街面馆", adapter.getItem(0).getShopName());
        assertTrue(km(adapter, 0) > 0.5 && km(adapter, 0) < 1.5);

        search.setText("没有这家");
        AppFlow.waitFor(() -> adapter.getItemCount() == 0);
        View empty = tab.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(textsOf(empty).contains("暂无符合搜索条件的店铺"));

        search.setText("");
        AppFlow.waitFor(() -> adapter.getItemCount() == 20);
        ((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> adapter.getItemCount() == 25);
        assertEquals(25, adapter.getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void distanceOrderFarFirstThenNearestFirst() throws Exception {
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        assertEquals(3, adapter.getItemCount());
        assertTrue(km(adapter, 0) >= km(adapter, 1) && km(adapter, 1) >= km(adapter, 2));
        click(storeTab(act).findViewById(R.id.ll_distance));
        AppFlow.waitFor(() -> "老街面馆".equals(adapter.getItem(0).getShopName()));
        assertTrue(km(adapter, 0) <= km(adapter, 1) && km(adapter, 1) <= km(adapter, 2));
    }

    @Test
    public void storePageShowsShopGoodsIntroAndNavigation() throws Exception {
        MainActivity act = startAs(server.state().users.get(0));
        StoreListAdapter adapter = openStoreTab(act);
        click(storeTab(act).findViewById(R.id.ll_distance));
        AppFlow.waitFor(() -> "老街面馆".equals(adapter.getItem(0).getShopName()));
        RecyclerView list = storeTab(act).findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals("S01", started.getStringExtra("shopId"));
        MyStoreAct store = AppFlow.follow(MyStoreAct.class, started).get();
        RecyclerView goods = store.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> goods.getAdapter().getItemCount() == 2
                && "老街面馆".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        assertEquals("2", ((TextView) store.findViewById(R.id.tv_goods_cnt)).getText().toString());
        assertEquals("3001", ((MallListAdapter) goods.getAdapter()).getItem(0).getGoodsId());
        assertEquals(View.GONE, store.findViewById(R.id.btn_my_store).getVisibility());

        click(store.findViewById(R.id.tv_store_intro));
        assertEquals(View.VISIBLE, store.findViewById(R.id.cv_intro).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.ll_goods).getVisibility());
        assertEquals("三十年老字号, 手工拉面。", ((TextView) store.findViewById(R.id.tv_store_intro_1)).getText().toString());
        click(store.findViewById(R.id.tv_store_list));
        assertEquals(View.VISIBLE, store.findViewById(R.id.ll_goods).getVisibility());

        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("3004", detail.getStringExtra("INTENT_EXTRA_GOODS_ID"));

        click(store.findViewById(R.id.tv_store_navigation));
        MapNavigationDialog map = (MapNavigationDialog) ShadowDialog.getLatestDialog();
        assertTrue(map.isShowing());
        click(map.findViewById(R.id.tvGaoDei));
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isShowing());
    }

    /** Opens the me tab's shop entry once the tab knows the shop status, and sets up the screen it opens. */
    private <T extends android.app.Activity> T openShopEntry(MainActivity act, Class<T> expected) throws Exception {
        Intent[] next = new Intent[1];
        AppFlow.waitFor(() -> {
            act.findViewById(R.id.ll_shop).performClick();
            next[0] = shadowOf(act).getNextStartedActivity();
            return next[0] != null && expected.getName().equals(next[0].getComponent().getClassName());
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return AppFlow.follow(expected, next[0]).get();
    }

    @Test
    public void reviewStatusFollowsTheServer() throws Exception {
        MallState.User user = server.state().users.get(0);
        MallState.Shop shop = server.state().shops.get(3);
        shop.userId = user.userId;
        MainActivity act = startAs(user);
        click(act.findViewById(R.id.f4));
        ShopAutoAct waiting = openShopEntry(act, ShopAutoAct.class);
        AppFlow.waitFor(() -> "等待审核".equals(((TextView) waiting.findViewById(R.id.title)).getText().toString()));
        assertEquals("返回我的", ((TextView) waiting.findViewById(R.id.tv_back_ingots)).getText().toString());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_apply_msg).getVisibility());
        click(waiting.findViewById(R.id.tv_back_ingots));
        assertTrue(waiting.isFinishing());

        shop.status = -1;
        ShopAutoAct refused = openShopEntry(act, ShopAutoAct.class);
        AppFlow.waitFor(() -> "审核失败".equals(((TextView) refused.findViewById(R.id.title)).getText().toString()));
        assertEquals("去提交", ((TextView) refused.findViewById(R.id.tv_back_ingots)).getText().toString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_auth).getVisibility());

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
        server.state().recordBill(owner, 3, new BigDecimal("36.00"), "店铺收款");
        server.state().recordBill(owner, 3, new BigDecimal("-8.00"), "平台服务费");
        MainActivity act = startAs(owner);
        click(act.findViewById(R.id.f4));
        AppFlow.waitFor(() -> "我的店铺".equals(((TextView) act.findViewById(R.id.tv_shop)).getText().toString()));
        MyStoreAct store = openShopEntry(act, MyStoreAct.class);
        AppFlow.waitFor(() -> "老街面馆".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        assertEquals(View.GONE, store.findViewById(R.id.tv_store_navigation).getVisibility());
        click(store.findViewById(R.id.btn_my_store));
        ShopAct shopAct = AppFlow.follow(ShopAct.class, shadowOf(store).getNextStartedActivity()).get();
        AppFlow.waitFor(() -> "老街面馆".equals(((TextView) shopAct.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("1288.50", ((TextView) shopAct.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("三十年老字号, 手工拉面。", ((TextView) shopAct.findViewById(R.id.tv_shop_introduction)).getText().toString());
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
        AppFlow.waitFor(() -> bills.getAdapter().getItemCount() == 3
                && "1288.50".equals(((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString()));
        assertEquals(3, bills.getAdapter().getItemCount());
        View first = bills.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("平台服务费", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-8.00", ((TextView) first.findViewById(R.id.tv_trade_amt)).getText().toString());
    }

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
