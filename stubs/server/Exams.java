/*
 * Stand-in for the app's backend: exams and certificates (ExamApi and the member/certificate calls
 * of CourseApi): the user's exam state, papers, scoring against a pass mark, retakes, overtime,
 * results, and the certificate given for a passed series exam.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.Store.bool;
import static server.Store.now;
import static server.Store.num;
import static server.Store.str;

final class Exams {
    /** How the app joins the chosen option values of one question. */
    private static final String JOIN = "@kzsjx@";

    static void routes(BackendServer s, Store st) {
        s.on("GET", "v2/marketing/education/{serviceType}/{serviceId}", r -> {
            String type = r.p("serviceType"), id = r.p("serviceId");
            JsonObject p = Courses.project(st, type, id), target = target(st, type, id), t = new JsonObject();
            List<JsonObject> tries = p == null ? List.of() : attempts(st, r.userId, num(p, "projectId"));
            JsonObject last = tries.isEmpty() ? null : tries.get(tries.size() - 1);
            boolean joined = st.signup(r.userId, "LIVE".equals(type) ? "VIDEO" : "SERIES", id) != null;
            t.addProperty("paperNumFlag", p != null && !papers(st, p).isEmpty());
            t.addProperty("projectId", p == null ? 0 : num(p, "projectId"));
            t.addProperty("playDoneFlag", p != null && bool(p, "playDoneFlag"));
            t.addProperty("paperId", last == null ? 0 : num(last, "testPaperId"));
            t.addProperty("testFlag", last != null);
            t.addProperty("overFlag", tries.stream().anyMatch(a -> bool(a, "passingFlag")));
            t.addProperty("resitFlag", p != null && left(st, r.userId, p) > 0);
            t.addProperty("regFlag", joined);
            t.addProperty("signFlag", joined);
            t.addProperty("appFormFlag", !str(target, "appFormId").isEmpty());
            t.addProperty("appFormId", str(target, "appFormId"));
            return t;
        });
        s.on("GET", "v2/marketing/education/appForm/user/status/{serviceType}/{serviceId}", r -> {
            String uid = str(r.user(), "id"), form = str(target(st, r.p("serviceType"), r.p("serviceId")), "appFormId");
            JsonObject e = Store.obj("appFormId", form);
            e.addProperty("appFormFlag", !form.isEmpty());
            e.addProperty("registerFlag", st.formsDone.contains(form + "|" + uid));
            return e;
        });
        s.on("GET", "v2/marketing/education/test/paper/getAll/{serviceType}/{serviceId}", r -> {
            String type = r.p("serviceType"), id = r.p("serviceId");
            JsonObject p = Courses.project(st, type, id), target = target(st, type, id);
            if (p == null || papers(st, p).isEmpty()) throw new BackendServer.Refused(NOT_FOUND, "暂无试题");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject paper : papers(st, p)) {
                JsonObject o = Store.view("PaperItem", paper, "questions", "passMark");
                o.addProperty("resitNum", left(st, r.userId, p));
                o.addProperty("serviceId", Integer.parseInt(id));
                o.addProperty("serviceType", type);
                o.addProperty("serviceName", str(target, "title"));
                o.addProperty("seriesTitle", str(target, "title"));
                o.addProperty("paperType", "NORMAL");
                o.addProperty("status", "ENABLE");
                o.addProperty("validFlag", true);
                o.addProperty("watchFlag", bool(p, "playDoneFlag"));
                out.add(o);
            }
            return BackendServer.Page.all(out);
        });
        s.on("GET", "v2/marketing/education/test/paper/get/{testPaperId}", r -> {
            r.user();
            JsonObject paper = paper(st, r.p("testPaperId"));
            boolean analysis = bool(paper, "analysisFlag");
            JsonObject o = Store.obj("title", str(paper, "title"), "extra", "");
            for (String k : new String[]{"projectId", "testPaperId", "testTime", "analysisFlag"}) o.add(k, paper.get(k));
            o.addProperty("seriesId", Integer.parseInt(str(project(st, paper), "serviceId")));
            JsonArray qs = new JsonArray();
            for (JsonElement qe : paper.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonObject v = Store.view("Question", Store.obj("title", str(q, "title"), "type", str(q, "type"), "status", "ENABLE",
                        "createTime", str(paper, "createTime"), "analysisContent", analysis ? str(q, "analysis") : ""));
                v.addProperty("questionId", num(q, "questionId"));
                v.addProperty("testPaperId", num(paper, "testPaperId"));
                v.addProperty("number", qs.size() + 1);
                JsonArray options = options(q);
                List<String> right = new ArrayList<>();
                for (JsonElement e : options) {
                    JsonObject opt = e.getAsJsonObject();
                    if (bool(opt, "correctFlag")) right.add(str(opt, "optionId"));
                    if (!analysis) opt.addProperty("correctFlag", false);
                }
                v.addProperty("correctId", analysis ? String.join(",", right) : "");
                v.addProperty("maxCount", "MANY".equals(str(q, "type")) ? options.size() : options.isEmpty() ? 0 : 1);
                v.add("optionList", options);
                qs.add(v);
            }
            o.add("questionList", qs);
            return o;
        });
        s.on("GET", "v2/marketing/education/test/paper/get/{projectId}/{testPaperId}", r -> {
            List<JsonObject> tries = attempts(st, str(r.user(), "id"), Integer.parseInt(r.p("projectId")));
            for (int i = tries.size() - 1; i >= 0; i--) {
                if (str(tries.get(i), "testPaperId").equals(r.p("testPaperId"))) {
                    JsonObject a = Store.view("ExamResult", tries.get(i), "userId", "projectId");
                    a.addProperty("resitNum", left(st, r.userId, project(st, paper(st, r.p("testPaperId")))));
                    return a;
                }
            }
            throw new BackendServer.Refused(NOT_FOUND, "暂无考试记录");
        });
        s.on("POST", "v2/marketing/education/test/add/score", r -> submit(st, r, false));
        s.on("POST", "v2/marketing/education/test/add/score/overtime", r -> submit(st, r, true));
        s.on("POST", "v2/marketing/meeting/prove/detail", r -> {
            JsonObject c = st.certs.get(str(r.user(), "id") + "|" + r.s("serviceId"));
            if (c == null) throw new BackendServer.Refused(NOT_FOUND, "暂无证书");
            return c;
        });
        s.on("POST", "v2/media/video/series/member/my/list", r -> {
            String uid = str(r.user(), "id");
            Set<String> ids = new HashSet<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.certs.values()) if (str(c, "userId").equals(uid) && ids.add(str(c, "videoSeriesId"))) out.add(c);
            for (JsonObject j : st.signups.values()) {
                if (str(j, "userId").equals(uid) && "SERIES".equals(str(j, "serviceType")) && ids.add(str(j, "serviceId"))) {
                    JsonObject m = member(st, st.series(str(j, "serviceId")), uid);
                    m.addProperty("startTime", str(j, "createTime"));
                    out.add(m);
                }
            }
            if (r.flag("hasProve")) out.removeIf(c -> !bool(c, "hasProve"));
            return r.page(Store.sorted(out, "startTime"));
        });
        s.on("POST", "v2/media/video/series/member/my/meet/prove/count", r -> {
            String uid = str(r.user(), "id");
            return (int) st.certs.values().stream().filter(c -> str(c, "userId").equals(uid)).count();
        });
    }

    /** Scores the answers against the paper; an overtime attempt counts as failed with no score. */
    private static Object submit(Store st, Req r, boolean overtime) throws IOException {
        JsonObject u = r.user();
        String uid = str(u, "id");
        JsonObject paper = paper(st, r.s("testPaperId")), p = project(st, paper);
        JsonObject target = target(st, str(p, "serviceType"), str(p, "serviceId"));
        String signType = "LIVE".equals(str(p, "serviceType")) ? "VIDEO" : "SERIES";
        if (bool(target, "formFlag") && st.signup(uid, signType, str(p, "serviceId")) == null) {
            throw new BackendServer.Refused(REFUSED, "报名后才能参加考试");
        }
        JsonObject rec = st.records.get(uid + "|" + signType + "|" + str(p, "serviceId"));
        if (bool(p, "playDoneFlag") && (rec == null || !bool(rec, "finishReadingFlag"))) {
            throw new BackendServer.Refused(REFUSED, "请完成全部课程学习后，参与考试");
        }
        List<JsonObject> tries = attempts(st, uid, num(p, "projectId"));
        if (tries.stream().anyMatch(a -> bool(a, "passingFlag"))) throw new BackendServer.Refused(REFUSED, "您已通过本次考试，无需重复作答");
        if (left(st, uid, p) == 0) throw new BackendServer.Refused(REFUSED, "考试次数已用完");
        JsonElement list = r.body().get("scoreQueList");
        JsonObject given = new JsonObject();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) given.addProperty(str(e.getAsJsonObject(), "questionId"), str(e.getAsJsonObject(), "userAnswer"));
        }
        JsonArray questions = paper.getAsJsonArray("questions");
        int right = 0;
        for (JsonElement e : questions) if (isRight(e.getAsJsonObject(), str(given, str(e.getAsJsonObject(), "questionId")))) right++;
        double score = overtime ? 0 : Math.round(right * 1000.0 / questions.size()) / 10.0;
        boolean passed = !overtime && score >= num(paper, "passMark");
        JsonObject a = Store.obj("userId", uid, "testPaperTitle", str(paper, "title"), "createTime", "" + now(),
                "status", overtime ? "OVERTIME" : passed ? "PASS" : "FAIL", "memberType", "USER");
        a.addProperty("scorePaperId", st.nextId());
        a.addProperty("memberId", Integer.parseInt(uid));
        a.addProperty("projectId", num(p, "projectId"));
        a.addProperty("testPaperId", num(paper, "testPaperId"));
        a.addProperty("userScore", score);
        a.addProperty("passingFlag", passed);
        a.addProperty("overtimeFlag", overtime);
        st.attempts.add(a);
        if (passed && "VIDEO_SERIES".equals(str(p, "serviceType"))) certify(st, u, target);
        JsonObject e = new JsonObject();
        for (String k : new String[]{"scorePaperId", "userScore", "passingFlag", "overtimeFlag"}) e.add(k, a.get(k));
        e.addProperty("resitNum", left(st, uid, p));
        return e;
    }

    private static boolean isRight(JsonObject q, String answer) {
        if ("ANSWER".equals(str(q, "type"))) {
            for (JsonElement a : q.getAsJsonArray("answers")) if (plain(a.getAsString()).equals(plain(answer))) return true;
            return false;
        }
        Set<String> want = new HashSet<>(), got = new HashSet<>();
        for (JsonElement o : options(q)) if (bool(o.getAsJsonObject(), "correctFlag")) want.add(str(o.getAsJsonObject(), "optionValue"));
        for (String v : answer.split(JOIN)) if (!v.isBlank()) got.add(v.trim());
        return want.equals(got);
    }

    private static String plain(String s) {
        return s.replaceAll("\\s+", "").toLowerCase();
    }

    /** The options of a question as Option (ids questionId * 10 + place), correctFlag from the seed. */
    private static JsonArray options(JsonObject q) {
        JsonArray out = new JsonArray();
        if (!q.has("options")) return out;
        JsonArray values = q.getAsJsonArray("options"), correct = q.getAsJsonArray("correct");
        for (int i = 0; i < values.size(); i++) {
            JsonObject o = Store.obj("optionValue", values.get(i).getAsString());
            o.addProperty("optionId", num(q, "questionId") * 10 + i + 1);
            o.addProperty("questionId", num(q, "questionId"));
            o.addProperty("correctFlag", correct.contains(new JsonPrimitive(i)));
            out.add(o);
        }
        return out;
    }

    /** Gives the user the certificate of the series (once) and tells them by a message. */
    private static void certify(Store st, JsonObject u, JsonObject series) {
        String uid = str(u, "id"), sid = str(series, "seriesId");
        if (st.certs.containsKey(uid + "|" + sid)) return;
        JsonObject c = member(st, series, uid);
        st.certTemplate.entrySet().forEach(t -> c.add(t.getKey(), t.getValue().deepCopy()));
        int id = st.nextId();
        c.addProperty("id", "" + id);
        c.addProperty("proveNumber", "5C" + Year.now() + String.format("%06d", id));
        c.addProperty("memberName", Store.displayName(u));
        c.addProperty("userIdCard", str(u, "idCode"));
        c.addProperty("startTime", "" + now());
        c.addProperty("hasProve", true);
        st.certs.put(uid + "|" + sid, c);
        Accounts.notify(st, uid, "证书已发放", "恭喜您通过《" + str(series, "title") + "》考试，学习证明已发放。", "MEETING_PROVE", sid);
    }

    /** The user's membership of a series as CertsInfo, without a certificate yet. */
    private static JsonObject member(Store st, JsonObject series, String uid) {
        JsonObject m = Store.view("CertsInfo", Store.obj("userId", uid, "videoSeriesId", str(series, "seriesId"),
                "videoSeriesTitle", str(series, "title"), "title", str(series, "title"), "authorName", str(series, "authorName"),
                "coverPhoto", str(series, "coverPhoto")));
        m.addProperty("serviceId", Integer.parseInt(str(series, "seriesId")));
        m.addProperty("hasProve", false);
        return m;
    }

    private static JsonObject target(Store st, String serviceType, String id) {
        JsonObject t = "LIVE".equals(serviceType) ? st.video(id) : "VIDEO_SERIES".equals(serviceType) ? st.series(id) : null;
        if (t == null) throw new BackendServer.Refused(BAD_REQUEST, "考试对象不存在: " + serviceType + "/" + id);
        return t;
    }

    private static JsonObject paper(Store st, String id) {
        JsonObject p = Store.find(st.papers, "testPaperId", id);
        if (p == null) throw new BackendServer.Refused(NOT_FOUND, "试卷不存在");
        return p;
    }

    private static JsonObject project(Store st, JsonObject paper) {
        return Store.find(st.projects, "projectId", str(paper, "projectId"));
    }

    private static List<JsonObject> papers(Store st, JsonObject project) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.papers) if (num(p, "projectId") == num(project, "projectId")) out.add(p);
        return out;
    }

    private static List<JsonObject> attempts(Store st, String uid, int projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.attempts) if (str(a, "userId").equals(uid) && num(a, "projectId") == projectId) out.add(a);
        return out;
    }

    /** Retakes left: one attempt plus the project's resit count, less the attempts made. */
    private static int left(Store st, String uid, JsonObject project) {
        return Math.max(0, 1 + num(project, "resit") - attempts(st, uid, num(project, "projectId")).size());
    }
}
