/*
 * Stand-in for the app's backend: content (ContentApi): home poster, banners, module tabs, news,
 * hospitals, areas, titles and jobs, labels, survey form state, feedback and account deletion.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.BackendServer.NOT_FOUND;
import static server.BackendServer.REFUSED;
import static server.Store.now;
import static server.Store.str;

final class Contents {
    static void routes(BackendServer s, Store st) {
        s.on("GET", "v2/content/open/5Conline/poster/{code}", r -> {
            JsonObject p = st.poster;
            boolean open = p != null && r.p("code").equals(str(p, "code")) && (!p.has("openFlag") || Store.bool(p, "openFlag"));
            return open ? Store.view("HomePoster", p) : null;
        });
        s.on("GET", "v2/content/open/5Conline/banner", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.banners) out.add(Store.view("BannerInfo", b));
            out.sort((a, b) -> Integer.parseInt(str(a, "sort")) - Integer.parseInt(str(b, "sort")));
            return BackendServer.Page.all(out);
        });
        s.on("GET", "v2/content/open/module/5Conline/getModules", r -> BackendServer.Page.all(st.modules));
        s.on("GET", "v2/content/news/5Conline/open/find5CBlogList", r -> {
            String word = r.q("pojo").isEmpty() ? r.q("keyword") : r.q("pojo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Store.sorted(st.news, "pushDate")) {
                if (matches(n, word, "title", "content", "labelNames", "authorName")) out.add(Store.view("NewsInfo", n));
            }
            return r.page(out);
        });
        s.on("GET", "v2/content/news/open/getPicNews", r -> Store.view("NewsInfo", news(st, r.q("blogId"))));
        s.on("GET", "v2/content/home/videoNews", r -> {
            JsonObject n = news(st, r.q("blogId"));
            if (!"3".equals(str(n, "blogType"))) throw new BackendServer.Refused(REFUSED, "该资讯不是视频资讯");
            return Store.view("NewsInfo", n);
        });
        s.on("GET", "v2/content/hospital/getHospitalName", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (!r.q("pojo").isEmpty()) for (JsonObject h : st.hospitals) if (matches(h, r.q("pojo"), "name")) out.add(h);
            return BackendServer.Page.all(out);
        });
        s.on("POST", "v2/content/hospital/open/add", r -> {
            String name = r.s("name");
            if (name.isEmpty()) throw new BackendServer.Refused(REFUSED, "医院名称不能为空");
            JsonObject h = Store.find(st.hospitals, "name", name);
            if (h == null) st.hospitals.add(h = Store.obj("name", name, "provider", "user"));
            return h;
        });
        s.on("GET", "v2/content/common/open/area/{parentId}", r -> {
            List<JsonObject> out = new ArrayList<>();
            String parent = r.p("parentId");
            for (JsonObject p : st.areas) {
                if (parent.equals("0") || parent.equals("null")) out.add(p);
                else if (str(p, "baseAreaid").equals(parent)) {
                    for (JsonElement c : p.getAsJsonArray("city")) {
                        JsonObject city = c.getAsJsonObject().deepCopy();
                        city.add("city", new JsonArray());
                        out.add(city);
                    }
                }
            }
            return BackendServer.Page.all(out);
        });
        s.on("POST", "v2/content/title/selAccessTitleDictionaries", r -> BackendServer.Page.all(st.titles));
        s.on("GET", "v2/content/title/selAllTitleDictionaries", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.titles) for (JsonElement j : t.getAsJsonArray("constantDictionariesList")) out.add(j.getAsJsonObject());
            return BackendServer.Page.all(out);
        });
        s.on("POST", "v2/content/title/selAllJob", r -> BackendServer.Page.all(st.jobs));
        s.on("GET", "v2/content/label/open/liveLabel", r -> {
            JsonObject u = r.userOrNull();
            List<String> mine = Arrays.asList(u == null ? new String[0] : str(u, "labelIds").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.labels) {
                JsonObject tag = l.deepCopy();
                tag.addProperty("labelLevel", 1);
                for (JsonElement e : tag.getAsJsonArray("labelList")) {
                    JsonObject sub = e.getAsJsonObject();
                    sub.addProperty("parentId", Store.num(l, "id"));
                    sub.addProperty("labelLevel", 2);
                    sub.addProperty("selectTag", mine.contains(str(sub, "id")));
                }
                out.add(tag);
            }
            return BackendServer.Page.all(out);
        });
        s.on("POST", "v2/content/label/mine/edit", r -> {
            JsonObject u = r.user();
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (String id : r.s("labelIds").split(",")) {
                if (id.isBlank()) continue;
                JsonObject sub = null;
                for (JsonObject l : st.labels) {
                    for (JsonElement e : l.getAsJsonArray("labelList")) if (str(e.getAsJsonObject(), "id").equals(id.trim())) sub = e.getAsJsonObject();
                }
                if (sub == null) throw new BackendServer.Refused(REFUSED, "科室标签不存在: " + id);
                ids.add(id.trim());
                names.add(str(sub, "labelName"));
            }
            if (ids.isEmpty()) throw new BackendServer.Refused(REFUSED, "尚未选择科室标签");
            u.addProperty("labelIds", String.join(",", ids));
            u.addProperty("userLabels", String.join(",", names));
            return Store.obj("userLabels", str(u, "userLabels"));
        });
        s.on("GET", "v2/content/form/open/details/{formId}/{userId}", r -> {
            JsonObject e = Store.obj("formId", r.p("formId"), "userId", r.p("userId"));
            e.addProperty("registerFlag", st.formsDone.contains(r.p("formId") + "|" + r.p("userId")));
            return e;
        });
        s.on("POST", "v2/content/info/collect/feedback/submit", r -> {
            JsonObject u = r.user();
            String content = r.s("content");
            if (content.isEmpty()) throw new BackendServer.Refused(REFUSED, "反馈内容不能为空");
            if (content.length() > 500) throw new BackendServer.Refused(REFUSED, "字数不能超过500字");
            JsonObject f = Store.obj("id", "" + st.nextId(), "userId", str(u, "id"), "content", content,
                    "contactWay", r.s("contactWay"), "picture", r.s("picture"), "createTime", "" + now());
            st.feedback.add(f);
            return f;
        });
        s.on("POST", "v2/content/info/collect/account/delete/submit", r -> {
            JsonObject u = r.user();
            String phone = r.s("mobilePhone");
            if (!phone.equals(str(u, "mobilePhone"))) throw new BackendServer.Refused(REFUSED, "手机号与当前账号不一致");
            if (r.s("reason").isEmpty()) throw new BackendServer.Refused(REFUSED, "注销原因不能为空");
            if (Store.find(st.deletions, "userId", str(u, "id")) != null) throw new BackendServer.Refused(REFUSED, "已提交注销申请，请勿重复提交");
            Accounts.useSms(st, phone, r.s("authCode"));
            JsonObject d = Store.view("LogoutRecord", Store.obj("id", "" + st.nextId(), "applyTime", "" + now(),
                    "authCode", r.s("authCode"), "mobilePhone", phone, "reason", r.s("reason"), "remark", "审核中",
                    "userId", str(u, "id"), "userName", Store.displayName(u)));
            st.deletions.add(d);
            return d;
        });
        s.on("GET", "v2/content/info/collect/account/delete/list", r -> {
            String id = str(r.user(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.deletions) if (str(d, "userId").equals(id)) out.add(d);
            return BackendServer.Page.all(out);
        });
    }

    private static JsonObject news(Store st, String id) {
        JsonObject n = Store.find(st.news, "id", id);
        if (n == null) throw new BackendServer.Refused(NOT_FOUND, "资讯不存在");
        return n;
    }

    /** True when word is empty or found in one of the fields (case ignored). */
    static boolean matches(JsonObject o, String word, String... fields) {
        if (word.isEmpty()) return true;
        for (String f : fields) if (str(o, f).toLowerCase().contains(word.toLowerCase())) return true;
        return false;
    }
}
