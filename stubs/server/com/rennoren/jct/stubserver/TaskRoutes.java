package com.rennoren.jct.stubserver;

import static com.rennoren.jct.stubserver.MallServer.fail;
import static com.rennoren.jct.stubserver.MallServer.isEmpty;
import static com.rennoren.jct.stubserver.MallServer.notLoggedIn;
import static com.rennoren.jct.stubserver.MallServer.ok;
import static com.rennoren.jct.stubserver.MallServer.page;
import static com.rennoren.jct.stubserver.MallServer.str;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Server stand-in routes for tasks and submissions, team, rewards, courses (me/task, SharePosterAct, CommercialCollege*). */
class TaskRoutes {

    /** The tasks whose work is a submission the server audits (QQTaskAddAct, PhoneTaskAddAct). */
    private static final int TASK_QQ = 10;
    private static final int TASK_PHONE = 11;

    private final MallServer server;
    private final MallState state;

    TaskRoutes(MallServer server) {
        this.server = server;
        this.state = server.state();
        server.route("GET", "a/task/list", this::taskList);
        server.route("GET", "a/task/listUploadTask", this::listUploadTask);
        server.route("GET", "a/task/checkOpenFlag", this::checkOpenFlag);
        server.route("POST", "a/task/saveUploadTask", this::saveUploadTask);
        server.route("POST", "a/task/saveTaskReward", this::saveTaskReward);
        server.route("GET", "a/userTeam/count", this::teamCount);
        server.route("GET", "a/userTeam/list", this::teamList);
        server.route("GET", "a/commercialCollege/getCommercialCollegeS", this::courseCards);
        server.route("GET", "a/commercialCollege/selCommercialCollegeS", this::courseList);
        server.route("GET", "a/commercialCollege/learnNumber", this::learnNumber);
    }

    // ---------------------------------------------------------------- tasks

