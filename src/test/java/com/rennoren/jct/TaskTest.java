package com.rennoren.jct;

import static com.rennoren.jct.AppFlow.click;
import static com.rennoren.jct.AppFlow.text;
import static com.rennoren.jct.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.dialog.PosterDialog;
import com.rennoren.jct.dialog.RewardDialog;
import com.rennoren.jct.dialog.ShareDialog;
import com.rennoren.jct.dialog.WechatShareDialog;
import com.rennoren.jct.me.CommercialCollegeAct;
import com.rennoren.jct.me.CommercialCollegeDetailAct;
import com.rennoren.jct.me.CommercialCollegeListAct;
import com.rennoren.jct.me.CommercialCollegeVideoDetailAct;
import com.rennoren.jct.me.MyClientListAct;
import com.rennoren.jct.me.SharePosterAct;
import com.rennoren.jct.me.task.PhoneTaskAct;
import com.rennoren.jct.me.task.PhoneTaskAddAct;
import com.rennoren.jct.me.task.QQTaskAct;
import com.rennoren.jct.me.task.QQTaskAddAct;
import com.rennoren.jct.me.task.TaskAct;
import com.rennoren.jct.stubserver.MallServer;
import com.rennoren.jct.stubserver.MallState;
import com.rennoren.jct.uiview.DiscreteRecyclerView.DiscreteRecyclerView;
import com.rennoren.jct.util.FileUtils;
import com.rennoren.jct.util.SPUtils;
import com.rennoren.jct.util.TVCUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private MallServer server;
    private MallState state;
    private MallState.User user;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = AppFlow.startServer();
        state = server.state();
        user = state.users.get(0);
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs in (as login leaves it), opens the me tab and taps the entry; returns the screen it starts. */
    private <T extends Activity> T fromMeTab(int entry, Class<T> type) throws Exception {
        AppFlow.storeSession(state, user);
        SPUtils.getInstance().put("SP_USER_INVITE_CODE", user.inviteCode);
        ActivityController<MainActivity> main = AppFlow.startMain();
        opened.add(main);
        MainActivity act = main.get();
        AppFlow.openMeTab(act, user);
        click(act.findViewById(entry));
        return next(act, type);
    }

    /** Sets up the screen the activity started, checking its type. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        ActivityController<T> c = AppFlow.followNext(from, type);
        opened.add(c);
        return c.get();
    }

    /** A screen the host starts through its manifest entry, with a session stored. */
    private <T extends Activity> T hostStart(Class<T> type, Bundle extras) {
        AppFlow.storeSession(state, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A finger drawn upwards over the view, as a person scrolls a list on. */
    private static void swipeUp(Activity act, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = Math.min(at[1] + view.getHeight(), act.getWindow().getDecorView().getHeight()) - 20;
        long down = SystemClock.uptimeMillis();
        act.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            act.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 25, 0));
        }
        act.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 250, 0));
    }

    private MallState.UploadTask upload(int id) {
        for (MallState.UploadTask u : state.uploadTasks) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- jobs from the app's start

    @Test
    public void taskHubShowsServerTasksAndBannerAndOpensTheirScreens() throws Exception {
        TaskAct task = fromMeTab(R.id.ll_tool_11, TaskAct.class);
        RecyclerView counted = task.findViewById(R.id.recyclerView);
        RecyclerView rewards = task.findViewById(R.id.recyclerView2);
        AppFlow.waitFor(() -> rewards.getAdapter().getItemCount() == 3 && rewards.findViewHolderForAdapterPosition(2) != null
                && task.findViewById(R.id.cardView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, task.findViewById(R.id.cardView).getVisibility());
        assertEquals(1, counted.getAdapter().getItemCount());
        assertEquals("锁仓释放任务/总任务数量", text(row(counted, 0), R.id.taskName));
        assertEquals("0/30", text(row(counted, 0), R.id.tv_task_number));
        // one of the user's QQ submissions is found 正常
        assertEquals("提交QQ账号(1/5)", text(row(rewards, 1), R.id.taskName));
        assertEquals("提交的QQ账号审核通过可得3.00~5.00元奖励", text(row(rewards, 1), R.id.tv_task_number));
        Class<?>[] screens = {SharePosterAct.class, QQTaskAct.class, PhoneTaskAct.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(rewards, i).findViewById(R.id.jobBtn));
            assertEquals(screens[i].getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void qqTaskListsSubmissionsCopiesLinkAddsAndResubmitsRejected() throws Exception {
        TaskAct task = fromMeTab(R.id.ll_tool_11, TaskAct.class);
        RecyclerView rewards = task.findViewById(R.id.recyclerView2);
        AppFlow.waitFor(() -> rewards.findViewHolderForAdapterPosition(1) != null);
        click(row(rewards, 1).findViewById(R.id.jobBtn));
        QQTaskAct qq = next(task, QQTaskAct.class);
        RecyclerView list = qq.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && qq.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10086002", text(row(list, 0), R.id.tv_name));
        assertEquals("异常", text(row(list, 0), R.id.tv_status));
        assertEquals("10086001", text(row(list, 1), R.id.tv_name));
        assertEquals("正常", text(row(list, 1), R.id.tv_status));
        assertEquals(View.VISIBLE, qq.findViewById(R.id.tv_confirm).getVisibility());

        click(qq.findViewById(R.id.tv_copy_url));
        assertEquals("https://gamesafe.qq.com/article/909.shtm", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // a new submission
        click(qq.findViewById(R.id.tv_confirm));
        QQTaskAddAct add = next(qq, QQTaskAddAct.class);
        assertEquals("提交资料", text(add.getWindow().getDecorView(), R.id.title));
        type(add, R.id.tv_account, "10086003");
        type(add, R.id.tv_pwd, "pwd003");
        type(add, R.id.tv_name, "张三");
        type(add, R.id.tv_card, "330106199001011234");
        click(add.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        MallState.UploadTask added = upload(5);
        assertEquals("10086003", added.qq);
        assertEquals(10, added.taskId);
        assertEquals(0, added.auditStatus);

        // the rejected one, opened with its remark and resubmitted
        click(row(list, 0));
        QQTaskAddAct redo = next(qq, QQTaskAddAct.class);
        assertEquals("资料异常", text(redo.getWindow().getDecorView(), R.id.title));
        assertEquals("QQ密码错误, 请核对后重新提交", text(redo.getWindow().getDecorView(), R.id.tv_remark));
        type(redo, R.id.tv_account, "10086002");
        type(redo, R.id.tv_pwd, "right-pwd");
        type(redo, R.id.tv_name, "张三");
        type(redo, R.id.tv_card, "330106199001011234");
        click(redo.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(redo::isFinishing);
        assertEquals("right-pwd", upload(2).qqPassword);
        assertEquals(0, upload(2).auditStatus);
        assertEquals(5, state.uploadTasks.size());
    }

    @Test
    public void phoneTaskListsSubmissionsAndResubmitsRejectedNumber() throws Exception {
        TaskAct task = fromMeTab(R.id.ll_tool_11, TaskAct.class);
        RecyclerView rewards = task.findViewById(R.id.recyclerView2);
        AppFlow.waitFor(() -> rewards.findViewHolderForAdapterPosition(2) != null);
        click(row(rewards, 2).findViewById(R.id.jobBtn));
        PhoneTaskAct phone = next(task, PhoneTaskAct.class);
        RecyclerView list = phone.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("13900000012", text(row(list, 0), R.id.tv_name));
        assertEquals("审核中", text(row(list, 0), R.id.tv_status));
        assertEquals("13900000011", text(row(list, 1), R.id.tv_name));
        assertEquals("异常", text(row(list, 1), R.id.tv_status));

        click(row(list, 1));
        PhoneTaskAddAct redo = next(phone, PhoneTaskAddAct.class);
        assertEquals("手机号码已停机, 请更换后重新提交", text(redo.getWindow().getDecorView(), R.id.tv_remark));
        type(redo, R.id.tv_account, "13900000013");
        click(redo.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(redo::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000013", upload(3).phone);
        assertEquals(0, upload(3).auditStatus);
    }

    @Test
    public void myTeamShowsCountsAndMembersPageByPage() throws Exception {
        // the user's team: 21 direct invitees, the first of whom invited one more
        state.users.subList(1, state.users.size()).clear();
        for (int i = 0; i < 21; i++) {
            MallState.User u = new MallState.User();
            u.userId = "2" + String.format("%04d", i);
            u.account = "1370000" + String.format("%04d", i);
            u.userName = "成员" + i;
            u.inviteCode = "B" + u.userId;
            u.registerCode = user.inviteCode;
            state.users.add(u);
        }
        MallState.User indirect = new MallState.User();
        indirect.userId = "30001";
        indirect.account = "13600000001";
        indirect.registerCode = state.users.get(1).inviteCode;
        state.users.add(indirect);

        MyClientListAct act = hostStart(MyClientListAct.class, null);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> "22".equals(text(act.getWindow().getDecorView(), R.id.tv_team_cnt))
                && list.getAdapter().getItemCount() == 21);
        assertEquals("21", text(act.getWindow().getDecorView(), R.id.tv_direct_cnt));
        assertEquals("22", text(act.getWindow().getDecorView(), R.id.tv_team_cnt));
        // newest first, 20 a page, then the footer row
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("成员20", text(row(list, 0), R.id.tv_user_name));

        swipeUp(act, list);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(22, list.getAdapter().getItemCount());
        list.scrollToPosition(20);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(20) != null);
        assertEquals("成员0", text(row(list, 20), R.id.tv_user_name));
        assertEquals("1", text(row(list, 20), R.id.tv_team_cnt));
    }

    @Test
    public void invitePostersCopySaveShowAndShareForTheReward() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharePosterAct act = fromMeTab(R.id.ll_my_promotion, SharePosterAct.class);
        assertEquals(user.inviteCode, text(act.getWindow().getDecorView(), R.id.tv_invite_code));
        DiscreteRecyclerView posters = act.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> {
            View centre = posters.getDiscreteRecyclerLayoutManager().findViewByPosition(posters.getCurrentItem());
            return centre != null && ((ImageView) centre.findViewById(R.id.zxingImage)).getDrawable() != null;
        });
        View centre = posters.getDiscreteRecyclerLayoutManager().findViewByPosition(posters.getCurrentItem());
        assertNotNull(((ImageView) centre.findViewById(R.id.zxingImage)).getDrawable());

        click(act.findViewById(R.id.tv_copy_code));
        assertEquals(user.inviteCode, clipboard());

        click(centre.findViewById(R.id.layout));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof PosterDialog && poster.isShowing());
        click(poster.findViewById(R.id.layout));

        File folder = new File(FileUtils.getOutPathByType(1));
        click(act.findViewById(R.id.ll_share_image));
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.listFiles().length);

        String balance = user.userAmt;
        click(act.findViewById(R.id.ll_share_url));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WechatShareDialog && share.isShowing());
        click(share.findViewById(R.id.wecat));
        AppFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog && reward.isShowing());
        assertEquals("1.00", text(reward.getWindow().getDecorView(), R.id.rewardNumber));
        assertEquals(1, state.taskRewards.size());
        assertEquals(7, state.taskRewards.get(0).taskId);
        assertEquals(TVCUtils.getDevUUID(act), state.taskRewards.get(0).deviceNo);
        assertEquals(Double.parseDouble(balance) + 1, Double.parseDouble(user.userAmt), 0.001);
    }

    @Test
    public void courseLibraryCardsListsDetailsAndVideo() throws Exception {
        for (int i = 0; i < 20; i++) {
            MallState.Course c = new MallState.Course();
            c.id = 100 + i;
            c.type = 3;
            c.title = "图片素材" + i;
            c.material = "college/x" + i + ".png";
            state.courses.add(c);
        }
        CommercialCollegeAct college = fromMeTab(R.id.ll_tool_9, CommercialCollegeAct.class);
        RecyclerView videos = college.findViewById(R.id.rv_video);
        RecyclerView articles = college.findViewById(R.id.rv_advertorial);
        AppFlow.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null
                && articles.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, college.findViewById(R.id.cv_video).getVisibility());
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) college.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(2, articles.getAdapter().getItemCount());

        // pictures, page by page; one opens with its images
        click(college.findViewById(R.id.tv_see_more_2));
        CommercialCollegeListAct pictures = next(college, CommercialCollegeListAct.class);
        assertEquals("图片素材", text(pictures.getWindow().getDecorView(), R.id.title));
        RecyclerView list = pictures.findViewById(R.id.rv_video);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) pictures.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals(22, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppFlow.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(row(list, 0));
        CommercialCollegeDetailAct picture = next(pictures, CommercialCollegeDetailAct.class);
        assertEquals(2, ((LinearLayout) picture.findViewById(R.id.images)).getChildCount());

        // an article: its text, one view recorded, shared
        click(row(articles, 0));
        CommercialCollegeDetailAct article = next(college, CommercialCollegeDetailAct.class);
        assertEquals("软文素材", text(article.getWindow().getDecorView(), R.id.title));
        assertTrue(text(article.getWindow().getDecorView(), R.id.tv_title).contains("新人礼包上新"));
        AppFlow.waitFor(() -> state.courses.get(2).learnNumber == 41);
        assertEquals(41, state.courses.get(2).learnNumber);
        click(article.findViewById(R.id.other));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        click(share.findViewById(R.id.wecat));
        assertFalse(share.isShowing());

        // a video plays once prepared, a tap pauses it, another resumes it
        MallState.Course course = state.courses.get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(course.material), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        click(row(videos, 0));
        CommercialCollegeVideoDetailAct video = next(college, CommercialCollegeVideoDetailAct.class);
        AppFlow.waitFor(() -> course.learnNumber == 129 && player[0] != null && player[0].isPlaying());
        assertEquals(129, course.learnNumber);
        assertTrue(player[0].isPlaying());
        View status = video.findViewById(R.id.play_status);
        click(video.findViewById(R.id.player_cloud_view));
        assertFalse(player[0].isPlaying());
        assertEquals(View.VISIBLE, status.getVisibility());
        click(status);
        assertTrue(player[0].isPlaying());
        assertEquals(View.GONE, status.getVisibility());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void emptyFieldsToastTheirOwnTextAndSubmitNothing() {
        QQTaskAddAct qq = hostStart(QQTaskAddAct.class, null);
        String[] texts = {"账号不能为空!", "密码不能为空!", "姓名不能为空!", "身份证号不能为空!"};
        int[] fields = {R.id.tv_account, R.id.tv_pwd, R.id.tv_name, R.id.tv_card};
        for (int i = 0; i < fields.length; i++) {
            click(qq.findViewById(R.id.tv_confirm));
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
            type(qq, fields[i], "x" + i);
        }
        PhoneTaskAddAct phone = hostStart(PhoneTaskAddAct.class, null);
        type(phone, R.id.tv_account, "   ");
        click(phone.findViewById(R.id.tv_confirm));
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, state.uploadTasks.size());
    }

    @Test
    public void videoStartedWithoutItsCourseToastsAndCloses() {
        CommercialCollegeVideoDetailAct video = hostStart(CommercialCollegeVideoDetailAct.class, null);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
    }

    @Test
    public void closedTaskHidesAddButtonAndServerRefusesNewSubmission() throws Exception {
        state.taskOpenFlag = false;
        int answered = server.answered();
        QQTaskAct qq = hostStart(QQTaskAct.class, null);
        RecyclerView list = qq.findViewById(R.id.recyclerView);
        AppFlow.waitFor(() -> list.getAdapter().getItemCount() == 2 && server.answered() >= answered + 2);
        assertEquals(View.GONE, qq.findViewById(R.id.tv_confirm).getVisibility());

        PhoneTaskAddAct phone = hostStart(PhoneTaskAddAct.class, null);
        type(phone, R.id.tv_account, "13900000099");
        click(phone.findViewById(R.id.tv_confirm));
        AppFlow.waitFor(() -> "任务暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("任务暂未开放", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
        assertEquals(4, state.uploadTasks.size());
    }

    @Test
    public void shareRewardIsGivenOncePerDevice() throws Exception {
        SPUtils.getInstance().put("SP_USER_INVITE_CODE", user.inviteCode);
        SharePosterAct act = hostStart(SharePosterAct.class, null);
        String balance = user.userAmt;
        for (int i = 0; i < 2; i++) {
            int answered = server.answered();
            click(act.findViewById(R.id.ll_share_url));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.friend));
            AppFlow.waitFor(() -> server.answered() > answered && (ShadowDialog.getLatestDialog() instanceof RewardDialog
                    || !ShadowDialog.getLatestDialog().isShowing()));
        }
        assertEquals(1, state.taskRewards.size());
        assertEquals(Double.parseDouble(balance) + 1, Double.parseDouble(user.userAmt), 0.001);
        int rewardDialogs = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            rewardDialogs += d instanceof RewardDialog ? 1 : 0;
        }
        assertEquals(1, rewardDialogs);
    }
}
