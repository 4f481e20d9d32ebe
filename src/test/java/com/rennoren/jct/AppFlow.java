package com.rennoren.jct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * The app's start for tests: consent stored, splash, MainActivity; a stored session; waiting for the server.
 * Also the steps a person takes that the test classes share: reading and typing texts, taps, list rows.
 */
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

    /** Lets the main looper run while the server and the app's I/O threads answer (at most 30 s, for a slow machine). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the main looper run until the app's calls have all been answered (none new for a quarter second). */
    static void settle(MallServer server) throws InterruptedException {
        for (int i = 0, seen = -1; i < 120 && seen != server.answered(); i++) {
            seen = server.answered();
            for (int j = 0; j < 10; j++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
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
    static <T extends Activity> ActivityController<T> follow(Class<T> type, Intent started) {
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Sets up the activity that the screen starts next (waiting for the server's answer), checking it is of that type. */
    static <T extends Activity> ActivityController<T> followNext(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return follow(type, next);
    }

    /** Sets up the screen that a tap on the caller's view starts. */
    static <T extends Activity> T open(Class<T> type, Activity caller, int viewId) {
        click(caller.findViewById(viewId));
        return follow(type, shadowOf(caller).getNextStartedActivity()).get();
    }

    /** Hands a picker's result back to the screen that started it. */
    static void back(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Closes the notice dialog the mall tab shows at the start (no looper run after the tap). */
    static void closeNotice() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ig_close).performClick();
    }

    /** Waits until the me tab shows the user's name. */
    static void waitForUser(Activity act, MallState.User user) throws InterruptedException {
        waitFor(() -> act.findViewById(R.id.tv_user_name) != null
                && user.userName.equals(text(act, R.id.tv_user_name)));
    }

    /** From the started app: the notice closed, the looper run, the me tab tapped, its user's name shown. */
    static void openMeTab(MainActivity act, MallState.User user) throws InterruptedException {
        closeNotice();
        shadowOf(Looper.getMainLooper()).idle();
        click(act, R.id.f4);
        waitForUser(act, user);
    }

    /** Ends a test: the main activity (if started) destroyed, the server stopped. */
    static void finish(ActivityController<MainActivity> main, MallServer server) {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** {@link #click(View)} on the activity's view. */
    static void click(Activity act, int id) {
        click(act.findViewById(id));
    }

    /** A tap, then a second passes on the main looper (ButterKnife and the save buttons drop quicker taps). */
    static void tapAndWaitASecond(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The text of the activity's TextView. */
    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The text of the TextView under the root view. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the value into the activity's EditText. */
    static void type(Activity act, int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    /** Types the value into the field as a keyboard does: through its input connection, so its input type applies. */
    static void typeOnKeyboard(EditText field, String value) {
        field.onCreateInputConnection(new EditorInfo()).commitText(value, 1);
    }

    /** The screen's list (R.id.recyclerView). */
    static RecyclerView list(Activity act) {
        return act.findViewById(R.id.recyclerView);
    }

    /** The row at this position, the list first measured and laid out on a 1080 x 1920 screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
