package com.rennoren.jct.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.rennoren.jct.stubserver.MallServer.fail;
import static com.rennoren.jct.stubserver.MallServer.isEmpty;
import static com.rennoren.jct.stubserver.MallServer.notLoggedIn;
import static com.rennoren.jct.stubserver.MallServer.ok;

/** Server stand-in routes for the me tab, profile, settings, service, about, feedback, uploads, real-name verification. */
class ProfileRoutes {

    private final MallState state;

    ProfileRoutes(MallServer server) {
        this.state = server.state();
        server.route("POST", "a/upload/uploadImg/{type}", this::uploadImg);
        server.route("PUT", "a/user/updateUserInfo", this::updateUserInfo);
        server.route("POST", "a/user/logout", this::logout);
        server.route("POST", "a/user/writeOff", this::writeOff);
        server.route("GET", "a/user/getServiceInfo", this::serviceInfo);
        server.route("GET", "a/user/about", this::about);
        server.route("POST", "a/userFeedback/saveUserFeedback", this::saveUserFeedback);
        server.route("POST", "a/user/identify", this::identify);
        server.route("GET", "a/user/identify/info", this::identifyInfo);
    }

    /**
     * a/upload/uploadImg/{type} (multipart, one part per file): each file is kept under
     * "upload/{type}/<name>" and served back at that path on any host; the answer is
     * UploadListRsp {list: [{filePath}]}, in the order sent.
     */
    private MallServer.Rsp uploadImg(MallServer.Request req) {
        if (state.userByToken(req.token) == null) {
            return notLoggedIn();
        }
        String type = req.param("type");
        List<byte[]> files = multipartFiles(req);
        if (files.isEmpty()) {
            return fail(400, "请选择上传的文件");
        }
        JsonArray list = new JsonArray();
        for (byte[] file : files) {
            String path = "upload/" + type + "/" + UUID.randomUUID().toString().replace("-", "") + ".png";
            state.uploads.put(path, file);
            JsonObject bean = new JsonObject();
            bean.addProperty("filePath", path);
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The contents of the parts that carry a filename, split at the Content-Type's boundary. */
    private static List<byte[]> multipartFiles(MallServer.Request req) {
        List<byte[]> files = new ArrayList<>();
        if (req.contentType == null || !req.contentType.contains("boundary=")) {
            return files;
        }
        String boundary = req.contentType.substring(req.contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = req.bytes;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
                int from = headersEnd + 4;
                int to = next - 2;
                byte[] file = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, file, 0, file.length);
                files.add(file);
            }
            at = next;
        }
        return files;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * PUT a/user/updateUserInfo {headImg?, userName?}: stores the fields sent. The nickname must be
     * at least two characters; the head image must be a file uploaded here. Answers the user.
     */
    private MallServer.Rsp updateUserInfo(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        String userName = body.has("userName") ? body.get("userName").getAsString().trim() : null;
        String headImg = body.has("headImg") ? body.get("headImg").getAsString() : null;
        if (userName == null && headImg == null) {
            return fail(400, "没有要修改的信息");
        }
        if (userName != null && userName.length() < 2) {
            return fail(400, "昵称太短啦!");
        }
        if (headImg != null && !state.uploads.containsKey(headImg)) {
            return fail(400, "头像文件不存在");
        }
        if (userName != null) {
            user.userName = userName;
        }
        if (headImg != null) {
            user.headImg = headImg;
        }
        return new MallServer.Rsp(200, "修改成功", user);
    }

    /** POST a/user/logout: ends the session of this token. */
    private MallServer.Rsp logout(MallServer.Request req) {
        if (state.userByToken(req.token) == null) {
            return notLoggedIn();
        }
        state.sessions.remove(req.token);
        return ok(null);
    }

    /** POST a/user/writeOff: deletes the user and ends every session of theirs. */
    private MallServer.Rsp writeOff(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        state.users.remove(user);
        state.identities.remove(user.userId);
        for (Iterator<Map.Entry<String, String>> it = state.sessions.entrySet().iterator(); it.hasNext(); ) {
            if (user.userId.equals(it.next().getValue())) {
                it.remove();
            }
        }
        return ok(null);
    }

    /** a/user/getServiceInfo: the customer service WeChat id and phone (ServiceDataRsp). */
    private MallServer.Rsp serviceInfo(MallServer.Request req) {
        return ok(state.service);
    }

    /** a/user/about: the about text. */
    private MallServer.Rsp about(MallServer.Request req) {
        return ok(state.about);
    }

    /**
     * POST a/userFeedback/saveUserFeedback {feedbackType 1..4, feedbackDescribe, phone, urls}:
     * stores the feedback; urls must be files uploaded here.
     */
    private MallServer.Rsp saveUserFeedback(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        int type = body.has("feedbackType") ? body.get("feedbackType").getAsInt() : 0;
        if (type < 1 || type > 4) {
            return fail(400, "请选择反馈类型!");
        }
        String describe = body.has("feedbackDescribe") ? body.get("feedbackDescribe").getAsString().trim() : "";
        if (describe.isEmpty()) {
            return fail(400, "请填写描述!");
        }
        MallState.Feedback feedback = new MallState.Feedback();
        if (body.has("urls") && body.get("urls").isJsonArray()) {
            for (JsonElement url : body.getAsJsonArray("urls")) {
                if (!state.uploads.containsKey(url.getAsString())) {
                    return fail(400, "图片不存在");
                }
                feedback.urls.add(url.getAsString());
            }
        }
        feedback.userId = user.userId;
        feedback.feedbackType = type;
        feedback.feedbackDescribe = describe;
        feedback.phone = body.has("phone") && !body.get("phone").isJsonNull() ? body.get("phone").getAsString() : "";
        state.feedbacks.add(feedback);
        return ok("反馈成功");
    }

    /**
     * POST a/user/identify {idCard, realName}: verifies the 18-character id number (format and
     * check digit, GB 11643) and stores the result: authStatus "1" 已实名, "2" 认证失败.
     */
    private MallServer.Rsp identify(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject body = req.json();
        String realName = body.has("realName") ? body.get("realName").getAsString().trim() : "";
        String idCard = body.has("idCard") ? body.get("idCard").getAsString().trim().toUpperCase(Locale.ROOT) : "";
        if (isEmpty(realName)) {
            return fail(400, "真实姓名不能为空!");
        }
        if (isEmpty(idCard)) {
            return fail(400, "身份证号码不能为空!");
        }
        MallState.Identity known = state.identities.get(user.userId);
        if (known != null && "1".equals(known.authStatus)) {
            return fail(400, "已实名认证");
        }
        MallState.Identity identity = new MallState.Identity();
        identity.realName = realName;
        identity.idCard = idCard;
        identity.authStatus = validIdCard(idCard) ? "1" : "2";
        state.identities.put(user.userId, identity);
        return ok(null);
    }

    /** a/user/identify/info: the session user's verification (CardRsp), null when none was sent. */
    private MallServer.Rsp identifyInfo(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return notLoggedIn();
        }
        return ok(state.identities.get(user.userId));
    }

    /** 17 digits and a check character computed from them (weights 2^(17-i) mod 11). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
