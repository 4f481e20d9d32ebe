package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.me.AccountManagementAct;
import com.rennoren.jct.me.account.AmountWithdrawAct;
import com.rennoren.jct.me.bank.BankCardListAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private MallServer server;
    private MallState.User user;
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = MallServer.start();
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
    }

    @After
    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** A card of the user, stored on the server as a bound card. */
    private MallState.UserBank card(String bankName, String bankCardNo) {
        MallState.UserBank c = new MallState.UserBank();
        c.id = String.valueOf(server.state().userBanks.size() + 1);
        c.userId = user.userId;
        c.bankName = bankName;
        c.bankCardNo = bankCardNo;
        c.bindComplete = "1";
        server.state().userBanks.add(c);
        return c;
    }

    private static RecyclerView list(Activity act) {
        return act.findViewById(R.id.recyclerView);
    }

    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Me tab, 账户管理, then its bank card row (which the code keeps hidden) to the card list. */
    private BankCardListAct openCardList() throws Exception {
        main = AppFlow.startMain();
        MainActivity act = main.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ig_close).performClick();
        act.findViewById(R.id.f4).performClick();
        AppFlow.waitFor(() -> act.findViewById(R.id.ll_tool_5) != null);
        act.findViewById(R.id.ll_tool_5).performClick();
        AccountManagementAct account = AppFlow.follow(AccountManagementAct.class, shadowOf(act).getNextStartedActivity()).get();
        account.findViewById(R.id.item1).performClick();
        return AppFlow.follow(BankCardListAct.class, shadowOf(account).getNextStartedActivity()).get();
    }

    @Test
    public void cardListShowsTheUsersCardsPageByPage() throws Exception {
        for (int i = 0; i < 21; i++) {
            card(i == 20 ? "招商银行" : "中国银行", "62148300000000" + (10 + i));
        }
        BankCardListAct act = openCardList();
        RecyclerView list = list(act);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("中国银行", text(list, 0, R.id.tv_bank_name));
        assertEquals("6214830000000010", text(list, 0, R.id.tv_bank_card_no));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) act.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("招商银行", text(list, 20, R.id.tv_bank_name));
    }

    @Test
    public void withdrawPicksACardFromTheList() throws Exception {
        card("中国银行", "6214830000000010");
        MallState.UserBank picked = card("招商银行", "6225880000001234");
        AmountWithdrawAct withdraw = Robolectric.buildActivity(AmountWithdrawAct.class).setup().get();
        withdraw.findViewById(R.id.tv_bank).performClick();
        Intent started = shadowOf(withdraw).getNextStartedActivity();
        BankCardListAct act = AppFlow.follow(BankCardListAct.class, started).get();
        RecyclerView list = list(act);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
        text(list, 1, R.id.tv_bank_name);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(act.isFinishing());
        assertEquals(231, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(picked.id, result.getStringExtra("INTENT_EXTRA_BANK_CARD_ID"));
        shadowOf(withdraw).receiveResult(started, 231, result);
        TextView tvBank = withdraw.findViewById(R.id.tv_bank);
        AppFlow.waitFor(() -> tvBank.getText().length() > 0);
        assertEquals("招商银行(1234)", tvBank.getText().toString());
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
