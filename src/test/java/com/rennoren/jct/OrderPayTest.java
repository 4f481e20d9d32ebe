/*
 * Drives the mall's buy-and-pay flows and the my-orders screens through Robolectric against an
 * in-process stub server, checking both what the screens show and what the server state records.
 * Each test starts a fresh server, stores a session for one of its users, starts the main activity
 * and then taps through screens with the shared AppFlow helpers. The tests assert on the server's
 * own objects: balances, order statuses, SMS codes and the count of answered requests. They also
 * change that state directly to set up a case, for example setting a payment password or adding an
 * unpaid order. The private helpers are the steps a person takes, and they rely on one order:
 * start before any tap, buyFirstGoods before submit, and submit before enterPassword.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.dialog;
import static com.rennoren.jct.AppFlow.row;
import static com.rennoren.jct.AppFlow.tapAndWaitASecond;
import static com.rennoren.jct.AppFlow.text;
import static com.rennoren.jct.AppFlow.type;
import static com.rennoren.jct.AppFlow.waitForUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.dialog.BankCardDialog;
import com.rennoren.jct.dialog.ConstantDialog;
import com.rennoren.jct.dialog.PasswordDialog;
import com.rennoren.jct.mall.GoodsDetailAct;
import com.rennoren.jct.mall.GoodsPayAct;
import com.rennoren.jct.mall.GoodsPaySuccess;
import com.rennoren.jct.me.AccountManagementAct;
import com.rennoren.jct.me.PayCodeAct;
import com.rennoren.jct.me.PaymentPwdAct;
import com.rennoren.jct.me.order.MeOrderDetailAct;
import com.rennoren.jct.me.order.MeOrderListAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Created again before each test, so every test begins from the stub server's initial users,
     * orders and cards.
     */
    private MallServer server;
    /**
     * Kept so the teardown can finish the main activity; start assigns it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by buyFirstGoods so a test can pause and resume the order screen, as when coming back
     * from an outside payment app.
     */
    private ActivityController<GoodsPayAct> payController;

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

    // ------------------------------------------------------------ helpers: a person's steps

    private MallState.User user(int i) {
        // Index into the server's seeded users. Index 0 has a default address and a balance of
        // 1000.00. Index 1 has no address and three orders of its own.
        return server.state().users.get(i);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Returns the activity started from `from`, cast to the expected type.
        return AppFlow.followNext(from, type).get();
    }

    /** Logged in as login leaves it (token, user id, phone), the app started, the notice closed. */
    private MainActivity start(MallState.User user) throws Exception {
        // The session is stored before the main activity is created, so the first screen already
        // sees a logged-in user.
        AppFlow.storeSession(server.state(), user);
        SPUtils.getInstance().put("USER_PHONE", user.account);
        main = AppFlow.startMain();
        closeNotice();
        return main.get();
    }

    private MainActivity meTab(MallState.User user) throws Exception {
        MainActivity act = start(user);
        // The f4 view opens the "me" tab. The wait that follows holds until that tab has loaded
        // this user.
        act.findViewById(R.id.f4).performClick();
        waitForUser(act, user);
        return act;
    }

    /** The mall tab's first goods (1001, 199.00, contribution 19.90), its detail, buy: the order screen with its answers in. */
    private GoodsPayAct buyFirstGoods(MallState.User user) throws Exception {
        MainActivity act = start(user);
        RecyclerView goods = act.findViewById(R.id.recyclerView_mall);
        // Row 0 is the first goods of the mall list. Its detail and the order screen come from the
        // stub server's answers.
        tapAndWaitASecond(row(goods, 0));
        GoodsDetailAct detail = next(act, GoodsDetailAct.class);
        AppFlow.waitFor(() -> text(detail, R.id.tv_goods_name).length() > 0);
        tapAndWaitASecond(detail.findViewById(R.id.tv_buy));
        payController = AppFlow.followNext(detail, GoodsPayAct.class);
        GoodsPayAct pay = payController.get();
        // Two cases satisfy the wait. A user with an address shows its name, and a user without
        // one shows the select-address prompt. The balance label contains a dot only once the
        // balance has been filled in.
        AppFlow.waitFor(() -> text(pay, R.id.tv_goods_name).length() > 0
                && (text(pay, R.id.tv_address_name).length() > 0 || pay.findViewById(R.id.tv_select_address).getVisibility() == View.VISIBLE)
                && text(pay, R.id.balancePay).contains("."));
        // the screen's other calls (the cards of the card dialog) answered too
        AppFlow.settle(server);
        return pay;
    }

    /**
     * Filters the server's orders by user id and keeps their order, so index 0 is the first order
     * placed for this user during the test.
     */
    private List<MallState.Order> ordersOf(MallState.User user) {
        List<MallState.Order> list = new ArrayList<>();
        for (MallState.Order o : server.state().orders) {
            if (o.userId.equals(user.userId)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Picks the pay method and submits; waits until the dialog of that step shows. */
    private void submit(GoodsPayAct pay, int method, Class<? extends Dialog> shows) throws InterruptedException {
        // Picks the payment radio first, because the submit button uses whichever method is
        // checked at that moment.
        pay.findViewById(method).performClick();
        tapAndWaitASecond(pay.findViewById(R.id.tv_sub_order));
        // the loading dialog is an AlertDialog too
        AppFlow.waitFor(() -> shows.isInstance(dialog()) && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
    }

    private void enterPassword(String pwd) throws InterruptedException {
        Dialog keypad = dialog();
        assertTrue(keypad instanceof PasswordDialog);
        AppFlow.typeOnKeyboard(keypad.findViewById(R.id.ed_password), pwd);
        // Takes the answer count before confirming, so the wait below holds only once the pay
        // request itself has been answered.
        int before = server.answered();
        tapAndWaitASecond(keypad.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(() -> server.answered() > before);
        // The 200 ms of idle time lets the main looper run the UI work that follows the answer,
        // such as a toast or a finish, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String inSeconds(int seconds) {
        // Formats now plus the given seconds the way the server writes times. The 1000L makes the
        // product a long, so 30 * 60 becomes 1,800,000 ms with no int overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }

    /** An unpaid order of user 1 (as a.order/placeOrder leaves one, placed earlier by the app) with its pay deadline. */
    private MallState.Order unpaidOrder(MallState.User user, String overTime) {
        MallState.Order o = new MallState.Order();
        // Uses nanoTime so two orders added in one test get different numbers. The id is the same
        // string, so lookups by either field find this order.
        o.orderNo = "DD" + System.nanoTime();
        o.id = o.orderNo;
        o.userId = user.userId;
        // Status "0" is unpaid; it puts the order in the to-be-paid list and shows the pay bar on
        // its detail screen.
        o.orderStatus = "0";
        o.orderType = "2";
        o.goodId = "1002";
        o.goodName = "会员礼包 · 五常大米 10kg";
        o.goodImage = "goods/1002.png";
        o.goodPrice = "129.00";
        o.goodNum = "2";
        o.money = "258.00";
        o.addrName = "张三";
        o.addrTel = "13800000001";
        o.addrArea = "浙江省 杭州市 西湖区";
        o.addrInfo = "文三路 100 号 3 幢 201 室";
        o.createTime = inSeconds(0);
        o.overTime = overTime;
        // Added straight into server state, so only screens that load after this line show the
        // order.
        server.state().orders.add(o);
        return o;
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void confirmOrderShowsGoodsDefaultAddressAndRecomputesTotals() throws Exception {
        // The first goods costs 199.00 with a contribution of 19.90, a tenth of the price.
        GoodsPayAct pay = buyFirstGoods(user(0));
        assertEquals("确认订单", text(pay, R.id.title));
        assertEquals("新人礼包 · 家庭清洁套装", text(pay, R.id.tv_goods_name));
        assertEquals("199.00", text(pay, R.id.tv_total));
        assertEquals("19.90", text(pay, R.id.tv_per_amt));
        assertEquals("张三", text(pay, R.id.tv_address_name));
        assertEquals("浙江省 杭州市 西湖区 文三路 100 号 3 幢 201 室", text(pay, R.id.tv_address_info));
        assertEquals("余额支付  1000.00", text(pay, R.id.balancePay));
        // Two taps on add take the quantity from 1 to 3. The total becomes 3 × 199.00 = 597.0 and
        // the contribution 59.7. The recomputed values print with one decimal, unlike the
        // two-decimal text shown at first.
        tapAndWaitASecond(pay.findViewById(R.id.tv_add));
        tapAndWaitASecond(pay.findViewById(R.id.tv_add));
        assertEquals("3", text(pay, R.id.tv_number));
        assertEquals("共3件商品", text(pay, R.id.tv_total_number));
        assertEquals("597.0", text(pay, R.id.tv_total));
        assertEquals("597.0", text(pay, R.id.tv_goods_amount_price));
        assertEquals("59.7", text(pay, R.id.tv_per_amt));
        // Three taps on reduce from 3 stop at 1, not 0, so the quantity never drops below one. The
        // total falls back to 199.0.
        tapAndWaitASecond(pay.findViewById(R.id.tv_reduce));
        tapAndWaitASecond(pay.findViewById(R.id.tv_reduce));
        tapAndWaitASecond(pay.findViewById(R.id.tv_reduce));
        assertEquals("1", text(pay, R.id.tv_number));
        assertEquals("199.0", text(pay, R.id.tv_total));
    }

    @Test
    public void submittingWithoutAnAddressToastsSelectAddress() throws Exception {
        // User 1 has no address, so the select-address prompt shows instead of the address block.
        GoodsPayAct pay = buyFirstGoods(user(1));
        int orders = server.state().orders.size();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_select_address).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_address).getVisibility());
        // category 1 also asks for the emergency contact: fill it so only the address is missing
        type(pay, R.id.ed_describe, "13900000000");
        tapAndWaitASecond(pay.findViewById(R.id.tv_sub_order));
        assertEquals("请选择地址!", ShadowToast.getTextOfLatestToast());
        // The order count is unchanged, which shows that the missing address stops the submit
        // before any order is placed.
        assertEquals(orders, server.state().orders.size());
    }

    @Test
    public void balancePayNeedsThePaymentPasswordAndPaysFromTheBalance() throws Exception {
        MallState.User user = user(0);
        GoodsPayAct pay = buyFirstGoods(user);
        type(pay, R.id.ed_describe, "13900000000");
        // This user has no payment password yet, so choosing balance pay asks whether to set one
        // instead of opening the keypad.
        submit(pay, R.id.balancePay, ConstantDialog.class);
        assertEquals("是否去设置支付密码？", text(dialog().getWindow().getDecorView(), R.id.tv_title_msg));
        tapAndWaitASecond(dialog().findViewById(R.id.tv_right_msg));
        assertEquals(PaymentPwdAct.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // No order exists after the first submit, so the password check comes before the order is
        // placed.
        assertTrue(ordersOf(user).isEmpty());

        // Setting the password straight in server state stands in for the separate password
        // screen. The next submit then gets the keypad.
        user.paymentPwd = "ab12cd34"; // set meanwhile in PaymentPwdAct (its own test)
        submit(pay, R.id.balancePay, PasswordDialog.class);
        // The order is already placed and still unpaid while the keypad shows, so a password
        // failure leaves an unpaid order behind.
        MallState.Order order = ordersOf(user).get(0);
        assertEquals("0", order.orderStatus);
        assertEquals("199.00", text(dialog().getWindow().getDecorView(), R.id.tv_amount));
        enterPassword("ab12cd34");
        GoodsPaySuccess success = next(pay, GoodsPaySuccess.class);
        assertTrue(pay.isFinishing());
        // Paying 199.00 from 1000.00 leaves 801.00. The order moves to status "1" with the full
        // price recorded as paid.
        assertEquals("801.00", user.userAmt);
        assertEquals("1", order.orderStatus);
        assertEquals("199.00", order.paidIn);
        // the success page leads to my orders, where the paid order waits for shipping
        assertEquals("下单成功", text(success, R.id.title));
        tapAndWaitASecond(success.findViewById(R.id.tv_order));
        MeOrderListAct orders = next(success, MeOrderListAct.class);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The list holds exactly this one order, labelled with its number and shown as waiting for
        // shipping.
        assertEquals("订单号: " + order.orderNo, text(row(rv, 0), R.id.tv_order_no));
        assertEquals("待发货", text(row(rv, 0), R.id.tv_order_status));
    }

    @Test
    public void wrongPaymentPasswordIsRefusedByTheServer() throws Exception {
        MallState.User user = user(0);
        user.paymentPwd = "ab12cd34";
        GoodsPayAct pay = buyFirstGoods(user);
        type(pay, R.id.ed_describe, "13900000000");
        submit(pay, R.id.balancePay, PasswordDialog.class);
        // A password that differs from the stored one in its last two characters is rejected by
        // the server. The error comes back as a toast.
        enterPassword("ab12cd99");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // After the refusal the balance is untouched and the order stays unpaid. The order screen
        // stays open and starts nothing.
        assertEquals("1000.00", user.userAmt);
        assertEquals("0", ordersOf(user).get(0).orderStatus);
    }

    @Test
    public void alipayOpensThePagesAddressAndTheQueryReportsUnpaid() throws Exception {
        MallState.User user = user(0);
        GoodsPayAct pay = buyFirstGoods(user);
        type(pay, R.id.ed_describe, "13900000000");
        // no app on the device takes the address: the code's own dialog
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        submit(pay, R.id.alipay, AlertDialog.class);
        AlertDialog noClient = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(noClient).getMessage().toString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // an app takes it: the page's address is opened, back in the app the status is queried
        pay.findViewById(R.id.alipay).performClick();
        tapAndWaitASecond(pay.findViewById(R.id.tv_sub_order));
        AppFlow.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Index 1, because the first submit above already placed order 0 before it found no
        // client.
        MallState.Order order = ordersOf(user).get(1);
        Intent opened = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened address carries the new order's number and a pay type of 6.
        assertEquals("https://mapi.alipay.example/gateway.do?out_trade_no=" + order.orderNo + "&pay_type=6", opened.getDataString());
        // Pausing and resuming the controller acts as returning from the payment app. Resuming is
        // what starts the status query under a progress dialog.
        payController.pause().resume(); // back from the payment app
        assertEquals("正在查询...", text(dialog().getWindow().getDecorView(), R.id.tvforprogress));
        int before = server.answered();
        // Waits for at least two more answers than before, since the count must exceed before + 1.
        AppFlow.waitFor(() -> server.answered() > before + 1);
        // Nine seconds of looper time let any delayed steps after the query run. Afterwards the
        // dialog is closed and nothing further happens: no new screen, no finish, and the order is
        // still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals("0", order.orderStatus);
    }

    private MallState.UserBank addCard(MallState.User user) {
        MallState.UserBank card = new MallState.UserBank();
        card.id = "77";
        card.userId = user.userId;
        card.payeeName = user.userName;
        card.bankName = "招商银行";
        card.bankCardNo = "6225880000001234";
        card.bankPhone = "13911112222";
        // A bindComplete of "1" marks the card as fully bound. The card is tied to this user by
        // user id, and its bank phone is the number the later SMS code is stored under.
        card.bindComplete = "1";
        server.state().userBanks.add(card);
        return card;
    }

    @Test
    public void bankCardPayAsksTheSmsCodeAndIsAnsweredUnpaid() throws Exception {
        MallState.User user = user(0);
        MallState.UserBank card = addCard(user);
        GoodsPayAct pay = buyFirstGoods(user);
        type(pay, R.id.ed_describe, "13900000000");
        submit(pay, R.id.bankPay, BankCardDialog.class);
        Dialog cards = dialog();
        RecyclerView list = cards.findViewById(R.id.rv_recyclerView);
        // The card list fills in asynchronously, so the test waits for the one seeded card before
        // tapping.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Confirming with no card selected only toasts and sends nothing.
        tapAndWaitASecond(cards.findViewById(R.id.btn_confirm_choose));
        assertEquals("请先选择银行卡！", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        int before = server.answered();
        tapAndWaitASecond(cards.findViewById(R.id.btn_confirm_choose));
        // Selecting the card and confirming needs at least two answers before the order screen
        // finishes and the code screen opens.
        AppFlow.waitFor(() -> server.answered() >= before + 2 && pay.isFinishing());
        MallState.Order order = ordersOf(user).get(0);

        PayCodeAct code = next(pay, PayCodeAct.class);
        assertEquals("支付验证", text(code, R.id.title));
        // The bank phone 13911112222 is shown masked as its first three and last four digits.
        assertEquals("139****2222", text(code, R.id.phone));
        // The code is read from server state under the card's bank phone, so the test types the
        // code the server actually issued.
        type(code, R.id.ed_code, server.state().smsCodes.get(card.bankPhone));
        int sent = server.answered();
        tapAndWaitASecond(code.findViewById(R.id.tv_enter));
        AppFlow.waitFor(() -> server.answered() > sent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The right code is accepted, but the server answers that the quick payment did not
        // finish. The code screen stays open, the order stays unpaid and the balance stays at
        // 1000.00.
        assertEquals("银行卡快捷支付未完成, 订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        assertNull(shadowOf(code).getNextStartedActivity());
        assertEquals("0", order.orderStatus);
        assertEquals("1000.00", user.userAmt);
    }

    @Test
    public void emptySmsCodeIsRefusedByTheCodesOwnCheck() throws Exception {
        MallState.User user = user(0);
        addCard(user);
        GoodsPayAct pay = buyFirstGoods(user);
        type(pay, R.id.ed_describe, "13900000000");
        submit(pay, R.id.bankPay, BankCardDialog.class);
        RecyclerView list = dialog().findViewById(R.id.rv_recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        tapAndWaitASecond(dialog().findViewById(R.id.btn_confirm_choose));
        AppFlow.waitFor(pay::isFinishing);
        PayCodeAct code = next(pay, PayCodeAct.class);
        int before = server.answered();
        tapAndWaitASecond(code.findViewById(R.id.tv_enter));
        assertEquals("验证不能为空!", ShadowToast.getTextOfLatestToast());
        // An empty code is caught on the screen itself: the answer count is unchanged, so no
        // request was sent.
        assertEquals(before, server.answered());
    }

    @Test
    public void paymentPasswordIsSetWithAnSmsCodeAndShownInAccountManagement() throws Exception {
        MallState.User user = user(0);
        MainActivity act = meTab(user);
        // The fifth tool of the "me" tab opens account management. The test then follows the
        // intent that was started.
        act.findViewById(R.id.ll_tool_5).performClick();
        ActivityController<AccountManagementAct> accounts = AppFlow.follow(AccountManagementAct.class, shadowOf(act).getNextStartedActivity());
        View row = accounts.get().findViewById(R.id.item2);
        // The status text of the trading-password row loads from the server, so the test waits
        // until it is non-empty.
        AppFlow.waitFor(() -> text(row, R.id.tv_back_msg).length() > 0);
        assertEquals("交易密码", text(row, R.id.tv_item_title));
        assertEquals("未设置", text(row, R.id.tv_back_msg));
        tapAndWaitASecond(row);
        PaymentPwdAct pwd = next(accounts.get(), PaymentPwdAct.class);
        assertEquals("设置交易密码", text(pwd, R.id.title));

        int before = server.answered();
        tapAndWaitASecond(pwd.findViewById(R.id.tv_send_code));
        // After a code is sent, the send button stops being clickable. The code is stored in
        // server state under the account's phone.
        AppFlow.waitFor(() -> server.answered() > before && !pwd.findViewById(R.id.tv_send_code).isClickable());
        assertFalse(pwd.findViewById(R.id.tv_send_code).isClickable());
        String sms = server.state().smsCodes.get(user.account);
        // Each row holds the code, the password, the confirmation and the expected toast. Each row
        // breaks exactly one rule in turn: empty code, fewer than 8 characters, mismatch, letters
        // only, then a too-simple pattern.
        String[][] checks = {
                {"", "x", "x", "请输入验证码！"},
                {sms, "a1b2c3", "a1b2c3", "密码不少于8位！"},
                {sms, "a1b2c3d4", "a1b2c3d5", "密码不一致！"},
                {sms, "abcdefgh", "abcdefgh", "请设置8位及以上字母数字密码！"},
                {sms, "abcd1234", "abcd1234", "密码过于简单！"},
        };
        for (String[] check : checks) {
            type(pwd, R.id.ed_code, check[0]);
            type(pwd, R.id.ed_set_pwd, check[1]);
            type(pwd, R.id.ed_confirm_pwd, check[2]);
            tapAndWaitASecond(pwd.findViewById(R.id.tv_confirm));
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected rows reached the server, so the user still has no payment password.
        assertNull(user.paymentPwd);
        // The code field still holds the sent code from the last check row, so only the two
        // password fields are retyped.
        type(pwd, R.id.ed_set_pwd, "a1b2c3d4");
        type(pwd, R.id.ed_confirm_pwd, "a1b2c3d4");
        int sent = server.answered();
        tapAndWaitASecond(pwd.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(() -> server.answered() > sent && pwd.isFinishing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("a1b2c3d4", user.paymentPwd);

        // Resuming account management reloads the row, which now shows the password as set.
        // Tapping it again opens the screen under its reset title.
        accounts.pause().resume();
        AppFlow.waitFor(() -> "已设置".equals(text(row, R.id.tv_back_msg)));
        assertEquals("已设置", text(row, R.id.tv_back_msg));
        tapAndWaitASecond(row);
        PaymentPwdAct reset = next(accounts.get(), PaymentPwdAct.class);
        AppFlow.waitFor(() -> "重置交易密码".equals(text(reset, R.id.title)));
        assertEquals("重置交易密码", text(reset, R.id.title));
    }

    private ActivityController<MeOrderListAct> orderList(MainActivity act, int entry) throws InterruptedException {
        // Taps one of the "me" tab's order entries. The wait holds until the counts have loaded
        // and the list has at least one row, so it would never end for an entry whose list is
        // empty.
        tapAndWaitASecond(act.findViewById(entry));
        ActivityController<MeOrderListAct> controller = AppFlow.followNext(act, MeOrderListAct.class);
        MeOrderListAct list = controller.get();
        AppFlow.waitFor(() -> text(list, R.id.tv_all_number).length() > 0
                && ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return controller;
    }

    @Test
    public void myOrdersListByStatusWithCountsAndConfirmReceiptFinishes() throws Exception {
        MallState.User user = user(1);
        MeOrderListAct list = orderList(meTab(user), R.id.order_all).get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("我的订单", text(list, R.id.title));
        // User 1 has three orders, one each waiting to ship, waiting to be received and finished.
        // None is unpaid.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("3", text(list, R.id.tv_all_number));
        assertEquals("0", text(list, R.id.tv_stay_pay_number));
        assertEquals("1", text(list, R.id.tv_stay_deliver_number));
        assertEquals("1", text(list, R.id.tv_stay_receive_number));
        assertEquals("1", text(list, R.id.tv_finished_number));
        assertEquals("待收货", text(row(rv, 0), R.id.tv_order_status));

        // Tab 4 is the waiting-to-be-received filter. It holds only the shipped order, which shows
        // the receipt button.
        tapAndWaitASecond(list.findViewById(R.id.rl_tab_4));
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View shipped = row(rv, 0);
        assertEquals("订单号: DD202612120003", text(shipped, R.id.tv_order_no));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tv_receipt).getVisibility());
        tapAndWaitASecond(shipped.findViewById(R.id.tv_receipt));
        assertEquals("是否确定已收到货？", text(dialog().getWindow().getDecorView(), R.id.tv_title_msg));
        int before = server.answered();
        tapAndWaitASecond(dialog().findViewById(R.id.tv_right_msg));
        // Confirming needs at least three answers. Afterwards the filtered list is empty and the
        // finished count has gone from 1 to 2.
        AppFlow.waitFor(() -> server.answered() >= before + 3 && rv.getAdapter().getItemCount() == 0
                && "2".equals(text(list, R.id.tv_finished_number)));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("0", text(list, R.id.tv_stay_receive_number));
        assertEquals("2", text(list, R.id.tv_finished_number));
        // The confirmed order is index 2 of the server's seeded orders. Its status becomes "3".
        assertEquals("3", server.state().orders.get(2).orderStatus);

        // Tab 5 is the finished filter, now holding the two finished orders.
        tapAndWaitASecond(list.findViewById(R.id.rl_tab_5));
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("已完成", text(row(rv, 0), R.id.tv_order_status));
    }

    @Test
    public void orderDetailShowsTheOrderCopiesItsNumbersAndConfirmsReceipt() throws Exception {
        MallState.User user = user(1);
        // Opens the list from the waiting-to-be-received entry, whose first row is the shipped
        // order at index 2.
        MeOrderListAct list = orderList(meTab(user), R.id.ll_goods_received).get();
        tapAndWaitASecond(row(list.findViewById(R.id.recyclerView), 0));
        MeOrderDetailAct detail = next(list, MeOrderDetailAct.class);
        AppFlow.waitFor(() -> text(detail, R.id.tv_order_no).length() > 0);
        assertEquals("等待买家收货", text(detail, R.id.tv_order_status));
        assertEquals("瑜伽垫 加厚款", text(detail, R.id.tv_goods_name));
        assertEquals("138.00", text(detail, R.id.tv_goods_amount_price));
        assertEquals("x 2", text(detail, R.id.tv_goods_number));
        assertEquals("浙江省 杭州市 上城区 河坊街 18 号", text(detail, R.id.tv_address_info));
        assertEquals("工作日送货", text(detail, R.id.tv_remarks));
        assertEquals("2026-12-12 15:03:00", text(detail, R.id.tv_pay_time));
        assertEquals("中通快递", text(detail, R.id.tv_express_delivery_name));
        // An order waiting to be received shows the receipt section and hides the pay bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_choose_time).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button puts its number on the system clipboard, checked through the
        // clipboard's primary clip.
        tapAndWaitASecond(detail.findViewById(R.id.tv_copy_order_no));
        assertEquals("DD202612120003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tapAndWaitASecond(detail.findViewById(R.id.tv_copy_express_delivery_no));
        assertEquals("ZT2000000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tapAndWaitASecond(detail.findViewById(R.id.tv_confirm_receipt));
        // Confirming in the dialog sets the order to "3" on the server and closes the detail
        // screen.
        tapAndWaitASecond(dialog().findViewById(R.id.tv_right_msg));
        AppFlow.waitFor(detail::isFinishing);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.state().orders.get(2).orderStatus);
    }

    @Test
    public void orderDetailPaysAnUnpaidOrderFromTheBalanceAndTheDeadlineEndsThePayBar() throws Exception {
        MallState.User user = user(0);
        user.paymentPwd = "a1b2c3d4";
        // The deadline is 30 minutes away, so the countdown reads 00:29 or 00:30 depending on how
        // much time has passed when it is read.
        MallState.Order order = unpaidOrder(user, inSeconds(30 * 60));
        ActivityController<MeOrderListAct> listController = orderList(meTab(user), R.id.ll_to_be_paid);
        MeOrderListAct list = listController.get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The pay button on the row opens the detail screen, which then loads this order.
        tapAndWaitASecond(row(rv, 0).findViewById(R.id.tv_pay));
        MeOrderDetailAct detail = next(list, MeOrderDetailAct.class);
        AppFlow.waitFor(() -> order.orderNo.equals(text(detail, R.id.tv_order_no)));
        assertEquals("等待用户付款", text(detail, R.id.tv_order_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay).getVisibility());
        assertTrue(text(detail, R.id.tv_time), text(detail, R.id.tv_time).matches("00:(29|30):\\d\\d"));
        int before = server.answered();
        tapAndWaitASecond(detail.findViewById(R.id.tv_to_pay));
        // Tapping pay waits for a server answer before the keypad appears. The keypad shows the
        // order total: 2 × 129.00 = 258.00.
        AppFlow.waitFor(() -> server.answered() > before && dialog() instanceof PasswordDialog);
        assertEquals("258.00", text(dialog().getWindow().getDecorView(), R.id.tv_amount));
        enterPassword("a1b2c3d4");
        AppFlow.waitFor(detail::isFinishing);
        assertEquals("付款成功!", ShadowToast.getTextOfLatestToast());
        // Paying 258.00 from 1000.00 leaves 742.00, and the order becomes status "1".
        assertEquals("742.00", user.userAmt);
        assertEquals("1", order.orderStatus);

        // an order whose deadline passes while it is shown: the pay bar goes
        MallState.Order late = unpaidOrder(user, inSeconds(20));
        listController.pause().resume(); // back on the list, which reloads
        // After the reload, the to-be-paid list holds only the late order, because the first one
        // is now paid.
        AppFlow.waitFor(() -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0), R.id.tv_order_no).contains(late.orderNo));
        tapAndWaitASecond(row(rv, 0));
        MeOrderDetailAct lateDetail = next(list, MeOrderDetailAct.class);
        AppFlow.waitFor(() -> late.orderNo.equals(text(lateDetail, R.id.tv_order_no)));
        assertEquals(View.VISIBLE, lateDetail.findViewById(R.id.ll_pay).getVisibility());
        // Advancing the looper 21 seconds moves the detail screen's timers past the 20-second
        // deadline, and the pay bar is then hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.GONE, lateDetail.findViewById(R.id.ll_pay).getVisibility());
    }
}
