/*
 * Stand-in for the app's backend: its in-memory state, loaded from seed.json (class path
 * /server/seed.json) and reloaded on reset. Routes run one at a time under this object's lock.
 * Entities are Gson trees with the field names of com.ralrotro.education.entity.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class Store {
    /** String fields each entity reads as non-null; replies fill the missing ones with "". */
    private static final Map<String, String[]> SHAPES = new HashMap<>();

    static {
        shape("UserInfo", "id,userPic,name,nickName,des,province,provinceName,city,cityName,county,countyName,company,"
                + "department,postion,title,diploma,entranceDate,sex,email,mobilePhone,confirmNumber,phone,idCode,openId,"
                + "qqOpenId,authenStatus,medical,tobPortStatus,tocPortStatus,userLabels,wechatNotifyOpenId,homeStyle,note");
        shape("BannerInfo", "banner,bannerId,createTime,sort,title,type,typeId,url");
        shape("HomePoster", "code,coverPhoto,createTime,endTime,link,platform,posterId,serviceId,serviceType,startTime,status,title");
        shape("NewsInfo", "id,userId,title,content,tagId,images,newsStatus,blogType,labelIds,status,authorId,pushDate,"
                + "relevanceSourceId,videoUrl,authorOrg,shareTitle,shareDes,shareImage,authorName,videoImages,labelName,"
                + "videoTitle,collectionType,blogIds,newsTypeId,newsTypeName,labelNames,platform,caseLabelName,readNum");
        shape("CourseVideo", "title,programId,url,authorName,authorTitle,chargeType,company,coverPhoto,createTime,des,"
                + "discountEndTime,discountStartTime,eventId,hotWords,labelIds,labelNames,listCoverPhoto,videoId,videoType,"
                + "videoUserName,seriesId");
        shape("CourseDetail", "authorName,authorTitle,caseLabelName,chargeType,copyFromTitle,coverPhoto,createTime,"
                + "dataCollectionId,des,discountEndTime,discountStartTime,enterpriseIds,labelIds,labelNames,listCoverPhoto,"
                + "liveStartTime,openUserIdentity,openUserType,platform,scienceIds,scienceName,seriesId,shareDes,shareImage,"
                + "shareTitle,title,programId,userId,userName,userPic,userTitle,examCategoryId,examClassHour,url,videoId,"
                + "examineDes,examineStatus,videoStatus,videoType,roomId,videoSeriesType,enterpriseErrorMsg");
        shape("VideoRecord", "examCategoryId,listCoverPhoto,title,url");
        shape("LearnRecord", "days,authorName,coverPhoto,serviceId,serviceType,title,updateTime");
        shape("CertsInfo", "id,memberName,proveNumber,proveUrl,videoSeriesId,videoSeriesTitle,authorName,coverPhoto,"
                + "startTime,title,userIdCard");
        shape("PaperItem", "title,createTime,paperType,seriesTitle,serviceName,serviceType,status,updateTime");
        shape("Question", "caseImage,analysisContent,correctId,createTime,status,title,type,updateTime");
        shape("ExamResult", "createTime,status,testPaperTitle,memberType");
        shape("MeetingInfoField", "contentType,fieldType,fieldTitle,status,fieldCode");
        shape("JobBean", "name,primaryName,type,status");
        shape("SystemMessage", "id,title,content,createDate,status,pushType,pushId,pushUrl");
        shape("LogoutRecord", "applyTime,authCode,id,mobilePhone,reason,remark,userId,userName");
    }

    private static void shape(String type, String fields) {
        SHAPES.put(type, fields.split(","));
    }

    /** A copy of src with every string field of the entity type present, without the listed keys. */
    static JsonObject view(String type, JsonObject src, String... drop) {
        JsonObject o = src.deepCopy();
        for (String k : drop) o.remove(k);
        for (String f : SHAPES.get(type)) if (!o.has(f) || o.get(f).isJsonNull()) o.addProperty(f, "");
        return o;
    }

    record Code(String code, long expires) {
    }

    record StoredFile(byte[] data, String type, String hash) {
    }

    private final JsonObject seed;
    JsonObject upload, poster, certTemplate;
    String formTip;
    int clipSeconds;
    List<JsonObject> users, banners, modules, news, series, videos, hospitals, areas, titles, jobs, labels, messages,
            formFields, projects, papers, feedback, deletions, attempts;
    /** accessToken -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> SMS code; uuid header -> captcha code */
    final Map<String, Code> sms = new HashMap<>(), captchas = new HashMap<>();
    /** phone -> SMS sends since the last captcha; phone -> failed logins in a row */
    final Map<String, Integer> smsSends = new HashMap<>(), loginFails = new HashMap<>();
    final Map<String, Long> lockedUntil = new HashMap<>();
    /** "user|SERIES|id" -> watch record; "user|SERIES|id" -> sign-up; "user|seriesId" -> certificate */
    final Map<String, JsonObject> records = new LinkedHashMap<>(), signups = new LinkedHashMap<>(), certs = new LinkedHashMap<>();
    /** user id -> day (yyyy-MM-dd) -> seconds learned */
    final Map<String, TreeMap<String, Long>> durations = new HashMap<>();
    /** reports already counted (user + userDateUuid); survey forms filled (formId|userId) */
    final Set<String> reportIds = new HashSet<>(), formsDone = new HashSet<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private int seq;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("/server/seed.json is not on the class path");
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        load(null);
    }

    synchronized void load(JsonObject patch) {
        JsonObject s = seed.deepCopy();
        titlesAndJobs = 1;
        if (patch != null) patch.entrySet().forEach(e -> s.add(e.getKey(), e.getValue()));
        clipSeconds = s.get("clipSeconds").getAsInt();
        upload = s.getAsJsonObject("upload");
        poster = s.get("poster").isJsonObject() ? s.getAsJsonObject("poster") : null;
        certTemplate = s.getAsJsonObject("certTemplate");
        formTip = s.get("formTip").getAsString();
        users = list(s, "users");
        banners = list(s, "banners");
        modules = list(s, "modules");
        news = list(s, "news");
        series = list(s, "series");
        videos = list(s, "videos");
        areas = list(s, "areas");
        labels = list(s, "labels");
        messages = list(s, "messages");
        formFields = list(s, "formFields");
        projects = list(s, "projects");
        papers = list(s, "papers");
        hospitals = new ArrayList<>();
        for (JsonElement h : s.getAsJsonArray("hospitals")) hospitals.add(obj("name", h.getAsString(), "provider", "system"));
        titles = new ArrayList<>();
        for (JsonObject t : list(s, "titles")) {
            JsonArray subs = new JsonArray();
            for (JsonElement n : t.getAsJsonArray("names")) {
                JsonObject j = job(n.getAsString(), "TITLE");
                j.addProperty("primaryName", t.get("primaryName").getAsString());
                subs.add(j);
            }
            JsonObject title = obj("primaryName", t.get("primaryName").getAsString());
            title.add("constantDictionariesList", subs);
            titles.add(title);
        }
        jobs = new ArrayList<>();
        for (JsonElement j : s.getAsJsonArray("jobs")) jobs.add(job(j.getAsString(), "JOB"));
        feedback = new ArrayList<>();
        deletions = new ArrayList<>();
        attempts = new ArrayList<>();
        for (Map<?, ?> m : List.of(tokens, sms, captchas, smsSends, loginFails, lockedUntil, records, signups, certs, durations, files)) m.clear();
        reportIds.clear();
        formsDone.clear();
        seq = 1000;
    }

    private static List<JsonObject> list(JsonObject s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject job(String name, String type) {
        JsonObject j = view("JobBean", obj("name", name, "type", type, "status", "ENABLE"));
        j.addProperty("id", titlesAndJobs++);
        j.addProperty("sort", j.get("id").getAsInt());
        return j;
    }

    private int titlesAndJobs = 1;

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    int nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    /** The list by a number (or numeric text such as a millisecond time), largest first. */
    static List<JsonObject> sorted(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble((JsonObject o) -> o.has(key) ? o.get(key).getAsDouble() : 0).reversed());
        return out;
    }

    // ---- users and tokens

    JsonObject user(String id) {
        return find(users, "id", id);
    }

    JsonObject userByPhone(String phone) {
        return find(users, "mobilePhone", phone);
    }

    String tokenUser(String authorization) {
        if (authorization == null) return null;
        int i = authorization.indexOf('_');
        return i < 0 ? null : tokens.get(authorization.substring(i + 1));
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return token;
    }

    /** The user as UserInfo, without what only the server keeps. */
    static JsonObject userInfo(JsonObject u) {
        JsonObject o = view("UserInfo", u, "password", "disabled", "labelIds");
        o.addProperty("pwdFlag", !str(u, "password").isEmpty());
        return o;
    }

    static String displayName(JsonObject u) {
        for (String k : new String[]{"name", "nickName", "mobilePhone"}) if (!str(u, k).isBlank()) return str(u, k);
        return "";
    }

    // ---- courses

    JsonObject series(String id) {
        return find(series, "seriesId", id);
    }

    JsonObject video(String id) {
        return find(videos, "videoId", id);
    }

    /** The episodes of a series as VideoRecord, in order; section is the 1-based place. */
    List<JsonObject> episodes(JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray titles = s.getAsJsonArray("videos");
        for (int i = 0; i < titles.size(); i++) {
            JsonObject v = view("VideoRecord", obj("title", titles.get(i).getAsString(), "url", "/media/clip.mp4",
                    "listCoverPhoto", str(s, "coverPhoto")));
            v.addProperty("videoId", Integer.parseInt(str(s, "seriesId")) * 10 + i + 1);
            v.addProperty("timeSecond", clipSeconds);
            v.addProperty("section", i + 1);
            out.add(v);
        }
        return out;
    }

    /** A series as a list item (CourseVideo). */
    JsonObject seriesItem(JsonObject s) {
        JsonObject o = view("CourseVideo", s, "videos", "closedMsg", "code");
        o.addProperty("listCoverPhoto", str(s, "coverPhoto"));
        o.addProperty("programId", str(s, "seriesId"));
        o.addProperty("isSeries", true);
        o.addProperty("videoCount", s.getAsJsonArray("videos").size());
        o.addProperty("chargeType", "no");
        return o;
    }

    /** A single video as a list item (CourseVideo). */
    JsonObject videoItem(JsonObject v) {
        JsonObject o = view("CourseVideo", v, "roomId");
        o.addProperty("programId", str(v, "videoId"));
        o.addProperty("url", "/media/clip.mp4");
        o.addProperty("listCoverPhoto", str(v, "coverPhoto"));
        o.addProperty("videoType", "VIDEO");
        o.addProperty("chargeType", "no");
        return o;
    }

    /** Sign-ups are kept per user and service: SERIES for a series, VIDEO for a single video. */
    JsonObject signup(String userId, String type, String id) {
        return userId == null ? null : signups.get(userId + "|" + type + "|" + id);
    }
}
