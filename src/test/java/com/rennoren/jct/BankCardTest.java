/*
 * Robolectric tests that drive the bank card screens against the stub mall server and check both
 * what the screens show and what the server has stored. Each test starts the server and stores a
 * session for the server's first user, then seeds cards or branches straight into the server's
 * state. It then walks the screens through AppFlow's taps, and through this class's row, search
 * and picker helpers. The card list, the add and edit screen with its bank, area and branch
 * pickers, the SMS binding step, deletion and the withdraw screen's card pick are all covered. The
 * main field stays null unless openCardList started MainActivity, and the teardown relies on that.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.back;
import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.list;
import static com.rennoren.jct.AppFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.me.AccountManagementAct;
import com.rennoren.jct.me.account.AmountWithdrawAct;
import com.rennoren.jct.me.bank.AddBankCard;
import com.rennoren.jct.me.bank.BankBinDingCodeAct;
import com.rennoren.jct.me.bank.BankBinDingSuccessAct;
import com.rennoren.jct.me.bank.BankBranchAct;
import com.rennoren.jct.me.bank.BankCardListAct;
import com.rennoren.jct.me.bank.BankListAct;
import com.rennoren.jct.me.bank.BranchListAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Started fresh for each test; its state() is the store that the seeding helpers write and the
     * assertions read back.
     */
    private MallServer server;
    private MallState.User user;
    /**
     * Left null by tests that build their screen directly (withdraw, SMS code), so AppFlow.finish
     * skips destroying it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        // Must come before storeSession, which opens its session on this server's state; it also
        // re-enables ButterKnife taps.
        server = AppFlow.startServer();
        // Every card seeded by card() takes this user's id, so the list screens show it as the
        // signed-in user's card.
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
    }

    @After
    public void stop() {
        // Runs after failing tests too; main may still be null here.
        AppFlow.finish(main, server);
    }

    /** A card of the user, stored on the server as a bound card. */
    private MallState.UserBank card(String bankName, String bankCardNo) {
        MallState.UserBank c = new MallState.UserBank();
        // Ids follow the number of stored cards: the first card gets "1", and with 20 stored the
        // next gets "21".
        c.id = String.valueOf(server.state().userBanks.size() + 1);
        c.userId = user.userId;
        c.bankName = bankName;
        c.bankCardNo = bankCardNo;
        // Marked as bound; waitingCard overrides this with "0" for a card still waiting for its
        // code.
        c.bindComplete = "1";
        server.state().userBanks.add(c);
        return c;
    }

    /**
     * Helper that lays out the list before it reads a row. findViewHolderForAdapterPosition
     * returns null for rows that are not laid out. So the list is measured unconstrained and laid
     * out 20000 pixels tall, enough for far rows such as position 20 of 21.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Me tab, 账户管理, then its bank card row (which the code keeps hidden) to the card list. */
    private ActivityController<BankCardListAct> openCardList() throws Exception {
        // Stores consent, runs the splash and waits for the notice dialog and the mall list before
        // returning.
        main = AppFlow.startMain();
        MainActivity act = main.get();
        // The notice dialog is closed before the me tab is tapped, as AppFlow.openMeTab also does.
        closeNotice();
        click(act.findViewById(R.id.f4));
        // The me tab's views exist only once the tab is shown, so the wait polls until the view is
        // no longer null.
        AppFlow.waitFor(() -> act.findViewById(R.id.ll_tool_5) != null);
        click(act.findViewById(R.id.ll_tool_5));
        AccountManagementAct account = AppFlow.follow(AccountManagementAct.class, shadowOf(act).getNextStartedActivity()).get();
        click(account.findViewById(R.id.item1));
        // Returns the controller, not the activity, so tests can pause and resume it to make the
        // list load again.
        return AppFlow.follow(BankCardListAct.class, shadowOf(account).getNextStartedActivity());
    }

    /** Taps the row of the list that shows this text in the view id. */
    private static void tap(RecyclerView list, int id, String shown) {
        // Tries every adapter position in turn; text() lays the list out again for each one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shown.equals(text(list, i, id))) {
                // The holder exists here because text() has just laid out the list.
                click(list.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        // Fails the test, naming the text, when no row shows it.
        throw new AssertionError("no row " + shown);
    }

    /** Once the first rows are in, types into the picker's search box and waits for that many rows. */
    private static void search(Activity picker, String text, int rows) throws Exception {
        RecyclerView list = list(picker);
        // Waits for the first load before typing, so that the row count awaited next belongs to
        // the search rather than to the list still filling.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() > 1);
        ((EditText) picker.findViewById(R.id.ed_bank_name)).setText(text);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // waitFor simply returns after its 30 s limit, so this assertion is what fails the test
        // when the count never arrives.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** BankListAct from tv_bank_name: searches, taps the bank. */
    private static void pickBank(AddBankCard add, String search, String bankName) throws Exception {
        // open taps tv_bank_name and sets up the BankListAct that the tap started.
        BankListAct banks = open(BankListAct.class, add, R.id.tv_bank_name);
        // The search text must narrow the banks to exactly one row before it is tapped.
        search(banks, search, 1);
        tap(list(banks), R.id.tv_bank_name, bankName);
        // Passes the picker's result code and intent back to AddBankCard, which then shows the
        // bank's name.
        back(add, banks);
    }

    /** Province, then city, in BranchAresDialog. */
    private static void pickArea(BankBranchAct act, String province, String city) throws Exception {
        click(act.findViewById(R.id.ll_ares));
        // The area picker is read back as the dialog shown last.
        Dialog ares = ShadowDialog.getLatestDialog();
        RecyclerView provinces = ares.findViewById(R.id.recyclerView1);
        RecyclerView cities = ares.findViewById(R.id.recyclerView2);
        AppFlow.waitFor(() -> provinces.getAdapter().getItemCount() > 0);
        tap(provinces, R.id.title, province);
        // Cities are awaited only after a province is tapped, since that list fills for the chosen
        // province.
        AppFlow.waitFor(() -> cities.getAdapter().getItemCount() > 0);
        tap(cities, R.id.title, city);
        click(ares.findViewById(R.id.tv_certain));
        // The area line joins the two with two spaces, e.g. "浙江省  杭州市".
        assertEquals(province + "  " + city, ((TextView) act.findViewById(R.id.tv_ares)).getText().toString());
    }

    /** BankBranchAct from tv_bank_branch_name: the area, then the branch searched in BranchListAct, then confirm. */
    private static void pickBranch(AddBankCard add, String province, String city, String search, String branch) throws Exception {
        // A bank must already be picked; without one the branch tap only toasts (see
        // addCardToastsEachEmptyFieldInTurn).
        BankBranchAct act = open(BankBranchAct.class, add, R.id.tv_bank_branch_name);
        pickArea(act, province, city);
        BranchListAct branches = open(BranchListAct.class, act, R.id.ll_branch);
        search(branches, search, 1);
        tap(list(branches), R.id.tv_bank_name, branch);
        back(act, branches);
        // Confirming sets the branch screen's result, which the next line hands back to
        // AddBankCard.
        click(act.findViewById(R.id.tv_confirm));
        back(add, act);
    }

    @Test
    public void cardListShowsTheUsersCardsPageByPage() throws Exception {
        // Seeds 21 cards: i = 0 to 19 are 中国银行 with numbers ending 10 to 29, and i = 20 is 招商银行
        // ending 30.
        for (int i = 0; i < 21; i++) {
            card(i == 20 ? "招商银行" : "中国银行", "62148300000000" + (10 + i));
        }
        BankCardListAct act = openCardList().get();
        RecyclerView list = list(act);
        // The first page shows 20 rows, so the 21st card can only arrive through loading more.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("中国银行", text(list, 0, R.id.tv_bank_name));
        assertEquals("6214830000000010", text(list, 0, R.id.tv_bank_card_no));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) act.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
        // Position 20 is the 21st card, the only 招商银行 one.
        assertEquals("招商银行", text(list, 20, R.id.tv_bank_name));
    }

    @Test
    public void withdrawPicksACardFromTheList() throws Exception {
        card("中国银行", "6214830000000010");
        MallState.UserBank picked = card("招商银行", "6225880000001234");
        // Built directly, without MainActivity, so main stays null for the teardown.
        AmountWithdrawAct withdraw = Robolectric.buildActivity(AmountWithdrawAct.class).setup().get();
        click(withdraw.findViewById(R.id.tv_bank));
        Intent started = shadowOf(withdraw).getNextStartedActivity();
        BankCardListAct act = AppFlow.follow(BankCardListAct.class, started).get();
        RecyclerView list = list(act);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Called only to lay out the list so that the holder at position 1 exists for the tap; the
        // text itself is not checked.
        text(list, 1, R.id.tv_bank_name);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(act.isFinishing());
        // 231 is the result code the card list finishes with; the same code is passed back to the
        // withdraw screen below.
        assertEquals(231, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(picked.id, result.getStringExtra("INTENT_EXTRA_BANK_CARD_ID"));
        // The withdraw screen then shows the bank name with the card's last four digits:
        // "6225880000001234" gives "招商银行(1234)".
        shadowOf(withdraw).receiveResult(started, 231, result);
        TextView tvBank = withdraw.findViewById(R.id.tv_bank);
        AppFlow.waitFor(() -> tvBank.getText().length() > 0);
        assertEquals("招商银行(1234)", tvBank.getText().toString());
        // Picking a card finishes the list without starting any other screen.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void addsACardWithBankAndBranchPickers() throws Exception {
        // Kept as a controller so the list can be resumed after the card is added.
        ActivityController<BankCardListAct> cards = openCardList();
        AddBankCard add = open(AddBankCard.class, cards.get(), R.id.tv_add_bank);
        pickBank(add, "工商", "中国工商银行");
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.tv_bank_name)).getText().toString());
        pickBranch(add, "浙江省", "杭州市", "西湖", "中国工商银行杭州西湖支行");
        assertEquals("中国工商银行杭州西湖支行", ((TextView) add.findViewById(R.id.tv_bank_branch_name)).getText().toString());
        ((EditText) add.findViewById(R.id.ed_payee_name)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_bank_card_no)).setText("6222021202001234567");
        ((EditText) add.findViewById(R.id.ed_card)).setText("330106199001011234");
        ((EditText) add.findViewById(R.id.ed_bank_phone)).setText("13800000001");
        // followNext waits for the app to start the code screen after the server answers, and
        // checks its type.
        click(add.findViewById(R.id.tv_add_bank_card));
        BankBinDingCodeAct code = AppFlow.followNext(add, BankBinDingCodeAct.class).get();
        // The store held no cards before the submit, so index 0 is the new one.
        MallState.UserBank stored = server.state().userBanks.get(0);
        assertEquals(user.userId, stored.userId);
        assertEquals("张三", stored.payeeName);
        // The bank id stored is the one the stub server lists for the bank picked through the "工商"
        // search.
        assertEquals("20002", stored.bankId);
        assertEquals("中国工商银行", stored.bankName);
        assertEquals("13800000001", stored.bankPhone);
        // The card stays unbound ("0") until the SMS code is accepted.
        assertEquals("0", stored.bindComplete);
        // Only the middle four digits are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", ((TextView) code.findViewById(R.id.phone)).getText().toString());
        ((EditText) code.findViewById(R.id.ed_code)).setText(server.state().smsCodes.get("13800000001"));
        click(code.findViewById(R.id.tv_enter));
        AppFlow.waitFor(code::isFinishing);
        // The same stored object is checked again, now changed by the server's bind answer.
        assertEquals("1", stored.bindComplete);
        assertTrue(add.isFinishing());
        BankBinDingSuccessAct done = AppFlow.follow(BankBinDingSuccessAct.class, shadowOf(code).getNextStartedActivity()).get();
        assertEquals("添加成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // Pausing and resuming makes the list screen load again; the count check below depends on
        // that reload.
        cards.pause().resume();
        RecyclerView list = list(cards.get());
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("6222021202001234567", text(list, 0, R.id.tv_bank_card_no));
    }

    @Test
    public void opensACardAndDeletesIt() throws Exception {
        // Payee, phone and branch are filled in so that the edit screen has all of them to show.
        MallState.UserBank stored = card("招商银行", "6225880000001234");
        stored.payeeName = "张三";
        stored.bankPhone = "13800000001";
        stored.bankBranchName = "招商银行杭州分行营业部";
        ActivityController<BankCardListAct> cards = openCardList();
        RecyclerView list = list(cards.get());
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(list, R.id.tv_bank_name, "招商银行");
        // Tapping a row opens AddBankCard again, this time in edit mode.
        AddBankCard open = AppFlow.follow(AddBankCard.class, shadowOf(cards.get()).getNextStartedActivity()).get();
        TextView phone = open.findViewById(R.id.ed_bank_phone);
        // The fields fill only after the card's details load, so the test waits for the phone
        // text.
        AppFlow.waitFor(() -> phone.getText().length() > 0);
        assertEquals("修改银行卡", ((TextView) open.findViewById(R.id.title)).getText().toString());
        assertEquals("13800000001", phone.getText().toString());
        assertEquals("张三", ((TextView) open.findViewById(R.id.ed_payee_name)).getText().toString());
        assertEquals("招商银行杭州分行营业部", ((TextView) open.findViewById(R.id.tv_bank_branch_name)).getText().toString());
        // In edit mode the add button is hidden.
        assertEquals(View.GONE, open.findViewById(R.id.tv_add_bank_card).getVisibility());
        click(open.findViewById(R.id.other));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) confirm.findViewById(R.id.tv_title_msg)).getText().toString());
        // The right-hand button of the confirm dialog deletes the card.
        click(confirm.findViewById(R.id.tv_right_msg));
        AppFlow.waitFor(open::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().userBanks.isEmpty());
        cards.pause().resume();
        // The RecyclerView captured before the resume is still the one that shows the reloaded
        // list.
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** BankBinDingCodeAct as AddBankCard starts it, for a card waiting for its SMS code. */
    private BankBinDingCodeAct bindingCode(MallState.UserBank waiting) {
        // Extras under the keys the code screen reads, filled from the waiting card's order number
        // and phone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankBinDingCodeAct.class);
        intent.putExtra("bandingType", 1);
        intent.putExtra("orderNo", waiting.mchOrderNo);
        intent.putExtra("bankPhone", waiting.bankPhone);
        return Robolectric.buildActivity(BankBinDingCodeAct.class, intent).setup().get();
    }

    /**
     * card() first stores the card as bound; this helper then marks it unbound, with a phone and
     * an order number for the code screen.
     */
    private MallState.UserBank waitingCard() {
        MallState.UserBank waiting = card("中国工商银行", "6222021202001234567");
        waiting.bankPhone = "13800000001";
        waiting.bindComplete = "0";
        waiting.mchOrderNo = "BD1001";
        return waiting;
    }

    @Test
    public void smsCodeRefusesAnEmptyOrWrongCode() throws Exception {
        MallState.UserBank waiting = waitingCard();
        // The stub server stores the code for the phone and returns it.
        String code = server.state().sendSmsCode(waiting.bankPhone);
        BankBinDingCodeAct act = bindingCode(waiting);
        EditText edCode = act.findViewById(R.id.ed_code);
        // The code is typed and then cleared, so the field has been edited and is empty when the
        // button is tapped.
        edCode.setText("123456");
        edCode.setText("");
        // Counts the server's answers before the taps: the empty code must not reach the server,
        // and the wrong code must reach it exactly once.
        int answered = server.answered();
        click(act.findViewById(R.id.tv_enter));
        assertEquals("验证不能为空!", ShadowToast.getTextOfLatestToast());
        // Chooses a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        edCode.setText(code.equals("000000") ? "111111" : "000000");
        click(act.findViewById(R.id.tv_enter));
        // The wrong-code toast follows the server's answer, so it is waited for.
        AppFlow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(answered + 1, server.answered());
        assertEquals("0", waiting.bindComplete);
        assertTrue(!act.isFinishing());
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addCardToastsEachEmptyFieldInTurn() throws Exception {
        AddBankCard add = open(AddBankCard.class, openCardList().get(), R.id.tv_add_bank);
        // Before a bank is picked, the branch field only toasts and starts no screen.
        click(add.findViewById(R.id.tv_bank_branch_name));
        assertToast("请先选择银行");
        assertNull(shadowOf(add).getNextStartedActivity());
        // The submit checks the fields in a fixed order: bank, branch, payee name, then card
        // number, each toasting until it is filled.
        click(add.findViewById(R.id.tv_add_bank_card));
        assertToast("请选择银行!");
        pickBank(add, "建设", "中国建设银行");
        click(add.findViewById(R.id.tv_add_bank_card));
        assertToast("请选择银行支行!");
        pickBranch(add, "浙江省", "杭州市", "文三路", "中国建设银行杭州文三路支行");
        click(add.findViewById(R.id.tv_add_bank_card));
        assertToast("请填写收款人姓名!");
        ((EditText) add.findViewById(R.id.ed_payee_name)).setText("张三");
        click(add.findViewById(R.id.tv_add_bank_card));
        assertToast("请填写银行卡号!");
        // No refused submit reaches the server's store, and the screen stays open.
        assertTrue(server.state().userBanks.isEmpty());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void branchPickerAsksForTheAreaThenTheBranch() throws Exception {
        AddBankCard add = open(AddBankCard.class, openCardList().get(), R.id.tv_add_bank);
        pickBank(add, "建设", "中国建设银行");
        BankBranchAct act = open(BankBranchAct.class, add, R.id.tv_bank_branch_name);
        // The branch list stays shut until an area is chosen.
        click(act.findViewById(R.id.ll_branch));
        assertToast("请选择地区!");
        assertNull(shadowOf(act).getNextStartedActivity());
        click(act.findViewById(R.id.tv_confirm));
        assertToast("请选择地区!");
        click(act.findViewById(R.id.ll_ares));
        Dialog ares = ShadowDialog.getLatestDialog();
        RecyclerView provinces = ares.findViewById(R.id.recyclerView1);
        AppFlow.waitFor(() -> provinces.getAdapter().getItemCount() > 0);
        // The stub server offers two provinces.
        assertEquals(2, provinces.getAdapter().getItemCount());
        click(ares.findViewById(R.id.tv_certain));
        assertToast("省份不能为空!");
        tap(provinces, R.id.title, "浙江省");
        click(ares.findViewById(R.id.tv_certain));
        assertToast("城市不能为空!");
        // A missing city keeps the dialog open.
        assertTrue(ares.isShowing());
        RecyclerView cities = ares.findViewById(R.id.recyclerView2);
        AppFlow.waitFor(() -> cities.getAdapter().getItemCount() > 0);
        tap(cities, R.id.title, "杭州市");
        click(ares.findViewById(R.id.tv_certain));
        // With both a province and a city chosen, the confirm closes the dialog.
        assertTrue(!ares.isShowing());
        click(act.findViewById(R.id.tv_confirm));
        // An area alone is not enough to confirm; a branch is also needed.
        assertToast("请选择支行!");
        assertTrue(!act.isFinishing());
    }

    @Test
    public void bankAndBranchSearchesFilterByName() throws Exception {
        // Adds 20 branches, 中国工商银行杭州第1支行 to 第20支行, in 浙江省 杭州市. Together with the stub's own
        // branches, the list below shows 20 rows on its first page and 23 after loading more.
        for (int i = 1; i <= 20; i++) {
            MallState.Branch b = new MallState.Branch();
            b.bankId = String.valueOf(30000 + i);
            b.bankNo = "102";
            b.bankBranchName = "中国工商银行杭州第" + i + "支行";
            b.settleBankNo = "1023310" + (10000 + i);
            b.province = "浙江省";
            b.provinceCode = "330000";
            b.city = "杭州市";
            b.cityCode = "330100";
            server.state().branches.add(b);
        }
        AddBankCard add = open(AddBankCard.class, openCardList().get(), R.id.tv_add_bank);
        BankListAct banks = open(BankListAct.class, add, R.id.tv_bank_name);
        // "中国" matches five banks and "花旗" none, and then the empty layout shows.
        search(banks, "中国", 5);
        search(banks, "花旗", 0);
        assertEquals(View.VISIBLE, banks.findViewById(R.id.empty_layout).getVisibility());
        ((EditText) banks.findViewById(R.id.ed_bank_name)).setText("中国");
        AppFlow.waitFor(() -> list(banks).getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, banks.findViewById(R.id.empty_layout).getVisibility());
        pickBank(add, "工商", "中国工商银行");
        BankBranchAct act = open(BankBranchAct.class, add, R.id.tv_bank_branch_name);
        pickArea(act, "浙江省", "杭州市");
        BranchListAct branches = open(BranchListAct.class, act, R.id.ll_branch);
        RecyclerView list = list(branches);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) branches.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals(23, list.getAdapter().getItemCount());
        // Searching "西湖" narrows the branches to one.
        search(branches, "西湖", 1);
        assertEquals("中国工商银行杭州西湖支行", text(list, 0, R.id.tv_bank_name));
    }
}
