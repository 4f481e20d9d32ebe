package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
