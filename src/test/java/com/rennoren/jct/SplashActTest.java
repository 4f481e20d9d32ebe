package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.rennoren.jct.dialog.AgreementDialog;
import com.rennoren.jct.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    /** Launches SplashAct from the launcher intent, as Android does. */
    static SplashAct launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildInfo.applicationId);
        assertNotNull(launch);
        return Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    static void assertStartedMain(SplashAct act) {
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void launcherStartsSplashWithAgreementDialog() {
        SplashAct act = launch();
        assertNotNull(act.findViewById(R.id.tv_skip));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptingStoresConsentAndOpensMainAfterCountdown() {
        SplashAct act = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter).performClick();
        assertEquals("1", SPUtils.getInstance().getString("SP_OPEN_APP_ONE"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertStartedMain(act);
    }

    @Test
    public void decliningClosesTheApp() {
        SplashAct act = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancer).performClick();
        assertTrue(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("SP_OPEN_APP_ONE"));
    }

    @Test
    public void secondStartWithConsentShowsNoDialog() {
        SPUtils.getInstance().put("SP_OPEN_APP_ONE", "1");
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void skipGoesToMainAtOnce() {
        SPUtils.getInstance().put("SP_OPEN_APP_ONE", "1");
        SplashAct act = launch();
        act.findViewById(R.id.tv_skip).performClick();
        // let the looper re-enable ButterKnife's clicks (one static switch for all views and tests)
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedMain(act);
    }
}
