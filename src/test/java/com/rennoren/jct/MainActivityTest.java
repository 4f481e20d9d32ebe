/*
 * Robolectric tests of MainActivity against a local stub mall server: which bottom tab opens
 * first, the first goods page and notice dialog, how the store and me tabs react to a missing
 * session or missing location permission, and how the back key exits. Each test starts its own
 * server; stop hands both the activity controller and the server to AppFlow.finish.
 */
package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.closeNotice;
import static com.rennoren.jct.AppFlow.waitForUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MallServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void stop() {
        AppFlow.finish(main, server);
    }

    private MainActivity startMain() throws InterruptedException {
        main = AppFlow.startMain();
        return main.get();
    }

    private int selectedTab() {
        // Returns the menu id of the selected bottom tab: f2 is the mall tab, f3 the store tab and
        // f4 the me tab.
        return ((BottomNavigationView) main.get().findViewById(R.id.pager_bottom_tab)).getSelectedItemId();
    }

    private Fragment tabFragment(String tag) {
        // Tab fragments are tagged "0", "1" and "2" for the mall, store and me tabs.
        return main.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    private MallState.User storeSession() {
        // Stores a session for the first seeded user before the activity starts.
        return AppFlow.storeSession(server.state(), server.state().users.get(0));
    }

    @Test
    public void opensOnMallTabWithServerGoodsAndFirstNotice() throws Exception {
        MainActivity act = startMain();
        assertEquals(R.id.f2, selectedTab());
        assertTrue(tabFragment("0").isVisible());
        RecyclerView list = act.findViewById(R.id.recyclerView_mall);
        // The mall list shows one page of at most 20 goods, in the server's order.
        assertEquals(Math.min(20, server.state().goods.size()), list.getAdapter().getItemCount());
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name);
        assertEquals(server.state().goods.get(0).goodsName, firstName.getText().toString());
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Notice content is HTML, so it is compared as the plain text Html.fromHtml renders.
        assertEquals(Html.fromHtml(server.state().notices.get(0).content).toString(), notice.getText().toString());
    }

    @Test
    public void storeAndMeTabsLoggedOutOpenLogin() throws Exception {
        MainActivity act = startMain();
        closeNotice();
        // Logged out, both tabs start LoginAct with login type 1, and the selection stays on the
        // mall tab.
        for (int tab : new int[] {R.id.f3, R.id.f4}) {
            act.findViewById(tab).performClick();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("INTENT_EXTRA_LOGIN_TYPE", 0));
            assertEquals(R.id.f2, selectedTab());
        }
    }

    @Test
    public void meTabWithSessionShowsTheUser() throws Exception {
        MallState.User user = storeSession();
        MainActivity act = startMain();
        closeNotice();
        act.findViewById(R.id.f4).performClick();
        waitForUser(act, user);
        assertEquals(R.id.f4, selectedTab());
        assertTrue(tabFragment("2").isVisible());
        assertEquals(user.userName, ((TextView) act.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void storeTabWithSessionAsksLocationThenSwitches() throws Exception {
        storeSession();
        MainActivity act = startMain();
        closeNotice();
        act.findViewById(R.id.f3).performClick();
        // Even with a session, the first store tap only asks for fine location and leaves the mall
        // tab selected.
        assertTrue(Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(R.id.f2, selectedTab());
        // Once MainActivity.permissions are granted, a second tap switches; idling the main looper
        // lets that switch run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        act.findViewById(R.id.f3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.f3, selectedTab());
        assertTrue(tabFragment("1").isVisible());
    }

    @Test
    @SuppressWarnings("removal")
    public void backKeyShowsExitDialogAndConfirmFinishes() throws Exception {
        MainActivity act = startMain();
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定退出?", dialog.getContentView().getText().toString());
        // the confirm button also ends the process (System.exit): refuse that for the test JVM
        SecurityManager previous = System.getSecurityManager();
        // The empty checkPermission lets this manager be installed and lets all other checks pass;
        // only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            fail("confirm did not exit");
        } catch (SecurityException e) {
            // The exit status the confirm button asks for is 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is finished before the exit call is reached.
        assertTrue(act.isFinishing());
    }
}
