/*
 * Tests the account money screens under Robolectric against a stub server. It covers income
 * details, the contribution and charity accounts, top-up ordering and paying by offline proof,
 * Alipay or bank card, top-up records, withdrawal with a payment password, and exchanging balance
 * for contribution value. Before each test the server starts and user 0's session is stored. Every
 * screen a test opens or hosts is added to started, and after the test those screens are destroyed
 * newest first before the server stops. Helpers open screens by clicking and then following the
 * intent the click recorded, and assertions compare screen text with the server's MallState
 * records.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.text;
import static com.rennoren.jct.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.me.account.AmountParticularsAct;
import com.rennoren.jct.me.account.AmountTopUpAct;
import com.rennoren.jct.me.account.AmountTopUpOrderAct;
import com.rennoren.jct.me.account.AmountTopUpRecordAct;
import com.rennoren.jct.me.account.CodePaymentAct;
import com.rennoren.jct.me.account.CodePaymentAutoAct;
import com.rennoren.jct.me.account.ContributeExchangeAct;
import com.rennoren.jct.me.account.ContributeExchangeSuccessAct;
import com.rennoren.jct.me.account.ContributeExchangeSureAct;
import com.rennoren.jct.dialog.PasswordDialog;
import com.rennoren.jct.me.PayCodeAct;
import com.rennoren.jct.me.account.AmountWithdrawAct;
import com.rennoren.jct.me.account.AmountWithdrawSureAct;
import com.rennoren.jct.me.account.WithdrawSuccessAct;
import com.rennoren.jct.me.bank.BankCardListAct;
import com.rennoren.jct.me.account.UserAccountAmountAct;
import com.rennoren.jct.me.account.UserAmountAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmountTest {

    private MallServer server;
    private MallState.User user;
    /**
     * Every controller a helper creates is added here so that stop can destroy it. Screens built
     * any other way are not cleaned up.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
        // user is the server's own record, so balances the server changes during a test, such as
        // userAmt, can be read from it afterwards.
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
    }

    @After
    public void stop() {
        // Screens are destroyed in reverse order, so a screen goes before the one that started it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Starts the app logged in and shows the me tab. */
    private MainActivity meTab() throws InterruptedException {
        ActivityController<MainActivity> main = AppFlow.startMain();
        started.add(main);
        MainActivity act = main.get();
        // Opens the me tab after the app starts logged in.
        AppFlow.openMeTab(act, user);
        return act;
    }

    /** Clicks the view and sets up the activity of the given type that the click started. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> type) throws InterruptedException {
        click(from, viewId);
        // The click must have started an activity of this type, because follow builds the next
        // recorded intent.
        return follow(from, type);
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // The controller is recorded before its activity is returned, so the screen is destroyed
        // after the test even if an assertion fails.
        ActivityController<T> c = AppFlow.followNext(from, type);
        started.add(c);
        return c.get();
    }

    private <T extends Activity> T host(Class<T> type) {
        // Builds the screen straight from an explicit intent, as if the host app started it with
        // no extras, and takes it through setup to resumed.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(c);
        return c.get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Rows that are not laid out have no view holder, so this returns null for them. Tests
        // scroll and idle before reading rows far down the list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private List<MallState.Bill> bills(int... amtTypes) {
        List<MallState.Bill> list = new ArrayList<>();
        for (MallState.Bill b : server.state().bills) {
            for (int t : amtTypes) {
                // A bill is added once for each listed type it matches, so passing the same type
                // twice would add it twice.
                if (b.userId.equals(user.userId) && b.amtType == t) {
                    // Inserting at the front reverses the stored order, so the last stored bill
                    // comes first and lines up with the screen's first row.
                    list.add(0, b);
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- bills and accounts

    @Test
    public void incomeDetailsByTabPageByPage() throws Exception {
        AmountParticularsAct act = open(meTab(), R.id.rl_me_particulars, AmountParticularsAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Type-3 bills are the ones this screen lists.
        List<MallState.Bill> all = bills(3);
        // 21 items means 20 bills plus one extra adapter item. The later counts add that same one
        // to the number of bills.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(all.get(0).title, rowText(list, 0, R.id.tv_title));
        assertEquals("+" + all.get(0).tradeAmt, rowText(list, 0, R.id.tv_trade_amt));

        // Scrolling to the end of the first page loads the next page, so the count reaches every
        // bill plus one.
        list.smoothScrollToPosition(20);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == all.size() + 1);
        assertEquals(all.size() + 1, list.getAdapter().getItemCount());
        // The last bill's row is bound only after this scroll and idle, which is why rowText can
        // read it.
        list.scrollToPosition(all.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all.get(all.size() - 1).createTime, rowText(list, all.size() - 1, R.id.tv_time));

        click(act, R.id.tv_expend);
        // The expense tab reloads with fewer items. The count is then checked exactly against
        // bills whose tradeType is "2", plus the extra item.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() < 10);
        int expenses = 0;
        for (MallState.Bill b : all) {
            expenses += "2".equals(b.tradeType) ? 1 : 0;
        }
        assertEquals(expenses + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Expense amounts are shown with a leading minus sign, while income rows above were shown
        // with a plus.
        assertTrue(rowText(list, 0, R.id.tv_trade_amt).startsWith("-"));
        assertTrue(rowText(list, 1, R.id.tv_trade_amt).startsWith("-"));
    }

    @Test
    public void contributionAndCharityAccounts() throws Exception {
        UserAccountAmountAct contribute = open(meTab(), R.id.rl_me_contribute, UserAccountAmountAct.class);
        RecyclerView list = contribute.findViewById(R.id.recyclerView);
        // The wait covers both the rows and the balance text, because they arrive separately.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 4 && user.contributeAmt.equals(text(contribute, R.id.tv_contribute_amt)));
        assertEquals("贡献值", text(contribute, R.id.title));
        assertEquals(user.contributeAmt, text(contribute, R.id.tv_contribute_amt));
        assertEquals(user.lockContributeAmt, text(contribute, R.id.tv_lock_contribute_amt));
        assertEquals("(基金)", rowText(list, 0, R.id.tv_title_msg));
        assertEquals("(锁仓)", rowText(list, 1, R.id.tv_title_msg));
        assertEquals("(可用)", rowText(list, 2, R.id.tv_title_msg));

        // The points screen is built directly, not reached from the me tab.
        UserAmountAct points = host(UserAmountAct.class);
        AppFlow.waitFor(() -> user.totalContributeAmt.equals(text(points, R.id.tv_contribute)));
        assertEquals(user.totalContributeAmt, text(points, R.id.tv_contribute));
        assertEquals(user.fundContributeAmt, text(points, R.id.tv_integral_benefit));
        // The charity entry opens the same account screen class as contribution, but with the 公益积分
        // title.
        UserAccountAmountAct charity = open(points, R.id.rl_integral_benefit, UserAccountAmountAct.class);
        RecyclerView charityList = charity.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> charityList.getAdapter().getItemCount() == 2);
        assertEquals("公益积分", text(charity, R.id.title));
        assertEquals(bills(9).get(0).title, rowText(charityList, 0, R.id.tv_title));
        // The contribution block is hidden when the screen shows the charity account.
        assertEquals(View.GONE, charity.findViewById(R.id.ll_contribute).getVisibility());
    }

    // ---------------------------------------------------------------- top-up order

    /** From the me tab: a top-up of 200 ordered, its pay screen set up. */
    private AmountTopUpOrderAct topUpOrder() throws InterruptedException {
        AmountTopUpAct act = open(meTab(), R.id.me_top_up, AmountTopUpAct.class);
        type(act, R.id.ed_amount, "200");
        click(act, R.id.btn_recharge);
        // The order screen starts only after the server answers. peek leaves the intent queued, so
        // follow can still build it.
        AppFlow.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        return follow(act, AmountTopUpOrderAct.class);
    }

    @Test
    public void topUpMakesRechargeOrder() throws Exception {
        AmountTopUpAct act = open(meTab(), R.id.me_top_up, AmountTopUpAct.class);
        click(act, R.id.btn_recharge);
        // An empty amount is refused with a toast before anything is sent.
        assertEquals("请输入充值数额！", ShadowToast.getTextOfLatestToast());
        int before = server.state().recharges.size();
        type(act, R.id.ed_amount, "150");
        click(act, R.id.btn_recharge);
        // Queued work runs before the check, so a start posted for 150 would be seen. None is,
        // whereas 200 below starts the order screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity());

        type(act, R.id.ed_amount, "200");
        click(act, R.id.btn_recharge);
        AppFlow.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(before + 1, server.state().recharges.size());
        MallState.Recharge r = server.state().recharges.get(before);
        // The stored order amount has two decimals, even though 200 was typed.
        assertEquals("200.00", r.orderAmt);
        AmountTopUpOrderAct order = follow(act, AmountTopUpOrderAct.class);
        // The order screen finds its recharge through the order number passed as an extra.
        assertEquals(r.rechargeSn, order.getIntent().getStringExtra("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN"));
        assertEquals("200", text(order, R.id.tv_recharge_amount));
    }

    // ---------------------------------------------------------------- paying the top-up

    @Test
    public void offlineTopUpWithTransferProof() throws Exception {
        AmountTopUpOrderAct order = topUpOrder();
        // The order just made is the last recharge stored.
        MallState.Recharge r = server.state().recharges.get(server.state().recharges.size() - 1);
        CodePaymentAct act = open(order, R.id.btn_recharge, CodePaymentAct.class);
        // The payee details are loaded from the server, so the screen is read only once the phone
        // appears.
        AppFlow.waitFor(() -> server.state().amountConfig.payeePhone.equals(text(act, R.id.tv_service_phone)));
        assertEquals("200.00", text(act, R.id.tv_pay_amount));
        assertEquals(server.state().amountConfig.payeePhone, text(act, R.id.tv_service_phone));

        click(act, R.id.tv_copy_service_phone);
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.state().amountConfig.payeePhone, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(act, R.id.btn_pay);
        // Paying without a proof image is refused with a toast.
        assertEquals("请上传打款凭证!", ShadowToast.getTextOfLatestToast());
        // The first tap only asks for storage permission. After the grant, the second tap opens
        // the image picker.
        click(act, R.id.cv_certificate);
        assertTrue(Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(act, R.id.cv_certificate);
        Intent pick = shadowOf(act).peekNextStartedActivityForResult().intent;
        File proof = new File(act.getCacheDir(), "proof.png");
        // Writes a four-byte file whose path the picker result below returns.
        Files.write(proof.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(proof.getPath()))));
        // Once an image is chosen, its placeholder icon is hidden.
        assertEquals(View.GONE, act.findViewById(R.id.ig_certificate_icon).getVisibility());

        click(act, R.id.btn_pay);
        AppFlow.waitFor(() -> act.isFinishing());
        // Paying uploads the proof first, and the recharge records the upload's key in
        // submitImage, with orderStatus 0.
        assertTrue(server.state().uploads.containsKey(r.submitImage));
        assertEquals(0, r.orderStatus);
        CodePaymentAutoAct done = follow(act, CodePaymentAutoAct.class);
        assertEquals("充值订单提交", text(done, R.id.title));
        // The order screen closes as well once the proof is submitted.
        assertTrue(order.isFinishing());
    }

    @Test
    public void topUpByAlipayOrBankCardStaysUnpaid() throws Exception {
        // The card's phone gives the key under which the server keeps the text code entered later.
        MallState.UserBank card = card();
        card.bankPhone = "13911112222";
        AmountTopUpOrderAct order = topUpOrder();
        // The order screen's controller is the last one recorded, which is why it can be resumed
        // below.
        ActivityController<?> orderController = started.get(started.size() - 1);
        MallState.Recharge r = server.state().recharges.get(server.state().recharges.size() - 1);
        click(order, R.id.alipay);
        click(order, R.id.btn_recharge);
        AppFlow.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent opened = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Alipay leaves the app through a view intent whose data carries the order number.
        assertTrue(opened.getDataString().contains(r.rechargeSn));
        orderController.pause().resume(); // back from the payment app: the status is queried
        int before = server.answered();
        // The wait needs two answers after the resume before checking that nothing more happens.
        AppFlow.waitFor(() -> server.answered() > before + 1);
        // Advances nine seconds of looper time so any delayed status checks run. After that, no
        // screen has started and the order is still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertNull(r.payTime);

        click(order, R.id.bankPay);
        Thread.sleep(1100); // not a fast repeat tap (BaseActivity.isFastClick reads the wall clock)
        click(order, R.id.btn_recharge);
        // Tapping pay with bank card selected opens a card dialog, and the card made above is its
        // only row.
        Dialog cards = ShadowDialog.getLatestDialog();
        RecyclerView list = cards.findViewById(R.id.rv_recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        cards.findViewById(R.id.btn_confirm_choose).performClick();
        AppFlow.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayCodeAct code = follow(order, PayCodeAct.class);
        // The code screen receives the recharge's order number as orderNo.
        assertEquals(r.rechargeSn, code.getIntent().getStringExtra("orderNo"));
        type(code, R.id.ed_code, server.state().smsCodes.get(card.bankPhone));
        click(code, R.id.tv_enter);
        AppFlow.waitFor(() -> "银行卡快捷支付未完成, 订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("银行卡快捷支付未完成, 订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(r.payTime);
        // The balance is still the starting 1000.00, because the bank payment did not complete.
        assertEquals("1000.00", user.userAmt);
    }

    @Test
    public void payeeQrImageIsSavedAfterStorageIsAllowed() throws Exception {
        CodePaymentAct act = open(topUpOrder(), R.id.btn_recharge, CodePaymentAct.class);
        AppFlow.waitFor(() -> server.state().amountConfig.payeePhone.equals(text(act, R.id.tv_service_phone)));
        // Saving needs write permission, so the first tap only asks for it.
        click(act, R.id.tv_save_image);
        assertTrue(Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not call back by itself when permissions are granted, so the result is
        // delivered here with the requestCode that was asked for.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        String folder = FileUtils.getOutPathByType(1);
        String saved = act.getString(R.string.save_img_success_folder, folder);
        AppFlow.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        // The QR image is written as qrcode.png in the folder named in the toast.
        assertTrue(new File(folder, "qrcode.png").length() > 0);
    }

    // ---------------------------------------------------------------- top-up records

    @Test
    public void topUpRecordsByStatusTab() throws Exception {
        AmountTopUpAct topUp = open(meTab(), R.id.me_top_up, AmountTopUpAct.class);
        AmountTopUpRecordAct act = open(topUp, R.id.other, AmountTopUpRecordAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // The first tab lists all four records, with their statuses in the order shown.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("待审核", rowText(list, 0, R.id.tv_auth));
        assertEquals("审核拒绝", rowText(list, 1, R.id.tv_auth));
        assertEquals("审核通过", rowText(list, 2, R.id.tv_auth));
        assertEquals("500.00", rowText(list, 2, R.id.tv_amount));

        // The third and fourth tabs each filter to two records: approved ones and rejected ones.
        click(act, R.id.rl_tab_3);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("审核通过", rowText(list, 0, R.id.tv_auth));
        click(act, R.id.rl_tab_4);
        AppFlow.waitFor(() -> "审核拒绝".equals(rowText(list, 0, R.id.tv_auth)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- withdrawal

    private static final String PAYMENT_PWD = "abc12345";

    private MallState.UserBank card() {
        MallState.UserBank c = new MallState.UserBank();
        // The new card's id is the count plus one, so cards appended this way do not repeat an id.
        c.id = String.valueOf(server.state().userBanks.size() + 1);
        c.userId = user.userId;
        c.payeeName = user.userName;
        c.bankName = "招商银行";
        c.bankBranchName = "杭州分行";
        c.settleBankNo = "308331012345";
        // The last four digits, 5678, are what the screens show after the bank name.
        c.bankCardNo = "6214830012345678";
        c.bindComplete = "1";
        server.state().userBanks.add(c);
        return c;
    }

    /** The withdrawal screen as the host starts it, loaded, with a card picked through BankCardListAct. */
    private AmountWithdrawAct withdrawWithCard() throws InterruptedException {
        // The payment password is set on the server's user record, and that is where password
        // checks are made.
        user.paymentPwd = PAYMENT_PWD;
        card();
        AmountWithdrawAct act = host(AmountWithdrawAct.class);
        RecyclerView flags = act.findViewById(R.id.recyclerView);
        // The screen has loaded once its list shows two items. The amount texts below are checked
        // only after that.
        AppFlow.waitFor(() -> flags.getAdapter().getItemCount() == 2);
        assertEquals("￥1000", text(act, R.id.tv_user_amount));
        assertEquals("(手续费1%)", text(act, R.id.tv_fee));
        assertEquals("￥50", text(act, R.id.tv_min_minWithdraw_amt));
        click(act, R.id.tv_confirm_withdraw);
        // Withdrawing before a card is chosen is refused.
        assertEquals("请选择银行卡!", ShadowToast.getTextOfLatestToast());

        click(act, R.id.tv_bank);
        // The pick intent is kept so that the card list's result can be delivered back for it.
        Intent pick = shadowOf(act).peekNextStartedActivityForResult().intent;
        BankCardListAct cards = follow(act, BankCardListAct.class);
        RecyclerView cardList = cards.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> cardList.getAdapter().getItemCount() > 0 && cardList.findViewHolderForAdapterPosition(0) != null);
        cardList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.isFinishing());
        // The card list's own result code and intent go back to the withdrawal screen, as Android
        // would do on return.
        shadowOf(act).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        AppFlow.waitFor(() -> text(act, R.id.tv_bank).endsWith("(5678)"));
        assertEquals("招商银行(5678)", text(act, R.id.tv_bank));
        return act;
    }

    @Test
    public void withdrawWithPaymentPassword() throws Exception {
        AmountWithdrawAct act = withdrawWithCard();
        type(act, R.id.ed_withdraw_amt, "150");
        click(act, R.id.tv_confirm_withdraw);
        AppFlow.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        AmountWithdrawSureAct sure = follow(act, AmountWithdrawSureAct.class);
        AppFlow.waitFor(() -> text(sure, R.id.tv_bank_name).endsWith("(5678)"));
        assertEquals("￥150", text(sure, R.id.tv_withdraw_amount));
        assertEquals("1%", text(sure, R.id.tv_withdraw_fee));
        // Worked number: 150 minus the 1% fee of 1.5 leaves 148.5.
        assertEquals("￥148.5", text(sure, R.id.tv_actual_amount));
        assertEquals("招商银行(5678)", text(sure, R.id.tv_bank_name));

        click(sure, R.id.tv_confirm);
        // The keypad is a DialogFragment found by tag, and it exists only after confirm is tapped.
        AppFlow.waitFor(() -> keypad(sure) != null);
        EditText pwd = keypad(sure).getDialog().findViewById(R.id.pwd_input);
        AppFlow.typeOnKeyboard(pwd, "abc99999");
        // The IME done action submits what was typed.
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView error = keypad(sure).getDialog().findViewById(R.id.pwd_error);
        AppFlow.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("支付密码错误", error.getText().toString());
        // A wrong password changes nothing: the balance is still 1000.00.
        assertEquals("1000.00", user.userAmt);

        // a hardware Enter key: its key-down and key-up hand the password on once
        AppFlow.typeOnKeyboard(pwd, PAYMENT_PWD);
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppFlow.waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        AppFlow.settle(server);
        // No 该提现已确认 toast means the single Enter press submitted the withdrawal once.
        assertFalse(ShadowToast.showedToast("该提现已确认"));
        follow(sure, WithdrawSuccessAct.class);
        // The full 150 leaves the balance (1000 to 850), and a type-3 bill of 150.00 records it as
        // tradeType "2".
        assertEquals("850.00", user.userAmt);
        MallState.Bill bill = bills(3).get(0);
        assertEquals("余额提现", bill.title);
        assertEquals("150.00", bill.tradeAmt);
        assertEquals("2", bill.tradeType);
        // The withdrawal screen also closes after success.
        assertTrue(act.isFinishing());
    }

    @Test
    public void withdrawAmountChecks() throws Exception {
        AmountWithdrawAct act = withdrawWithCard();
        click(act, R.id.tv_confirm_withdraw);
        // Both an empty field and a lone dot are refused as incorrect amounts.
        assertEquals("提现金额不正确!", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_withdraw_amt, ".");
        click(act, R.id.tv_confirm_withdraw);
        assertEquals("提现金额不正确!", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_withdraw_amt, "1000.5");
        click(act, R.id.tv_confirm_withdraw);
        // 1000.5 is more than the 1000 balance.
        assertEquals("提现金额超标啦!", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_withdraw_amt, "120");
        click(act, R.id.tv_confirm_withdraw);
        // The multiple-of-50 toast arrives later than the others, so it is waited for. 120 gets it
        // and 150 passes.
        AppFlow.waitFor(() -> "提现金额须为50或其倍数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现金额须为50或其倍数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        // None of the refused amounts started a screen or stored a withdrawal.
        assertTrue(server.state().withdraws.isEmpty());
    }

    private static DialogFragment keypad(FragmentActivity act) {
        // Returns null while the keypad is not showing.
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
    }

    // ---------------------------------------------------------------- exchange

    @Test
    public void exchangeBalanceIntoContributionValue() throws Exception {
        user.paymentPwd = PAYMENT_PWD;
        ContributeExchangeAct act = open(meTab(), R.id.me_exchange, ContributeExchangeAct.class);
        // The maximum shown equals the 1000 balance.
        AppFlow.waitFor(() -> text(act, R.id.tv_exchange_per_str).endsWith("1000"));
        assertEquals("最多可使用数量：1000", text(act, R.id.tv_exchange_per_str));
        // The all button fills in that maximum.
        click(act, R.id.tv_all);
        assertEquals("1000", text(act, R.id.ed_number));
        type(act, R.id.ed_number, "100");
        assertEquals("100", text(act, R.id.tv_exchange_number));
        click(act, R.id.tv_confirm);
        AppFlow.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        ContributeExchangeSureAct sure = follow(act, ContributeExchangeSureAct.class);
        // Worked number: a 5% fee on 100 is 5.00, leaving 95.00 to exchange.
        AppFlow.waitFor(() -> "5.00".equals(text(sure, R.id.tv_service_fee)));
        assertEquals("100.00", text(sure, R.id.tv_before_amt));
        assertEquals("95.00", text(sure, R.id.tv_exchange_per));
        assertEquals("5.00", text(sure, R.id.tv_service_fee));

        confirmExchange(sure, "abc99999");
        AppFlow.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password changes nothing: the balance is still 1000.00.
        assertEquals("1000.00", user.userAmt);
        confirmExchange(sure, PAYMENT_PWD);
        AppFlow.waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        ContributeExchangeSuccessAct done = follow(sure, ContributeExchangeSuccessAct.class);
        assertEquals("兑换成功", text(done, R.id.tv_success_msg));
        assertTrue(act.isFinishing());
        // The balance drops by the full 100. contributeAmt is the starting value plus the 95.00
        // credited, which is also the type-1 bill's amount.
        assertEquals("900.00", user.userAmt);
        assertEquals("215.00", user.contributeAmt);
        assertEquals("兑换贡献值", bills(3).get(0).title);
        assertEquals("95.00", bills(1).get(0).tradeAmt);
    }

    private static void confirmExchange(ContributeExchangeSureAct sure, String pwd) throws InterruptedException {
        Thread.sleep(1100); // not a fast repeat tap (BaseActivity.isFastClick reads the wall clock)
        // The dialog is captured before the tap, so the wait matches only a new PasswordDialog and
        // not the one from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        click(sure, R.id.btn_sure);
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppFlow.typeOnKeyboard(dialog.findViewById(R.id.ed_password), pwd);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Runs the queued work from the confirm tap before the caller checks its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exchangeAmountChecks() throws Exception {
        ContributeExchangeAct act = open(meTab(), R.id.me_exchange, ContributeExchangeAct.class);
        AppFlow.waitFor(() -> text(act, R.id.tv_exchange_per_str).endsWith("1000"));
        click(act, R.id.tv_confirm);
        assertEquals("请输入置换数量", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_number, "0");
        click(act, R.id.tv_confirm);
        assertEquals("请输入置换数量", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_number, "10000000000");
        click(act, R.id.tv_confirm);
        // Empty, 0 and 10000000000 all get the same toast as no input.
        assertEquals("请输入置换数量", ShadowToast.getTextOfLatestToast());
        type(act, R.id.ed_number, "1001");
        click(act, R.id.tv_confirm);
        // Only 1001, just over the 1000 maximum, gets the too-large toast.
        assertEquals("置换数量过大!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        // No refused amount started a screen or stored an exchange.
        assertTrue(server.state().exchanges.isEmpty());
    }
}
