/*
 * Stand-in for the app's backend: courses and learning (CourseApi, LearnDurationApi and the report
 * calls of UserApi): series and videos, their lists, sign-up forms, watch records, learn records
 * and the learning time per day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.Store.bool;
import static server.Store.now;
import static server.Store.str;

final class Courses {
    static final String COURSE_CLOSED = "71006";

    static void routes(BackendServer s, Store st) {
        s.on("GET", "v2/media/video/series/open/details/{seriesId}", r -> {
            JsonObject se = series(st, r.p("seriesId"));
            JsonObject d = seriesDetail(st, se, r.userId);
            if (!str(se, "closedMsg").isEmpty()) {
                d.addProperty("enterpriseErrorMsg", str(se, "closedMsg"));
                throw new BackendServer.Refused(COURSE_CLOSED, "课程已关闭", d);
            }
            return d;
        });
        s.on("GET", "v2/media/video/open/details/{videoId}", r -> videoDetail(st, video(st, r.p("videoId")), r.userId));
        s.on("POST", "v2/media/video/series/5Conline/open/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject se : Store.sorted(st.series, "createTime")) {
                if (Contents.matches(se, r.s("keyword"), "title", "authorName", "labelNames")) out.add(st.seriesItem(se));
            }
            return r.page(out);
        });
        s.on("POST", "v2/media/video/series/5Conline/open/menu", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject se : st.series) if (r.s("code").isEmpty() || r.s("code").equals(str(se, "code"))) list.add(se);
            List<JsonObject> out = new ArrayList<>();
            switch (r.s("label")) {
                case "hot" -> Store.sorted(list, "playCount").forEach(se -> out.add(st.seriesItem(se)));
                case "recent" -> {
                    // the user's own watch records, latest first; none without a user
                    if (r.userId != null) {
                        for (JsonObject rec : Store.sorted(new ArrayList<>(st.records.values()), "updateTime")) {
                            JsonObject se = st.series(str(rec, "serviceId"));
                            if (str(rec, "userId").equals(r.userId) && "SERIES".equals(str(rec, "serviceType")) && list.contains(se)) {
                                out.add(st.seriesItem(se));
                            }
                        }
                    }
                }
                default -> Store.sorted(list, "createTime").forEach(se -> out.add(st.seriesItem(se)));
            }
            return r.page(out);
        });
        s.on("POST", "v2/media/video/5Conline/open/search/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : Store.sorted(st.videos, "hot".equals(r.s("label")) ? "playCount" : "createTime")) {
                if (Contents.matches(v, r.s("keyword"), "title", "authorName", "labelNames")) out.add(st.videoItem(v));
            }
            return r.page(out);
        });
        s.on("POST", "v2/media/top/open/video", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : Store.sorted(st.videos, "playCount")) {
                if (r.s("roomId").isEmpty() || r.s("roomId").equals(str(v, "roomId"))) out.add(st.videoItem(v));
            }
            return r.page(out);
        });
        s.on("GET", "v2/media/video/series/form/field/get/{videoSeriesId}", r -> formFields(st, series(st, r.p("videoSeriesId")), "seriesId"));
        s.on("GET", "v2/media/live/form/{programId}", r -> formFields(st, video(st, r.p("programId")), "videoId"));
        s.on("POST", "v2/media/video/series/member/add", r -> signUp(st, r, series(st, r.s("videoSeriesId")), "SERIES", "seriesId"));
        s.on("POST", "v2/media/live/form/submit", r -> signUp(st, r, video(st, r.s("programId")), "VIDEO", "videoId"));
        s.on("POST", "v2/users/report/actionReport", r -> {
            JsonObject target = switch (r.s("serviceType")) {
                case "SERIES" -> st.series(r.s("serviceId"));
                case "VIDEO" -> st.video(r.s("serviceId"));
                case "NEWS" -> Store.find(st.news, "id", r.s("serviceId"));
                default -> null;
            };
            if (target == null) throw new BackendServer.Refused(BAD_REQUEST, "上报的内容不存在");
            String counter = "NEWS".equals(r.s("serviceType")) ? "readNum" : "playCount";
            target.addProperty(counter, Store.num(target, counter) + 1);
            JsonObject e = new JsonObject();
            e.addProperty(counter, Store.num(target, counter));
            return e;
        });
        s.on("POST", "v2/users/report/watchTimeReport", r -> report(st, r));
        s.on("POST", "v2/users/report/durationSupply", r -> report(st, r));
        s.on("GET", "v2/media/video/view/get/details", r -> {
            JsonObject u = r.user();
            JsonObject rec = st.records.get(str(u, "id") + "|" + r.q("serviceType") + "|" + r.q("serviceId"));
            return rec == null ? null : courseRecord(st, rec);
        });
        s.on("POST", "v2/media/video/view/page", r -> {
            String id = str(r.user(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : Store.sorted(new ArrayList<>(st.records.values()), "updateTime")) {
                if (str(rec, "userId").equals(id) && (r.s("serviceType").isEmpty() || r.s("serviceType").equals(str(rec, "serviceType")))) {
                    out.add(learnRecord(st, rec));
                }
            }
            return r.page(out);
        });
        s.on("GET", "v2/datastore/duration/mine/total", r -> {
            double total = 0;
            for (long sec : st.durations.getOrDefault(str(r.user(), "id"), new TreeMap<>()).values()) total += sec;
            return total;
        });
        s.on("GET", "v2/datastore/duration/mine/{type}", r -> {
            Map<String, Long> days = st.durations.getOrDefault(str(r.user(), "id"), new TreeMap<>());
            if (!"month".equals(r.p("type"))) throw new BackendServer.Refused(BAD_REQUEST, "不支持的统计类型: " + r.p("type"));
            List<JsonObject> out = new ArrayList<>();
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                JsonObject o = Store.view("LearnRecord", Store.obj("days", d.toString()));
                o.addProperty("sumDuration", days.getOrDefault(d.toString(), 0L));
                out.add(o);
            }
            return BackendServer.Page.all(out);
        });
    }

    static JsonObject series(Store st, String id) {
        JsonObject se = st.series(id);
        if (se == null) throw new BackendServer.Refused(NOT_FOUND, "课程不存在");
        return se;
    }

    static JsonObject video(Store st, String id) {
        JsonObject v = st.video(id);
        if (v == null) throw new BackendServer.Refused(NOT_FOUND, "视频不存在");
        return v;
    }

    /** The fields both details share: text as the app's {"text","imgs"} JSON, sign-up state of the user. */
    private static JsonObject detail(Store st, JsonObject src, String type, String id, String userId, String... drop) {
        JsonObject d = Store.view("CourseDetail", src, drop);
        JsonObject des = Store.obj("text", str(src, "des"));
        des.add("imgs", new JsonArray());
        d.addProperty("des", BackendServer.GSON.toJson(des));
        d.addProperty("listCoverPhoto", str(src, "coverPhoto"));
        d.addProperty("shareTitle", str(src, "title"));
        d.addProperty("shareImage", str(src, "coverPhoto"));
        d.addProperty("chargeType", "no");
        d.addProperty("platform", "5ConLine");
        d.addProperty("isShow", true);
        d.addProperty("playFlag", true);
        boolean joined = st.signup(userId, type, id) != null;
        d.addProperty("registerFlag", joined);
        d.addProperty("examineStatus", joined ? "PASS" : "");
        d.addProperty("educationOpenFlag", project(st, "SERIES".equals(type) ? "VIDEO_SERIES" : "LIVE", id) != null);
        return d;
    }

    static JsonObject seriesDetail(Store st, JsonObject se, String userId) {
        String id = str(se, "seriesId");
        JsonObject d = detail(st, se, "SERIES", id, userId, "videos", "closedMsg", "code", "playCount");
        JsonArray list = new JsonArray();
        st.episodes(se).forEach(list::add);
        d.add("videoList", list);
        d.addProperty("programId", id);
        d.addProperty("videoSeriesType", "系列课程");
        d.addProperty("timeSecond", (long) list.size() * st.clipSeconds);
        return d;
    }

    static JsonObject videoDetail(Store st, JsonObject v, String userId) {
        String id = str(v, "videoId");
        JsonObject d = detail(st, v, "VIDEO", id, userId, "playCount");
        d.addProperty("programId", id);
        d.addProperty("url", "/media/clip.mp4");
        d.addProperty("videoType", "VIDEO");
        d.addProperty("timeSecond", st.clipSeconds);
        return d;
    }

    /** The exam project of a service (serviceType VIDEO_SERIES or LIVE), or null. */
    static JsonObject project(Store st, String serviceType, String serviceId) {
        for (JsonObject p : st.projects) if (str(p, "serviceType").equals(serviceType) && str(p, "serviceId").equals(serviceId)) return p;
        return null;
    }

    private static Object formFields(Store st, JsonObject target, String idKey) {
        if (!bool(target, "formFlag")) throw new BackendServer.Refused(REFUSED, "该课程无需报名");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.formFields) {
            JsonObject o = Store.view("MeetingInfoField", f, "options");
            o.addProperty("programId", Integer.parseInt(str(target, idKey)));
            o.addProperty("fieldType", str(f, "contentType"));
            o.addProperty("sort", Store.num(f, "fieldId"));
            o.addProperty("showFlag", true);
            o.addProperty("status", "ENABLE");
            JsonArray options = new JsonArray();
            if (f.has("options")) {
                for (JsonElement e : f.getAsJsonArray("options")) {
                    // an option is its text, or an object with optionValue and the hideFieldIdList
                    // of the fields it hides ("6,7"; none given: no such list)
                    JsonObject opt = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : Store.obj("optionValue", e.getAsString(), "hideFieldIdList", "");
                    opt.addProperty("optionId", Store.num(f, "fieldId") * 100 + options.size() + 1);
                    opt.addProperty("fieldId", Store.num(f, "fieldId"));
                    opt.addProperty("sort", options.size() + 1);
                    options.add(opt);
                }
            }
            o.add("optionList", options);
            out.add(o);
        }
        return new BackendServer.Page(out, out.size(), 1, out.size(), st.formTip);
    }

    /** Stores the submitted form values as the user's sign-up; required fields must be filled. */
    private static Object signUp(Store st, Req r, JsonObject target, String type, String idKey) throws IOException {
        JsonObject u = r.user();
        if (!bool(target, "formFlag")) throw new BackendServer.Refused(REFUSED, "该课程无需报名");
        JsonElement values = r.body().get("valueList");
        if (values == null || !values.isJsonArray()) throw new BackendServer.Refused(BAD_REQUEST, "缺少报名信息");
        JsonObject given = new JsonObject();
        for (JsonElement e : values.getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            given.addProperty(str(v, "fieldId"), str(v, "value"));
        }
        for (JsonObject f : st.formFields) {
            if (bool(f, "inputFlag") && str(given, str(f, "fieldId")).isBlank()) {
                throw new BackendServer.Refused(REFUSED, "请填写" + str(f, "fieldTitle"));
            }
        }
        JsonObject signup = Store.obj("userId", str(u, "id"), "serviceType", type, "serviceId", str(target, idKey), "createTime", "" + now());
        signup.add("values", given);
        st.signups.put(str(u, "id") + "|" + type + "|" + str(target, idKey), signup);
        JsonObject e = new JsonObject();
        e.addProperty("registerFlag", true);
        return e;
    }

    /** watchTimeReport and durationSupply: the same body, counted once per userDateUuid. */
    private static Object report(Store st, Req r) throws IOException {
        JsonObject u = r.user();
        String userId = str(u, "id"), type = r.s("serviceType"), id = r.s("serviceId");
        JsonObject target = "SERIES".equals(type) ? st.series(id) : "VIDEO".equals(type) ? st.video(id) : null;
        if (target == null) throw new BackendServer.Refused(BAD_REQUEST, "上报参数错误");
        long duration = Math.max(0, r.n("duration", 0)), point = Math.max(0, r.n("timePoint", 0)), at = r.n("createTime", now());
        JsonObject e = new JsonObject();
        if (!r.s("userDateUuid").isEmpty() && !st.reportIds.add(userId + "|" + r.s("userDateUuid"))) {
            e.addProperty("counted", false); // sent before: a supply of a report that did arrive
            return e;
        }
        JsonObject rec = st.records.computeIfAbsent(userId + "|" + type + "|" + id, k -> {
            JsonObject o = Store.obj("userId", userId, "serviceType", type, "serviceId", id);
            o.add("progress", new JsonObject());
            return o;
        });
        if ("SERIES".equals(type)) {
            List<JsonObject> eps = st.episodes(target);
            JsonObject ep = Store.find(eps, "videoId", r.s("seriesVideoId"));
            if (ep == null) throw new BackendServer.Refused(BAD_REQUEST, "视频不在该课程中");
            JsonObject pr = rec.getAsJsonObject("progress");
            JsonObject p = pr.has(str(ep, "videoId")) ? pr.getAsJsonObject(str(ep, "videoId")) : new JsonObject();
            p.addProperty("timePoint", point);
            p.addProperty("maxPoint", Math.max(point, Store.num(p, "maxPoint")));
            p.addProperty("finishReadingFlag", bool(p, "finishReadingFlag") || r.flag("finishReadingFlag"));
            pr.add(str(ep, "videoId"), p);
            boolean all = true;
            for (JsonObject x : eps) all &= pr.has(str(x, "videoId")) && bool(pr.getAsJsonObject(str(x, "videoId")), "finishReadingFlag");
            rec.addProperty("section", Store.num(ep, "section"));
            rec.addProperty("finishReadingFlag", bool(rec, "finishReadingFlag") || all || r.flag("videoSeriesFinishReadingFlag"));
        } else {
            rec.addProperty("section", 1);
            rec.addProperty("finishReadingFlag", bool(rec, "finishReadingFlag") || r.flag("finishReadingFlag"));
        }
        rec.addProperty("timePoint", point);
        rec.addProperty("updateTime", Math.max(at, rec.has("updateTime") ? rec.get("updateTime").getAsLong() : 0));
        rec.addProperty("sumDuration", Store.num(rec, "sumDuration") + duration);
        st.durations.computeIfAbsent(userId, k -> new TreeMap<>()).merge(Store.day(at), duration, Long::sum);
        e.addProperty("counted", true);
        e.addProperty("duration", duration);
        return e;
    }

    /** A stored record as CourseRecord; a series lists every episode in order (section = place + 1). */
    private static JsonObject courseRecord(Store st, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("section", Store.num(rec, "section"));
        o.addProperty("serviceId", Integer.parseInt(str(rec, "serviceId")));
        o.addProperty("serviceType", str(rec, "serviceType"));
        o.addProperty("timePoint", Store.num(rec, "timePoint"));
        o.addProperty("finishReadingFlag", bool(rec, "finishReadingFlag"));
        if ("SERIES".equals(str(rec, "serviceType"))) {
            JsonArray list = new JsonArray();
            JsonObject pr = rec.getAsJsonObject("progress");
            for (JsonObject ep : st.episodes(st.series(str(rec, "serviceId")))) {
                JsonObject p = pr.has(str(ep, "videoId")) ? pr.getAsJsonObject(str(ep, "videoId")) : new JsonObject();
                ep.addProperty("serviceId", Store.num(ep, "videoId"));
                ep.addProperty("timePoint", Store.num(p, "timePoint"));
                ep.addProperty("maxPoint", Store.num(p, "maxPoint"));
                ep.addProperty("finishReadingFlag", bool(p, "finishReadingFlag"));
                ep.addProperty("isSee", p.size() > 0);
                list.add(ep);
            }
            o.add("seriesVideoViewList", list);
        }
        return o;
    }

    private static JsonObject learnRecord(Store st, JsonObject rec) {
        boolean isSeries = "SERIES".equals(str(rec, "serviceType"));
        JsonObject src = isSeries ? st.series(str(rec, "serviceId")) : st.video(str(rec, "serviceId"));
        JsonObject o = Store.view("LearnRecord", Store.obj("serviceId", str(rec, "serviceId"), "serviceType", str(rec, "serviceType"),
                "title", str(src, "title"), "coverPhoto", str(src, "coverPhoto"), "authorName", str(src, "authorName"),
                "updateTime", str(rec, "updateTime"), "days", Store.day(rec.get("updateTime").getAsLong())));
        o.addProperty("section", Store.num(rec, "section"));
        o.addProperty("timePoint", Store.num(rec, "timePoint"));
        o.addProperty("timeSecond", (isSeries ? src.getAsJsonArray("videos").size() : 1) * st.clipSeconds);
        o.addProperty("sumDuration", Store.num(rec, "sumDuration"));
        o.addProperty("viewId", List.copyOf(st.records.values()).indexOf(rec) + 1);
        int viewers = 0;
        for (JsonObject x : st.records.values()) if (str(x, "serviceType").equals(str(rec, "serviceType")) && str(x, "serviceId").equals(str(rec, "serviceId"))) viewers++;
        o.addProperty("viewUserCount", viewers);
        return o;
    }
}