    /** a/task/list?current&size: the tasks, each with how often the session user has done it and whether that is all. */
    private MallServer.Rsp taskList(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        List<JsonObject> list = new ArrayList<>();
        for (MallState.Task t : state.tasks) {
            JsonObject o = server.gson.toJsonTree(t).getAsJsonObject();
            int done = doneCount(user, t.taskId);
            o.addProperty("userTaskCnt", String.valueOf(done));
            o.addProperty("finishFlag", !isEmpty(t.taskCnt) && done >= Integer.parseInt(t.taskCnt) ? "1" : "0");
            list.add(o);
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** A submission task counts the user's submissions found 正常; any other task the rewards given to the user. */
    private int doneCount(MallState.User user, int taskId) {
        int n = 0;
        if (taskId == TASK_QQ || taskId == TASK_PHONE) {
            for (MallState.UploadTask u : state.uploadTasks) {
                if (u.taskId == taskId && user.userId.equals(u.userId) && u.auditStatus == 1) {
                    n++;
                }
            }
        } else {
            for (MallState.TaskReward r : state.taskRewards) {
                if (r.taskId == taskId && user.userId.equals(r.userId)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** a/task/listUploadTask?current&size&taskId: the session user's submissions for the task, newest first. */
    private MallServer.Rsp listUploadTask(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        int taskId = req.intParam("taskId", 0);
        List<MallState.UploadTask> list = new ArrayList<>();
        for (MallState.UploadTask u : state.uploadTasks) {
            if (u.taskId == taskId && user.userId.equals(u.userId)) {
                list.add(0, u);
            }
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** a/task/checkOpenFlag: whether new submissions are taken. */
    private MallServer.Rsp checkOpenFlag(MallServer.Request req) {
        if (state.userByToken(req.token) == null) {
            return notLoggedIn();
        }
        return ok(state.taskOpenFlag);
    }

    /**
     * a/task/saveUploadTask, body TaskReq: a QQ submission (qq, qqPassword, realName, idCardNo) or a
     * phone one (phone). With an id it resubmits the user's own rejected (-1) record, otherwise it
     * adds one while submissions are open and the account is not already submitted. Either way
     * the record waits for audit (0).
     */
    private MallServer.Rsp saveUploadTask(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        int taskId = isEmpty(str(body, "taskId")) ? 0 : Integer.parseInt(str(body, "taskId"));
        if (taskId != TASK_QQ && taskId != TASK_PHONE) {
            return fail(500, "任务不存在");
        }
        String qq = str(body, "qq");
        String qqPassword = str(body, "qqPassword");
        String realName = str(body, "realName");
        String idCardNo = str(body, "idCardNo");
        String phone = str(body, "phone");
        if (taskId == TASK_QQ && (isEmpty(qq) || isEmpty(qqPassword) || isEmpty(realName) || isEmpty(idCardNo))) {
            return fail(500, "资料不完整");
        }
        if (taskId == TASK_PHONE && isEmpty(phone)) {
            return fail(500, "资料不完整");
        }
        String account = taskId == TASK_QQ ? qq : phone;
        int id = body.has("id") ? body.get("id").getAsInt() : 0;
        MallState.UploadTask record = null;
        int maxId = 0;
        for (MallState.UploadTask u : state.uploadTasks) {
            maxId = Math.max(maxId, u.id);
            if (id > 0 && u.id == id) {
                record = u;
            } else if (u.taskId == taskId && u.auditStatus != -1
                    && account.equals(taskId == TASK_QQ ? u.qq : u.phone)) {
                return fail(500, "该账号已提交");
            }
        }
        if (id > 0) {
            if (record == null || record.taskId != taskId || !user.userId.equals(record.userId) || record.auditStatus != -1) {
                return fail(500, "该记录无需重新提交");
            }
        } else {
            if (!state.taskOpenFlag) {
                return fail(500, "任务暂未开放");
            }
            record = new MallState.UploadTask();
            record.id = maxId + 1;
            record.taskId = taskId;
            record.userId = user.userId;
            state.uploadTasks.add(record);
        }
        record.qq = qq;
        record.qqPassword = qqPassword;
        record.realName = realName;
        record.idCardNo = idCardNo;
        record.phone = phone;
        record.auditStatus = 0;
        record.remark = null;
        record.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return ok(record);
    }

    /**
     * a/task/saveTaskReward?taskId&deviceNo: gives the session user the task's reward into the
     * balance, once per device and task, and answers the amount (rewardAmt).
     */
    private MallServer.Rsp saveTaskReward(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        int taskId = req.intParam("taskId", 0);
        String deviceNo = req.param("deviceNo");
        MallState.Task task = null;
        for (MallState.Task t : state.tasks) {
            if (t.taskId == taskId) {
                task = t;
            }
        }
        if (task == null) {
            return fail(500, "任务不存在");
        }
        if (isEmpty(deviceNo)) {
            return fail(500, "设备号不能为空");
        }
        for (MallState.TaskReward r : state.taskRewards) {
            if (r.taskId == taskId && deviceNo.equals(r.deviceNo)) {
                return fail(500, "该设备已领取过奖励");
            }
        }
        if (!isEmpty(task.taskCnt) && doneCount(user, taskId) >= Integer.parseInt(task.taskCnt)) {
            return fail(500, "任务已完成");
        }
        MallState.TaskReward reward = new MallState.TaskReward();
        reward.taskId = taskId;
        reward.userId = user.userId;
        reward.deviceNo = deviceNo;
        reward.rewardAmt = task.rewardAmt;
        state.taskRewards.add(reward);
        user.userAmt = new BigDecimal(user.userAmt).add(new BigDecimal(task.rewardAmt)).setScale(2).toPlainString();
        state.recordBill(user, 3, new BigDecimal(task.rewardAmt), task.taskName);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", taskId);
        data.addProperty("taskName", task.taskName);
        data.addProperty("rewardAmt", task.rewardAmt);
        data.addProperty("userTaskCnt", String.valueOf(doneCount(user, taskId)));
        return ok(data);
    }

    // ---------------------------------------------------------------- team

    /** a/userTeam/count: the session user's direct invitees and whole team (invitees of invitees, all levels). */
    private MallServer.Rsp teamCount(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        int direct = invitees(user).size();
        int team = teamSize(user);
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("directCnt", String.valueOf(direct));
        data.addProperty("inDirectCnt", String.valueOf(team - direct));
        data.addProperty("teamCnt", String.valueOf(team));
        return ok(data);
    }

    /** a/userTeam/list?current&size: the session user's direct invitees, newest first, each with its own team size. */
    private MallServer.Rsp teamList(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        List<JsonObject> list = new ArrayList<>();
        for (MallState.User u : invitees(user)) {
            JsonObject o = new JsonObject();
            o.addProperty("registerId", user.userId);
            o.addProperty("userId", u.userId);
            o.addProperty("headImg", u.headImg);
            o.addProperty("userName", u.userName);
            o.addProperty("account", u.account);
            o.addProperty("registerTime", state.registerTimes.get(u.userId));
            o.addProperty("directCnt", String.valueOf(invitees(u).size()));
            o.addProperty("teamCnt", String.valueOf(teamSize(u)));
            list.add(0, o);
        }
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    /** The users who registered with this user's invite code, in registration order. */
    private List<MallState.User> invitees(MallState.User user) {
        List<MallState.User> list = new ArrayList<>();
        for (MallState.User u : state.users) {
            if (!isEmpty(user.inviteCode) && user.inviteCode.equals(u.registerCode) && u != user) {
                list.add(u);
            }
        }
        return list;
    }

    private int teamSize(MallState.User user) {
        int n = 0;
        for (MallState.User u : invitees(user)) {
            n += 1 + teamSize(u);
        }
        return n;
    }

    // ---------------------------------------------------------------- courses

    /** Courses each card of the overview shows. */
    private static final int CARD_SIZE = 3;

    /** a/commercialCollege/getCommercialCollegeS: the first courses of each type for the three cards. */
    private MallServer.Rsp courseCards(MallServer.Request req) {
        JsonObject data = new JsonObject();
        data.add("video", server.gson.toJsonTree(coursesOf(1, CARD_SIZE)));
        data.add("advertorial", server.gson.toJsonTree(coursesOf(2, CARD_SIZE)));
        data.add("picture", server.gson.toJsonTree(coursesOf(3, CARD_SIZE)));
        return ok(data);
    }

    /** a/commercialCollege/selCommercialCollegeS?current&size&type: one page of the courses of that type. */
    private MallServer.Rsp courseList(MallServer.Request req) {
        List<MallState.Course> list = coursesOf(req.intParam("type", 1), Integer.MAX_VALUE);
        return ok(page(list, req.intParam("current", 1), req.intParam("size", 20)));
    }

    private List<MallState.Course> coursesOf(int type, int max) {
        List<MallState.Course> list = new ArrayList<>();
        for (MallState.Course c : state.courses) {
            if (c.type == type && list.size() < max) {
                list.add(c);
            }
        }
        return list;
    }

    /** a/commercialCollege/learnNumber?id: records one view of the course. */
    private MallServer.Rsp learnNumber(MallServer.Request req) {
        int id = req.intParam("id", 0);
        for (MallState.Course c : state.courses) {
            if (c.id == id) {
                c.learnNumber++;
                return ok(null);
            }
        }
        return fail(500, "课程不存在");
    }
}
