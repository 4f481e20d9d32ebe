package com.rennoren.jct.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoren.jct.R;
import com.rennoren.jct.dialog.AgreementDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the host's part of starting the app under Robolectric, and no more.
 * It starts the server stand-in ({@link MallServer}) on 127.0.0.1, launches the manifest's launcher
 * activity from the launcher intent, runs the main looper (the splash countdown included), starts
 * each activity the app asks for as Android would, and leaves screenshots of the foreground
 * activity and any dialog in target/start/, printing the foreground activity and its texts. The
 * one thing it does for the user: it accepts the first-launch agreement dialog, and says so.
 * Not a test (the name keeps Surefire away). Run from the project directory:
 * mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Simulated time the runner lets pass after the agreement: the 4 s splash countdown and the first screens. */
    private static final long RUN_MILLIS = 8000;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final File dir = new File("target/start");
    /** The app's activities, the foreground one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private MallServer server;
    private int shots;

    @Test
    public void start() throws Exception {
        server = MallServer.start();
        say("server stand-in on 127.0.0.1:" + server.port() + ", the app reaches it through the JVM proxy setting"
                + " http.proxyHost=127.0.0.1 http.proxyPort=" + server.port());
        try {
            app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            say("launcher intent: " + launch);
            launch(launch);
            run(500);
            report();

            for (Dialog dialog : showingDialogs()) {
                if (dialog instanceof AgreementDialog) {
                    View enter = dialog.findViewById(R.id.enter);
                    say("accepting the agreement dialog as a user would: tapping "
                            + (enter instanceof TextView ? "\"" + ((TextView) enter).getText() + "\"" : "R.id.enter"));
                    enter.performClick();
                }
            }
            run(RUN_MILLIS);
            settle();
            report();
        } finally {
            server.stop();
        }
    }

    /** Lets simulated time pass on the main looper in 100 ms steps, giving the server, OkHttp and Glide threads real time to answer. */
    private void run(long millis) throws Exception {
        for (long t = 0; t < millis && !stack.isEmpty(); t += 100) {
            step();
        }
    }

    /** Goes on until the server has had no request for a second of real time (at most 10 s). */
    private void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 20 && !stack.isEmpty(); i++) {
            int before = server.answered();
            step();
            quiet = server.answered() == before ? quiet + 1 : 0;
        }
    }

    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            launch(next);
        } else if (stack.get(stack.size() - 1).get().isFinishing()) {
            // finished with nothing started: back to the activity below, or the app has closed
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            say(top.get().getClass().getName() + " finished");
            if (stack.isEmpty()) {
                say("the app has closed");
            } else {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /** What Android does on startActivity: pause the current activity, create and show the new one, stop (and destroy if finishing) the old one. */
    private void launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            say("the app asked for " + intent + ": no activity of this app handles it, nothing started");
            return;
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        say("started " + cls.getName());
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
                stack.remove(previous);
            }
        }
    }

    private List<Dialog> showingDialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                list.add(dialog);
            }
        }
        return list;
    }

    /** Screenshots and texts of the foreground activity and every showing dialog. */
    private void report() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = stack.get(stack.size() - 1).get();
        String name = activity.getClass().getSimpleName();
        say("foreground activity: " + activity.getClass().getName()
                + " -> " + capture(activity.getWindow().getDecorView(), name));
        printTexts(activity.getWindow().getDecorView());
        int n = 0;
        for (Dialog dialog : showingDialogs()) {
            View decor = dialog.getWindow().getDecorView();
            say("dialog: " + dialog.getClass().getName() + " -> " + capture(decor, name + "-dialog-" + (++n)));
            printTexts(decor);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            say("latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private File capture(View decor, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (decor.getWidth() == 0) { // e.g. a dialog window: lay it out ourselves
            int w = View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST);
            int h = View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST);
            decor.measure(w, h);
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(dir, String.format("%02d-%s.png", ++shots, name));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** Texts of the shown views (a hint where a field is empty), marked when they lie outside the window. */
    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (text.isEmpty() && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                System.out.println("    " + idName(view) + text.replace('\n', ' ')
                        + (view.getGlobalVisibleRect(new Rect()) ? "" : "   (outside the window)"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId()) + ": ";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
