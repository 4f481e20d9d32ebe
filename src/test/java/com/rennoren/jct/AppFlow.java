package com.rennoren.jct;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.dialog.MessageHintDialog;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.util.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app's start for tests: consent stored, splash, MainActivity; a stored session; waiting for the server. */
final class AppFlow {

    private AppFlow() {
    }

    /**
     * Starts the server stand-in, with taps enabled as on a device: ButterKnife lets the next tap through
     * from a main-looper post, which the host drops when an earlier test ended right after a tap.
     */
    static MallServer startServer() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return MallServer.start();
    }

    /** Lets the main looper run while the server and the app's I/O threads answer (at most 10 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the app with consent stored, lets the splash count down, sets up the MainActivity it starts. */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        SPUtils.getInstance().put("SP_OPEN_APP_ONE", "1");
        SplashAct splash = SplashActTest.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        RecyclerView list = main.get().findViewById(R.id.recyclerView_mall);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageHintDialog
                && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** A session as login leaves it (InviteCodeAct): token and user id stored, API rebuilt with the token. */
    static MallState.User storeSession(MallState state, MallState.User user) {
        SPUtils.getInstance().put("authorization", state.openSession(user.account));
        SPUtils.getInstance().put("USER_ID", user.userId);
        BaseApplication.refreshApi();
        return user;
    }

    /** Sets up the activity that a screen started with this intent, as Android would. */
    static <T extends android.app.Activity> ActivityController<T> follow(Class<T> type, Intent started) {
        return Robolectric.buildActivity(type, started).setup();
    }
}
