/*
 * Drives the address screens end to end under Robolectric against a stub mall server. Each test
 * gets a fresh server, stores a logged-in session, opens the me tab and follows the address entry
 * to the list. It then taps through paging, adding with the area picker, editing, deleting, pick
 * mode from the order screen and form validation. Assertions compare the text on screen with the
 * addresses the server stored. The main controller is set by openAddressList, and buyFirstGoods
 * relies on it, so a test must open the list before buying. After each test the main looper is
 * idled, then the main screen and the server are finished together.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.dialog;
import static com.rennoren.jct.AppFlow.list;
import static com.rennoren.jct.AppFlow.row;
import static com.rennoren.jct.AppFlow.tapAndWaitASecond;
import static com.rennoren.jct.AppFlow.text;
import static com.rennoren.jct.AppFlow.type;
import static com.rennoren.jct.AppFlow.waitForUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.dialog.AreaPickerDialog;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.mall.GoodsPayAct;
import com.rennoren.jct.me.address.AddAddressAct;
import com.rennoren.jct.me.address.AddressListAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * A new stub server for each test, so addresses added by one test never reach another.
     */
    private MallServer server;
    /**
     * Null until openAddressList runs. Because it is a field, stop can hand it to AppFlow.finish.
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
        AppFlow.finish(main, server);
    }

    private MallState.User user(int i) {
        // Indexes the server's seeded users. The tests rely on user 0 starting with two addresses,
        // ids 1 (the default) and 2, and on user 1 starting with none.
        return server.state().users.get(i);
    }

    private List<MallState.Address> addressesOf(MallState.User user) {
        // Reads the server's records directly rather than the screen, keeping their stored order.
        // Index 1 is therefore the second address even after it becomes the default.
        List<MallState.Address> list = new ArrayList<>();
        for (MallState.Address a : server.state().addresses) {
            if (a.userId.equals(user.userId)) {
                list.add(a);
            }
        }
        return list;
    }

    /** Logged in as the user: the me tab's address entry opens the list, which loads from the server. */
    private ActivityController<AddressListAct> openAddressList(MallState.User user) throws Exception {
        // The session is stored before MainActivity is built, so the app starts already logged in
        // as this user.
        AppFlow.storeSession(server.state(), user);
        main = AppFlow.startMain();
        MainActivity act = main.get();
        closeNotice();
        act.findViewById(R.id.f4).performClick();
        // The user must be shown before ll_address is tapped.
        waitForUser(act, user);
        act.findViewById(R.id.ll_address).performClick();
        // getNextStartedActivity takes the intent the click recorded off the queue, and follow
        // builds the address list from that intent.
        ActivityController<AddressListAct> list = AppFlow.follow(AddressListAct.class, shadowOf(act).getNextStartedActivity());
        loaded(list.get());
        return list;
    }

    /** Waits for the list's first answer: rows, or the empty text. */
    private void loaded(AddressListAct list) throws InterruptedException {
        // Either outcome counts as loaded. A user with no addresses never gets rows, so waiting
        // for rows alone would not finish for user 1.
        AppFlow.waitFor(() -> list(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    /** Resumes the list as Android does when the screen on top of it finishes, and waits for the reload. */
    private void backTo(ActivityController<AddressListAct> list) throws InterruptedException {
        // The count is read before the resume so that the wait finishes only on an answer to the
        // reload, not on one already received.
        int before = server.answered();
        // pause then resume is what the list sees when the screen above it finishes, and its
        // resume triggers the reload.
        list.pause().resume();
        AppFlow.waitFor(() -> server.answered() > before);
        // Runs the main-thread work queued by the answer so the adapter reflects it before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickInColumn(Dialog picker, int column, String name) throws InterruptedException {
        RecyclerView rv = picker.findViewById(column);
        // A column fills only after its data arrives, so scanning an empty adapter would wrongly
        // report the name as not listed.
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            // The first row whose title equals the name is clicked. If no row matches, the loop
            // ends and the AssertionError names the missing entry.
            if (name.equals(text(row, R.id.title))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The mall tab's first goods (1001), its detail, buy: the order screen, its default address asked. */
    private GoodsPayAct buyFirstGoods() throws InterruptedException {
        MainActivity act = main.get();
        // Uses the main activity built by openAddressList, so calling this before it would fail on
        // a null controller.
        act.findViewById(R.id.f2).performClick();
        tapAndWaitASecond(row(act.findViewById(R.id.recyclerView_mall), 0));
        GoodsDetailAct detail = AppFlow.follow(GoodsDetailAct.class, shadowOf(act).getNextStartedActivity()).get();
        // The goods name appears only after the detail has loaded, and buy is tapped only after
        // that.
        AppFlow.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0);
        tapAndWaitASecond(detail.findViewById(R.id.tv_buy));
        GoodsPayAct pay = AppFlow.follow(GoodsPayAct.class, shadowOf(detail).getNextStartedActivity()).get();
        // The order screen asks for the default address on its own, so this waits until that
        // answer has filled the address text.
        AppFlow.waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_address_info).length() > 0);
        return pay;
    }

    @Test
    public void listShowsTheUsersAddressesPageByPageOrTheEmptyText() throws Exception {
        MallState.User user = user(0);
        // User 0 already has two addresses, so 21 more make 23. The first page shows 20, and
        // loading more brings the other 3.
        for (int i = 0; i < 21; i++) {
            MallState.Address a = new MallState.Address();
            // Ids 100 to 120 cannot collide with the seeded ids 1 and 2.
            a.addressId = String.valueOf(100 + i);
            a.userId = user.userId;
            a.name = "收货人" + i;
            a.tel = "13900000000";
            a.area = "广东省 深圳市 南山区";
            a.info = "科技园 " + i + " 号";
            a.isDefault = "0";
            server.state().addresses.add(a);
        }
        AddressListAct act = openAddressList(user).get();
        RecyclerView rv = list(act);
        assertEquals(20, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("张三", text(first, R.id.tv_address_name));
        // List rows join area and detail with two spaces. The order screen uses one.
        assertEquals("浙江省 杭州市 西湖区  文三路 100 号 3 幢 201 室", text(first, R.id.tv_address_info));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        // Only the default address shows the default tag, and it is in the first row.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_default).getVisibility());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) act.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        assertEquals(23, rv.getAdapter().getItemCount());

        // The first main screen is torn down and the field cleared, so openAddressList builds a
        // new one and stop finishes only that one.
        main.pause().stop().destroy();
        main = null;
        // User 1 has no addresses, so the list shows the empty layout and its text, not rows.
        AddressListAct empty = openAddressList(user(1)).get();
        assertEquals(0, list(empty).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_net_empty).getVisibility());
    }

    @Test
    public void addWithTheAreaPickerStoresItAndTheListShowsIt() throws Exception {
        // User 1 starts with no addresses, so after saving, exactly one stored address is
        // expected.
        MallState.User user = user(1);
        ActivityController<AddressListAct> list = openAddressList(user);
        AddressListAct listAct = list.get();
        tapAndWaitASecond(listAct.findViewById(R.id.tv_add_address));
        AddAddressAct add = AppFlow.follow(AddAddressAct.class, shadowOf(listAct).getNextStartedActivity()).get();
        assertEquals("新增地址", text(add.getWindow().getDecorView(), R.id.title));
        type(add, R.id.ed_address_name, "李四");
        type(add, R.id.ed_address_phone, "13800000002");
        type(add, R.id.ed_address_info, "天河路 385 号");
        tapAndWaitASecond(add.findViewById(R.id.tv_area));
        Dialog picker = dialog();
        assertTrue(picker instanceof AreaPickerDialog);
        pickInColumn(picker, R.id.recyclerView1, "广东省");
        pickInColumn(picker, R.id.recyclerView2, "广州市");
        // With only province and city picked, confirm shows a toast and keeps the picker open. The
        // third column must be picked before confirm fills the area.
        picker.findViewById(R.id.tv_certain).performClick();
        assertEquals("请选择地区!", ShadowToast.getTextOfLatestToast());
        pickInColumn(picker, R.id.recyclerView3, "天河区");
        picker.findViewById(R.id.tv_certain).performClick();
        // The three picked names are joined with single spaces into the area text, and that text
        // is what gets stored.
        assertEquals("广东省 广州市 天河区", text(add.getWindow().getDecorView(), R.id.tv_area));
        // Checking rb_default stores isDefault "1", which the stored record confirms below.
        tapAndWaitASecond(add.findViewById(R.id.rb_default));
        tapAndWaitASecond(add.findViewById(R.id.tv_add_address));
        // The form finishes only after saving, so waiting for isFinishing is what lets the server
        // check run.
        AppFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        List<MallState.Address> stored = addressesOf(user);
        assertEquals(1, stored.size());
        assertEquals("李四", stored.get(0).name);
        assertEquals("广东省 广州市 天河区", stored.get(0).area);
        assertEquals("天河路 385 号", stored.get(0).info);
        assertEquals("1", stored.get(0).isDefault);
        // The new address reaches the list only through the reload that backTo triggers.
        backTo(list);
        AppFlow.waitFor(() -> list(listAct).getAdapter().getItemCount() == 1);
        assertEquals("广东省 广州市 天河区  天河路 385 号", text(row(list(listAct), 0), R.id.tv_address_info));
        assertEquals(View.GONE, listAct.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void editAndDeleteAnAddressAndTheDefaultComesBack() throws Exception {
        MallState.User user = user(0);
        ActivityController<AddressListAct> list = openAddressList(user);
        AddressListAct listAct = list.get();
        // edit the second address and make it the default
        row(list(listAct), 1).findViewById(R.id.ig_edit).performClick();
        // The edit intent carries the address id, and for the second row that is "2".
        Intent edit = shadowOf(listAct).getNextStartedActivity();
        assertEquals("2", edit.getStringExtra("INTENT_EXTRA_ADDRESS_ID"));
        AddAddressAct add = AppFlow.follow(AddAddressAct.class, edit).get();
        // The form is filled from the server after it opens, so its fields are empty until this
        // wait passes.
        AppFlow.waitFor(() -> ((EditText) add.findViewById(R.id.ed_address_info)).length() > 0);
        // The title tells edit mode from add mode: 修改地址 here, 新增地址 when adding.
        assertEquals("修改地址", text(add.getWindow().getDecorView(), R.id.title));
        assertEquals("河坊街 18 号", text(add.getWindow().getDecorView(), R.id.ed_address_info));
        assertEquals("浙江省 杭州市 上城区", text(add.getWindow().getDecorView(), R.id.tv_area));
        type(add, R.id.ed_address_info, "河坊街 20 号");
        tapAndWaitASecond(add.findViewById(R.id.rb_default));
        tapAndWaitASecond(add.findViewById(R.id.tv_add_address));
        AppFlow.waitFor(add::isFinishing);
        MallState.Address second = addressesOf(user).get(1);
        assertEquals("河坊街 20 号", second.info);
        assertEquals("1", second.isDefault);
        // Making address 2 the default clears the flag on address 1, so at most one address per
        // user is default.
        assertEquals("0", addressesOf(user).get(0).isDefault);
        backTo(list);
        // The reloaded list puts the default first, so the edited address moves from the second
        // row to the first.
        AppFlow.waitFor(() -> text(row(list(listAct), 0), R.id.tv_address_info).contains("河坊街 20"));
        assertEquals("浙江省 杭州市 上城区  河坊街 20 号", text(row(list(listAct), 0), R.id.tv_address_info));

        // the default one is what a/userAddress/default answers: GoodsPayAct shows it
        GoodsPayAct payAct = buyFirstGoods();
        // The order screen shows the new default, with area and detail joined by a single space.
        assertEquals("浙江省 杭州市 上城区 河坊街 20 号", text(payAct.getWindow().getDecorView(), R.id.tv_address_info));

        // delete it after confirming
        row(list(listAct), 0).findViewById(R.id.ig_edit).performClick();
        AddAddressAct del = AppFlow.follow(AddAddressAct.class, shadowOf(listAct).getNextStartedActivity()).get();
        // In edit mode the title bar's other button reads 删除 and deletes the address.
        assertEquals("删除", text(del.getWindow().getDecorView(), R.id.other));
        tapAndWaitASecond(del.findViewById(R.id.other));
        assertTrue(dialog() instanceof ConstantDialog);
        assertEquals("确定要删除地址吗？", text(dialog().getWindow().getDecorView(), R.id.tv_title_msg));
        // The right button of the confirm dialog carries out the delete. Without this tap nothing
        // is removed.
        dialog().findViewById(R.id.tv_right_msg).performClick();
        AppFlow.waitFor(del::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addressesOf(user).size());
        // Only address 1 is left, and it was not made default again by the delete.
        assertEquals("1", addressesOf(user).get(0).addressId);
        backTo(list);
        AppFlow.waitFor(() -> list(listAct).getAdapter().getItemCount() == 1);
        assertEquals(1, list(listAct).getAdapter().getItemCount());
    }

    @Test
    public void goodsPayAddressRowOpensTheListInPickModeAndShowsThePickedOne() throws Exception {
        MallState.User user = user(0);
        // Opening the list here only logs in and sets main for buyFirstGoods. The list screen is
        // not used afterwards.
        openAddressList(user);
        GoodsPayAct payAct = buyFirstGoods();
        View payRoot = payAct.getWindow().getDecorView();
        assertEquals("浙江省 杭州市 西湖区 文三路 100 号 3 幢 201 室", text(payRoot, R.id.tv_address_info));

        tapAndWaitASecond(payAct.findViewById(R.id.rl_address));
        ShadowActivity.IntentForResult pick = shadowOf(payAct).getNextStartedActivityForResult();
        // The order screen asks for the pick with request code 21, and the list answers with
        // result code 221.
        assertEquals(21, pick.requestCode);
        assertEquals(View.VISIBLE, payAct.findViewById(R.id.tv_select_address).getVisibility());
        AddressListAct picker = AppFlow.follow(AddressListAct.class, pick.intent).get();
        loaded(picker);
        // In pick mode a row tap returns that address and finishes the list, instead of opening
        // the edit form as it does otherwise.
        row(list(picker), 1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(221, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("2", result.getStringExtra("addressId"));

        // Robolectric does not route results between separately built activities, so the list's
        // result is handed to the order screen here.
        shadowOf(payAct).receiveResult(pick.intent, 221, result);
        AppFlow.waitFor(() -> text(payRoot, R.id.tv_address_info).contains("河坊街"));
        assertEquals("浙江省 杭州市 上城区 河坊街 18 号", text(payRoot, R.id.tv_address_info));
        assertEquals(View.VISIBLE, payAct.findViewById(R.id.rl_address).getVisibility());
    }

    @Test
    public void eachEmptyFieldToastsItsOwnText() throws Exception {
        AddressListAct listAct = openAddressList(user(1)).get();
        tapAndWaitASecond(listAct.findViewById(R.id.tv_add_address));
        AddAddressAct add = AppFlow.follow(AddAddressAct.class, shadowOf(listAct).getNextStartedActivity()).get();
        // Each step fills one more field and then taps save, expecting the toast for the next
        // check in order: name, phone, phone format, detail, area. A seven-digit phone fails the
        // format check, and eleven digits passes it.
        String[][] steps = {
                {"", "收货人不能为空!"},
                {"name", "联系方式不能为空!"},
                {"phone:1380000", "手机号码不正确!"},
                {"phone:13800000002", "详细地址不能为空!"},
                {"info", "地区不能为空!"},
        };
        for (String[] step : steps) {
            if (step[0].equals("name")) {
                type(add, R.id.ed_address_name, "李四");
            } else if (step[0].startsWith("phone:")) {
                // Six characters are cut to drop the phone: prefix, so "phone:1380000" types
                // 1380000.
                type(add, R.id.ed_address_phone, step[0].substring(6));
            } else if (step[0].equals("info")) {
                type(add, R.id.ed_address_info, "天河路 385 号");
            }
            Thread.sleep(1000); // the save button takes no taps less than a second apart (wall clock)
            tapAndWaitASecond(add.findViewById(R.id.tv_add_address));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // Every step was rejected, so no address was stored for user 1.
        assertTrue(addressesOf(user(1)).isEmpty());
    }
}
