/*
 * Robolectric tests that drive the mall side of the app against a stub MallServer. A server is
 * started before every test, and afterwards it is handed to AppFlow.finish together with the
 * MainActivity controller. Each test starts the main screen and usually closes the startup dialog.
 * It then checks what the mall tab, category, search and goods-detail screens show against
 * server.state(), the lists the server answers from. Some tests change that state before tapping
 * (removing a notice, clearing or adding goods, renaming an entry), so the app's next request
 * reads the change. Helpers turn both adapter items and state lists into plain name lists so they
 * can be compared with assertEquals.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rennoren.jct.adapter.MallListAdapter;
import com.rennoren.jct.mall.GoodsClassifyAct;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.mall.GoodsPayAct;
import com.rennoren.jct.mall.GoodsSearchAct;
import com.rennoren.jct.me.MessageDetailAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Stub server for the current test; its state() lists feed the app's requests and are what the
     * assertions compare against.
     */
    private MallServer server;
    /**
     * Set by startMain or directly by a test, and passed to AppFlow.finish in stop, so every test
     * that starts the main screen must store its controller here.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void stop() {
        // the frame after the last tap runs before the host discards it (ButterKnife re-enables clicks there)
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the idle so pending frame work has run before the activity and server are
        // finished.
        AppFlow.finish(main, server);
    }

    /**
     * Starts the main screen, keeps its controller in main for teardown, and closes the startup
     * dialog through its close view, which is the state most tests begin from.
     */
    private MainActivity startMain() throws InterruptedException {
        main = AppFlow.startMain();
        // At this point the latest dialog is the one shown at startup; tapping its close view
        // leaves the mall tab free to use.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ig_close));
        return main.get();
    }

    /** A tap as a person makes it: the frame before it has run, and the one it causes runs. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads names straight from the adapter's items, so every item the adapter holds counts, laid
     * out or not. The cast limits this to lists backed by MallListAdapter.
     */
    private static List<String> names(RecyclerView list) {
        MallListAdapter adapter = (MallListAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getGoodsName());
        }
        return names;
    }

    /**
     * Gives expected state lists the same shape as the adapter reader, so an expected list and a
     * shown list compare directly.
     */
    private static List<String> names(List<MallState.Goods> goods) {
        List<String> names = new ArrayList<>();
        for (MallState.Goods g : goods) {
            names.add(g.goodsName);
        }
        return names;
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** Taps the goods row at this position of the list and returns the activity it starts. */
    private static Intent tapRow(Activity act, RecyclerView list, int position) {
        // The row must be laid out. findViewHolderForAdapterPosition returns null for positions
        // that are not, and this line would then throw. Robolectric only records the started
        // intent; no activity is created by it.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * Taps a category shortcut, builds the screen named by the recorded intent, and waits until
     * its list holds at least one item. A category with no goods on the server would keep that
     * wait from passing.
     */
    private <T extends Activity> T classify(MainActivity act, int shortcut, Class<T> type) throws InterruptedException {
        tap(act.findViewById(shortcut));
        T screen = AppFlow.follow(type, shadowOf(act).getNextStartedActivity()).get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Keeps the server's order, which the tests expect as the default list order.
     */
    private List<MallState.Goods> category(String categoryId) {
        List<MallState.Goods> list = new ArrayList<>();
        for (MallState.Goods g : server.state().goods) {
            if (g.categoryId.equals(categoryId)) {
                list.add(g);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- the mall tab

    @Test
    public void mallTabShowsServerBannersNoticesAndGoodsTwoToARow() throws Exception {
        MainActivity act = startMain();
        Banner banner = act.findViewById(R.id.mall_banner);
        assertTrue(shown(act.findViewById(R.id.cardView)));
        // The banner count is fixed at 2 here, not read from the state; the me-tab test expects 1
        // for its banner.
        assertEquals(2, banner.getRealCount());
        ViewFlipper flipper = act.findViewById(R.id.viewFlipper);
        assertTrue(shown(act.findViewById(R.id.cv_sys_message)) && shown(flipper));
        // With the flipper shown, the single-line scroll text stays hidden; the reload test checks
        // the reverse layout.
        assertFalse(shown(act.findViewById(R.id.tv_scroll_msg)));
        assertEquals(server.state().notices.size(), flipper.getChildCount());
        for (int i = 0; i < flipper.getChildCount(); i++) {
            assertEquals(server.state().notices.get(i).title,
                    ((TextView) flipper.getChildAt(i).findViewById(R.id.item_context)).getText().toString());
        }
        RecyclerView list = act.findViewById(R.id.recyclerView_mall);
        // Only the first 20 goods appear after the first load, so the first page holds 20 and the
        // rest must come from later pages.
        assertEquals(names(server.state().goods.subList(0, 20)), names(list));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // An equal top and a larger left for rows 0 and 1 show two columns side by side.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        assertEquals("已售" + server.state().goods.get(0).saleCnt,
                ((TextView) first.findViewById(R.id.tv_sale_cnt)).getText().toString());
        // The end-of-list row stays hidden while more pages remain.
        assertFalse(shown(act.findViewById(R.id.ll_last)));
    }

    @Test
    public void mallTabLoadsNextPageAtTheBottomThenShowsTheLastRow() throws Exception {
        MainActivity act = startMain();
        RecyclerView list = act.findViewById(R.id.recyclerView_mall);
        NestedScrollView scroll = act.findViewById(R.id.nestedScrollView);
        // Scrolling to content height minus viewport height brings the bottom into view (for
        // example 3000 − 800 = 2200). That is what is expected to request the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The wait ends only when the adapter holds every server goods entry, that is, once all
        // pages have arrived.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == server.state().goods.size());
        assertEquals(names(server.state().goods), names(list));
        assertTrue(shown(act.findViewById(R.id.ll_last)));
    }

    @Test
    public void mallTabSelectedAgainAtTheEndReloadsPageOneOnlyOneNoticeAsScrollTextAndNoGoodsAsEmptyText() throws Exception {
        MainActivity act = startMain();
        NestedScrollView scroll = act.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Loads everything first, so the reload below starts from a list that had reached its end.
        AppFlow.waitFor(() -> shown(act.findViewById(R.id.ll_last)));
        // Idling lets the list lay out its added rows, so the second scroll measures the new,
        // taller content before the tab is reselected.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Removed before the tab is reselected, so the reload reads the shortened notice list; the
        // asserts then expect the flipper hidden and the first remaining title in the scroll text.
        server.state().notices.remove(0);
        // Tapping the already-selected f2 tab is what triggers the reload back to page one.
        tap(act.findViewById(R.id.f2));
        AppFlow.settle(server);
        RecyclerView list = act.findViewById(R.id.recyclerView_mall);
        assertEquals(names(server.state().goods.subList(0, 20)), names(list));
        assertFalse(shown(act.findViewById(R.id.ll_last)));
        assertFalse(shown(act.findViewById(R.id.viewFlipper)));
        // The shown scroll text is trimmed before comparing, so surrounding whitespace in it does
        // not affect the check.
        assertEquals(server.state().notices.get(0).title, text(act, R.id.tv_scroll_msg).trim());

        // With no goods on the server, the next reload must give an empty adapter, show the empty
        // layout with its text, and keep ll_last hidden.
        server.state().goods.clear();
        tap(act.findViewById(R.id.f2));
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(shown(act.findViewById(R.id.empty_layout)));
        assertEquals("暂无商品...", text(act, R.id.tv_goods_empty));
        assertFalse(shown(act.findViewById(R.id.ll_last)));
    }

    // ---------------------------------------------------------------- notices

    @Test
    public void noticeOpensItsDetailAndTheStartupNoticeCloses() throws Exception {
        // Starts main directly instead of through startMain, so the startup dialog can be checked
        // while it is still open.
        main = AppFlow.startMain();
        MainActivity act = main.get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ig_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ViewFlipper flipper = act.findViewById(R.id.viewFlipper);
        // Child 1 is displayed, so the test requires the opened detail to follow the shown notice
        // and not simply the first one.
        flipper.setDisplayedChild(1);
        flipper.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MessageDetailAct.class.getName(), next.getComponent().getClassName());
        MallState.Notice notice = server.state().notices.get(1);
        // The notice travels as JSON in the bean extra; only its title is compared.
        assertEquals(notice.title, new Gson().fromJson(next.getStringExtra("bean"), MallState.Notice.class).title);
        MessageDetailAct detail = AppFlow.follow(MessageDetailAct.class, next).get();
        assertEquals("消息详情", text(detail, R.id.title));
        // Notice content is HTML, so the expected text is Html.fromHtml's plain-text form.
        assertEquals(Html.fromHtml(notice.content).toString(), text(detail, R.id.tv_title));
    }

    // ---------------------------------------------------------------- categories

    @Test
    public void categoryShortcutsOpenClassifyWithTheirIdsAndTitles() throws Exception {
        MainActivity act = startMain();
        int[] shortcuts = {R.id.mall_classify_1, R.id.mall_classify_2, R.id.mall_classify_3, R.id.mall_classify_4,
                R.id.mall_classify_5, R.id.mall_classify_6, R.id.mall_classify_7, R.id.mall_classify_8};
        // Shortcut order and category ids differ: the first shortcut carries 2 and the fifth
        // carries 1. Each array is therefore read at the same index i.
        int[] ids = {2, 3, 4, 5, 1, 6, 7, 8};
        String[] titles = {"优惠专区", "生活服务", "旅游专区", "健康专版", "礼包中心", "促销专区", "自营商城", "超值特卖"};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(act.findViewById(shortcuts[i]));
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(GoodsClassifyAct.class.getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getIntExtra("INTENT_EXTRA_GOODS_CLASSIFY_ID", 0));
            ActivityController<GoodsClassifyAct> screen = AppFlow.follow(GoodsClassifyAct.class, next);
            assertEquals(titles[i], text(screen.get(), R.id.title));
            // Each classify screen is taken down before the next tap, so only one is alive at a
            // time.
            screen.pause().stop().destroy();
        }
        // Shortcut 4 carries id 5 in the table above, so its list must equal the goods of category
        // 5.
        GoodsClassifyAct health = classify(act, R.id.mall_classify_4, GoodsClassifyAct.class);
        assertEquals(names(category("5")), names((RecyclerView) health.findViewById(R.id.recyclerView)));
    }

    @Test
    public void classifySortButtonsReloadInTheServersOrder() throws Exception {
        MainActivity act = startMain();
        // Shortcut 5 carries id 1, the category the gifts list below is read from.
        GoodsClassifyAct screen = classify(act, R.id.mall_classify_5, GoodsClassifyAct.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<MallState.Goods> gifts = category("1");
        assertEquals(names(gifts), names(list));

        List<MallState.Goods> bySales = new ArrayList<>(gifts);
        // Sales count parsed as int, highest first: counts 30, 120 and 5 give 120, 30, 5.
        // List.sort is stable and reversed() does not reorder ties, so equal counts keep server
        // order.
        bySales.sort(Comparator.comparingInt((MallState.Goods g) -> Integer.parseInt(g.saleCnt)).reversed());
        tap(screen.findViewById(R.id.tv_sales_type));
        // The assert repeats the waited-for comparison, so a mismatch reports both lists.
        AppFlow.waitFor(() -> names(bySales).equals(names(list)));
        assertEquals(names(bySales), names(list));

        List<MallState.Goods> byPrice = new ArrayList<>(gifts);
        // Parsed as double, so prices order numerically and "9.9" comes before "10" in ascending
        // order.
        byPrice.sort(Comparator.comparingDouble(g -> Double.parseDouble(g.goodsPrice)));
        tap(screen.findViewById(R.id.ll_price_type));
        AppFlow.waitFor(() -> names(byPrice).equals(names(list)));
        assertEquals(names(byPrice), names(list));

        // Composite sort brings back the server's default order, the unsorted gifts list.
        tap(screen.findViewById(R.id.tv_composite_type));
        AppFlow.waitFor(() -> names(gifts).equals(names(list)));
        assertEquals(names(gifts), names(list));
    }

    @Test
    public void classifyLoadsMoreSortsFromTheFirstPageAndRefreshes() throws Exception {
        // Fifteen copies of goods 0 are added before startup; the waits below expect 20 rows on
        // the first page and 25 after loading more, all of category 1.
        MallState.Goods template = server.state().goods.get(0);
        for (int i = 0; i < 15; i++) {
            // A round trip through Gson gives each copy its own object, so editing the copies
            // leaves the template alone.
            MallState.Goods g = new Gson().fromJson(new Gson().toJson(template), MallState.Goods.class);
            // Ids run "190" to "1914" for i from 0 to 14, so no two copies share an id.
            g.goodsId = g.id = "19" + i;
            g.goodsName = "礼包 " + i;
            server.state().goods.add(g);
        }
        MainActivity act = startMain();
        GoodsClassifyAct screen = classify(act, R.id.mall_classify_5, GoodsClassifyAct.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        assertEquals(20, list.getAdapter().getItemCount());
        // Requests the next page; 20 + 5 = 25 rows are expected.
        refresh.autoLoadMore();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(names(category("1")), names(list));

        // a new sort starts again from the first page
        List<MallState.Goods> bySales = category("1");
        // category returns a new list, so sorting it leaves the server's order as it is.
        bySales.sort(Comparator.comparingInt((MallState.Goods g) -> Integer.parseInt(g.saleCnt)).reversed());
        // Waits until the refresh layout is idle again before the next request starts.
        AppFlow.waitFor(() -> refresh.getState() == RefreshState.None);
        tap(screen.findViewById(R.id.tv_sales_type));
        // Only 20 rows are expected: after a new sort the list starts over at page one.
        AppFlow.waitFor(() -> names(bySales.subList(0, 20)).equals(names(list)));
        assertEquals(names(bySales.subList(0, 20)), names(list));

        // bySales holds the same objects as the server state, so this rename also changes the
        // names the final assert expects.
        template.goodsName = "新人礼包 · 改名";
        AppFlow.waitFor(() -> refresh.getState() == RefreshState.None);
        // The refresh keeps the sales order chosen earlier, as the final comparison with bySales
        // requires.
        refresh.autoRefresh();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20 && names(list).contains(template.goodsName));
        assertEquals(names(bySales.subList(0, 20)), names(list));
    }

    // ---------------------------------------------------------------- search

    @Test
    public void searchFiltersByTheTypedNameAndSaysWhenNothingMatches() throws Exception {
        MainActivity act = startMain();
        tap(act.findViewById(R.id.cv_search));
        GoodsSearchAct screen = AppFlow.follow(GoodsSearchAct.class, shadowOf(act).getNextStartedActivity()).get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Twenty items before any search: the unfiltered first page.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);

        List<MallState.Goods> matching = new ArrayList<>();
        for (MallState.Goods g : server.state().goods) {
            // Expected matches use the bare keyword while the field gets it padded with spaces, so
            // the check requires the search text to be trimmed.
            if (g.goodsName.contains("礼包")) {
                matching.add(g);
            }
        }
        ((EditText) screen.findViewById(R.id.ed_search)).setText(" 礼包 ");
        tap(screen.findViewById(R.id.tv_search));
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == matching.size());
        assertEquals(names(matching), names(list));
        assertFalse(shown(screen.findViewById(R.id.empty_layout)));

        ((EditText) screen.findViewById(R.id.ed_search)).setText("没有这种商品");
        tap(screen.findViewById(R.id.tv_search));
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(shown(screen.findViewById(R.id.empty_layout)));
        assertEquals("暂无符合搜索条件的商品", text(screen, R.id.tv_goods_empty));

        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
        AppFlow.waitFor(() -> refresh.getState() == RefreshState.None);
        // A pull refresh after an empty search is expected to clear the field and bring back the
        // unfiltered first page.
        refresh.autoRefresh();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("", text(screen, R.id.ed_search));
        assertFalse(shown(screen.findViewById(R.id.empty_layout)));
    }

    // ---------------------------------------------------------------- goods detail

    private GoodsDetailAct openDetail(MainActivity act, int position) throws InterruptedException {
        RecyclerView list = act.findViewById(R.id.recyclerView_mall);
        Intent next = tapRow(act, list, position);
        assertEquals(GoodsDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals(server.state().goods.get(position).goodsId, next.getStringExtra("INTENT_EXTRA_GOODS_ID"));
        GoodsDetailAct detail = AppFlow.follow(GoodsDetailAct.class, next).get();
        AppFlow.waitFor(() -> text(detail, R.id.tv_goods_name).length() > 0);
        return detail;
    }

    @Test
    public void goodsDetailShowsTheGoodsAndBuyLoggedOutOpensLogin() throws Exception {
        MainActivity act = startMain();
        MallState.Goods goods = server.state().goods.get(0);
        GoodsDetailAct detail = openDetail(act, 0);
        assertEquals(goods.goodsName, text(detail, R.id.tv_goods_name));
        assertEquals(goods.goodsPrice, text(detail, R.id.tv_goods_price));
        assertEquals("市场价: ￥" + goods.originalPrice, text(detail, R.id.tv_original_price));
        assertEquals("库存 " + goods.goodsStock, text(detail, R.id.tv_goods_today_stock));
        assertEquals(goods.shopName, text(detail, R.id.tv_shop_name));
        assertEquals(goods.address, text(detail, R.id.tv_goods_address));
        assertEquals("贡献值: " + goods.preAmt, text(detail, R.id.tv_pre_amt));
        // For these goods the contribution line and detail message show while the shop card stays
        // hidden; the shop test checks the opposite.
        assertTrue(shown(detail.findViewById(R.id.tv_pre_amt)));
        assertFalse(shown(detail.findViewById(R.id.rl_shop)));
        assertTrue(shown(detail.findViewById(R.id.tv_goods_detail_msg)));
        assertEquals(goods.goodsDetailsImgList.size(), ((LinearLayout) detail.findViewById(R.id.images)).getChildCount());

        // No session was stored, so buying is expected to lead to LoginAct.
        tap(detail.findViewById(R.id.tv_buy));
        assertEquals(LoginAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyLoggedInOpensPayWithTheGoodsOrToastsWithoutStock() throws Exception {
        // Storing a session for the first user before startup makes the app start logged in.
        AppFlow.storeSession(server.state(), server.state().users.get(0));
        MainActivity act = startMain();
        GoodsDetailAct detail = openDetail(act, 0);
        tap(detail.findViewById(R.id.tv_buy));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(server.state().goods.get(0).goodsId, pay.getStringExtra("INTENT_EXTRA_GOODS_ID"));

        // Position 4 is asserted to have stock "0" before it is used, so a change to the state
        // data fails here first.
        int soldOut = 4;
        assertEquals("0", server.state().goods.get(soldOut).goodsStock);
        GoodsDetailAct empty = openDetail(act, soldOut);
        assertEquals("库存 0", text(empty, R.id.tv_goods_today_stock));
        tap(empty.findViewById(R.id.tv_buy));
        // Without stock, the app shows a toast and starts no activity.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void shopGoodsDetailShowsTheShopCardInsteadOfTheContribution() throws Exception {
        MainActivity act = startMain();
        // Position 18 lies inside the first page of 20 and is asserted to be in category 9, the
        // shop goods case.
        int position = 18;
        MallState.Goods goods = server.state().goods.get(position);
        assertEquals("9", goods.categoryId);
        GoodsDetailAct detail = openDetail(act, position);
        assertTrue(shown(detail.findViewById(R.id.rl_shop)));
        assertEquals(goods.shopName, text(detail, R.id.tv_store_name));
        // The expected count is the number of server goods that share this shopId.
        assertEquals(String.valueOf(server.state().goods.stream().filter(g -> goods.shopId.equals(g.shopId)).count()),
                text(detail, R.id.tv_goods_cnt));
        assertEquals("让利比例:" + goods.prePerStr, text(detail, R.id.tv_pre_per_str));
        assertFalse(shown(detail.findViewById(R.id.tv_pre_amt)));
        assertFalse(shown(detail.findViewById(R.id.tv_shop_name)));
        assertFalse(shown(detail.findViewById(R.id.tv_goods_detail_msg)));
    }
}
