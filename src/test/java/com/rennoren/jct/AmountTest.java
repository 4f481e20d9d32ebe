package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.me.account.AmountParticularsAct;
import com.rennoren.jct.me.account.AmountTopUpAct;
import com.rennoren.jct.me.account.AmountTopUpOrderAct;
import com.rennoren.jct.me.account.AmountTopUpRecordAct;
import com.rennoren.jct.me.account.UserAccountAmountAct;
import com.rennoren.jct.me.account.UserAmountAct;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmountTest {

    private MallServer server;
    private MallState.User user;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MallServer.start();
        user = AppFlow.storeSession(server.state(), server.state().users.get(0));
    }

    @After
    public void stop() {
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
        ShadowDialog.getLatestDialog().findViewById(R.id.ig_close).performClick();
        act.findViewById(R.id.f4).performClick();
        AppFlow.waitFor(() -> act.findViewById(R.id.tv_user_name) != null
                && user.userName.equals(text(act, R.id.tv_user_name)));
        return act;
    }

    /** Clicks the view and sets up the activity of the given type that the click started. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(from, type);
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = AppFlow.follow(type, next);
        started.add(c);
        return c.get();
    }

    private <T extends Activity> T host(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(c);
        return c.get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void type(Activity act, int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    private List<MallState.Bill> bills(int... amtTypes) {
        List<MallState.Bill> list = new ArrayList<>();
        for (MallState.Bill b : server.state().bills) {
            for (int t : amtTypes) {
                if (b.userId.equals(user.userId) && b.amtType == t) {
                    list.add(0, b);
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- job 1: bills and accounts

    @Test
    public void incomeDetailsByTabPageByPage() throws Exception {
        AmountParticularsAct act = open(meTab(), R.id.rl_me_particulars, AmountParticularsAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        List<MallState.Bill> all = bills(3);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(all.get(0).title, rowText(list, 0, R.id.tv_title));
        assertEquals("+" + all.get(0).tradeAmt, rowText(list, 0, R.id.tv_trade_amt));

        list.smoothScrollToPosition(20);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == all.size() + 1);
        assertEquals(all.size() + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(all.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all.get(all.size() - 1).createTime, rowText(list, all.size() - 1, R.id.tv_time));

        act.findViewById(R.id.tv_expend).performClick();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() < 10);
        int expenses = 0;
        for (MallState.Bill b : all) {
            expenses += "2".equals(b.tradeType) ? 1 : 0;
        }
        assertEquals(expenses + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rowText(list, 0, R.id.tv_trade_amt).startsWith("-"));
        assertTrue(rowText(list, 1, R.id.tv_trade_amt).startsWith("-"));
    }

    @Test
    public void contributionAndCharityAccounts() throws Exception {
        UserAccountAmountAct contribute = open(meTab(), R.id.rl_me_contribute, UserAccountAmountAct.class);
        RecyclerView list = contribute.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 4 && text(contribute, R.id.tv_contribute_amt).length() > 0);
        assertEquals("贡献值", text(contribute, R.id.title));
        assertEquals(user.contributeAmt, text(contribute, R.id.tv_contribute_amt));
        assertEquals(user.lockContributeAmt, text(contribute, R.id.tv_lock_contribute_amt));
        assertEquals("(基金)", rowText(list, 0, R.id.tv_title_msg));
        assertEquals("(锁仓)", rowText(list, 1, R.id.tv_title_msg));
        assertEquals("(可用)", rowText(list, 2, R.id.tv_title_msg));

        UserAmountAct points = host(UserAmountAct.class);
        AppFlow.waitFor(() -> text(points, R.id.tv_contribute).length() > 0);
        assertEquals(user.totalContributeAmt, text(points, R.id.tv_contribute));
        UserAccountAmountAct charity = open(points, R.id.rl_integral_benefit, UserAccountAmountAct.class);
        RecyclerView charityList = charity.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> charityList.getAdapter().getItemCount() == 2);
        assertEquals("公益积分", text(charity, R.id.title));
        assertEquals(bills(9).get(0).title, rowText(charityList, 0, R.id.tv_title));
        assertEquals(View.GONE, charity.findViewById(R.id.ll_contribute).getVisibility());
    }

    // ---------------------------------------------------------------- job 2: top-up order

    @Test
    public void topUpMakesRechargeOrder() throws Exception {
        AmountTopUpAct act = open(meTab(), R.id.me_top_up, AmountTopUpAct.class);
        act.findViewById(R.id.btn_recharge).performClick();
        assertEquals("请输入充值数额！", ShadowToast.getTextOfLatestToast());
        int before = server.state().recharges.size();
        type(act, R.id.ed_amount, "150");
        act.findViewById(R.id.btn_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(act).getNextStartedActivity());

        type(act, R.id.ed_amount, "200");
        act.findViewById(R.id.btn_recharge).performClick();
        AppFlow.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(before + 1, server.state().recharges.size());
        MallState.Recharge r = server.state().recharges.get(before);
        assertEquals("200.00", r.orderAmt);
        AmountTopUpOrderAct order = follow(act, AmountTopUpOrderAct.class);
        assertEquals(r.rechargeSn, order.getIntent().getStringExtra("INTENT_EXTRA_PAY_TOP_UP_ORDER_SN"));
        assertEquals("200", text(order, R.id.tv_recharge_amount));
    }

    // ---------------------------------------------------------------- job 4: top-up records

    @Test
    public void topUpRecordsByStatusTab() throws Exception {
        AmountTopUpAct topUp = open(meTab(), R.id.me_top_up, AmountTopUpAct.class);
        AmountTopUpRecordAct act = open(topUp, R.id.other, AmountTopUpRecordAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("待审核", rowText(list, 0, R.id.tv_auth));
        assertEquals("审核拒绝", rowText(list, 1, R.id.tv_auth));
        assertEquals("审核通过", rowText(list, 2, R.id.tv_auth));
        assertEquals("500.00", rowText(list, 2, R.id.tv_amount));

        act.findViewById(R.id.rl_tab_3).performClick();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("审核通过", rowText(list, 0, R.id.tv_auth));
        act.findViewById(R.id.rl_tab_4).performClick();
        AppFlow.waitFor(() -> "审核拒绝".equals(rowText(list, 0, R.id.tv_auth)));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
