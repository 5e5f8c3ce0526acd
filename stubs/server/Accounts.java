/*
 * Stand-in for the app's backend: accounts (UserApi): image captcha, SMS codes (printed to stdout in
 * place of the SMS gateway), logins, register, password reset, the profile and system messages.
 */
package server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static server.BackendServer.BAD_REQUEST;
import static server.BackendServer.REFUSED;
import static server.Store.now;
import static server.Store.str;

/**
 * Keeps account state in the shared Store and passes each auth call through it: an image code
 * issued under a uuid is removed on its first use by sendMsgCode, which then zeroes the phone's
 * send count, while sendMsgCode/withoutImgCode refuses with CAPTCHA_NEEDED once FREE_SENDS sends
 * are counted. Each SMS code lasts CODE_TTL, and useSms removes it on a match or on expiry, so a
 * wrong code stays valid for another try. Code and password logins share checkLock and failed:
 * MAX_FAILS misses in a row lock the phone for LOCK_TIME, and a successful login clears the count.
 */
final class Accounts {
    /** The texts the app looks for in a reply's msg (its strings code_error and code_expire). */
    static final String CODE_ERROR = "验证码错误", CODE_EXPIRE = "验证码已过期";
    static final String CAPTCHA_NEEDED = "11021", LOGIN_REFUSED = "11035";
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}"), LETTERS_AND_DIGITS = Pattern.compile("(?=.*\\d)(?=.*[A-Za-z]).+");
    /** SMS sends allowed per phone before an image captcha is asked for; failed logins before a lock. */
    private static final int FREE_SENDS = 3, MAX_FAILS = 5;
    private static final long CODE_TTL = 5 * 60_000, LOCK_TIME = 10 * 60_000;
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] EDITABLE = {"name", "userPic", "nickName", "sex", "company", "department", "title",
            "postion", "province", "city", "email", "des", "diploma", "idCode"};

    static void routes(BackendServer s, Store st) {
        s.on("GET", "v2/users/auth/getImgCode", r -> {
            String uuid = r.header("uuid");
            if (uuid.isEmpty()) throw new BackendServer.Refused(BAD_REQUEST, "缺少uuid");
            String code = String.format("%04d", RND.nextInt(10_000));
            st.captchas.put(uuid, new Store.Code(code, now() + CODE_TTL));
            return new BackendServer.Raw(200, "image/png", captcha(code));
        });
        s.on("GET", "v2/users/auth/sendMsgCode/withoutImgCode", r -> {
            String phone = phone(r.q("phone"));
            if (st.smsSends.getOrDefault(phone, 0) >= FREE_SENDS) {
                throw new BackendServer.Refused(CAPTCHA_NEEDED, "验证码发送次数过多，请输入图形验证码");
            }
            st.smsSends.merge(phone, 1, Integer::sum);
            return sendSms(st, phone);
        });
        s.on("GET", "v2/users/auth/sendMsgCode", r -> {
            String phone = phone(r.q("phone"));
            Store.Code c = st.captchas.remove(r.header("uuid"));
            if (c == null || c.expires() < now()) throw new BackendServer.Refused(REFUSED, "图形" + CODE_EXPIRE + "，请刷新");
            if (!c.code().equalsIgnoreCase(r.q("imgCode"))) throw new BackendServer.Refused(REFUSED, "图形" + CODE_ERROR);
            st.smsSends.put(phone, 0);
            return sendSms(st, phone);
        });
        s.on("POST", "v2/users/auth/loginByCode", r -> {
            String phone = phone(r.s("phone"));
            checkLock(st, phone);
            try {
                useSms(st, phone, r.s("code"));
            } catch (BackendServer.Refused e) {
                throw failed(st, phone, e);
            }
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = newUser(st, phone); // a code login of a new phone opens its account
            return login(st, u);
        });
        s.on("POST", "v2/users/auth/loginByPwd", r -> {
            String phone = phone(r.s("phone"));
            checkLock(st, phone);
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new BackendServer.Refused(REFUSED, "该手机号未注册");
            if (str(u, "password").isEmpty()) throw new BackendServer.Refused(REFUSED, "该账号未设置密码，请使用验证码登录");
            if (!str(u, "password").equals(r.s("pwd"))) throw failed(st, phone, new BackendServer.Refused(REFUSED, "手机号或密码错误"));
            return login(st, u);
        });
        s.on("POST", "v2/users/auth/app/register", r -> {
            String phone = phone(r.s("phone"));
            String password = password(r.s("password"));
            if (st.userByPhone(phone) != null) throw new BackendServer.Refused(REFUSED, "该手机号已注册，请直接登录");
            useSms(st, phone, r.s("code"));
            JsonObject u = newUser(st, phone);
            u.addProperty("password", password);
            return login(st, u);
        });
        s.on("POST", "v2/users/auth/app/resetPwd", r -> {
            String phone = phone(r.s("phone"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new BackendServer.Refused(REFUSED, "该手机号未注册");
            String password = password(r.s("password"));
            useSms(st, phone, r.s("code"));
            u.addProperty("password", password);
            st.tokens.values().removeIf(str(u, "id")::equals);
            st.loginFails.remove(phone);
            st.lockedUntil.remove(phone);
            return Store.obj("mobilePhone", phone);
        });
        s.on("GET", "v2/users/account/info/detail", r -> Store.userInfo(r.user()));
        s.on("PUT", "v2/users/account/info/edit", r -> {
            JsonObject u = r.user();
            if (r.s("name").isEmpty()) throw new BackendServer.Refused(REFUSED, "姓名不能为空");
            if (!r.s("email").isEmpty() && !r.s("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new BackendServer.Refused(REFUSED, "邮箱格式不正确");
            }
            for (String k : EDITABLE) if (r.body().has(k)) u.addProperty(k, r.s(k));
            for (JsonObject p : st.areas) {
                if (str(p, "baseAreaid").equals(str(u, "province"))) u.addProperty("provinceName", str(p, "name"));
                for (var c : p.getAsJsonArray("city")) {
                    if (str(c.getAsJsonObject(), "baseAreaid").equals(str(u, "city"))) u.addProperty("cityName", str(c.getAsJsonObject(), "name"));
                }
            }
            return Store.userInfo(u);
        });
        s.on("GET", "v2/users/5C/push/message/page", r -> {
            String id = str(r.user(), "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : Store.sorted(st.messages, "createDate")) {
                if (str(m, "userId").equals(id)) mine.add(Store.view("SystemMessage", m, "userId", "messageId"));
            }
            for (JsonObject m : mine) m.addProperty("readFlag", Store.bool(m, "readFlag"));
            return r.page(mine);
        });
        s.on("GET", "v2/users/5C/push/message/read/{id}", r -> read(st, r, "id"));
        s.on("GET", "v2/users/5C/push/message/read/messageId/{messageId}", r -> read(st, r, "messageId"));
    }

    private static Object read(Store st, Req r, String key) {
        String id = str(r.user(), "id");
        for (JsonObject m : st.messages) {
            if (str(m, "userId").equals(id) && str(m, key).equals(r.p(key))) {
                m.addProperty("readFlag", true);
                return Store.obj("id", str(m, "id"));
            }
        }
        throw new BackendServer.Refused(BackendServer.NOT_FOUND, "消息不存在");
    }

    /** Adds a message to the user's list (as a push would). */
    static void notify(Store st, String userId, String title, String content, String pushType, String pushId) {
        int id = st.nextId();
        st.messages.add(Store.obj("id", "" + id, "messageId", "m-" + id, "userId", userId, "title", title, "content", content,
                "pushType", pushType, "pushId", pushId, "createDate", "" + now()));
    }

    private static String phone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw new BackendServer.Refused(BAD_REQUEST, "手机号格式不正确");
        return phone;
    }

    private static String password(String password) {
        if (password.length() < 8) throw new BackendServer.Refused(REFUSED, "密码长度不能少于8位");
        if (!LETTERS_AND_DIGITS.matcher(password).matches()) throw new BackendServer.Refused(REFUSED, "密码须同时包含字母和数字");
        return password;
    }

    private static Object sendSms(Store st, String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        st.sms.put(phone, new Store.Code(code, now() + CODE_TTL));
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + code + "，" + CODE_TTL / 60_000 + "分钟内有效。");
        JsonObject e = Store.obj("mobilePhone", phone);
        e.addProperty("expireSeconds", CODE_TTL / 1000);
        return e;
    }

    /** Checks the SMS code last sent to the phone and uses it up. */
    static void useSms(Store st, String phone, String code) {
        Store.Code c = st.sms.get(phone);
        if (c == null || c.expires() < now()) {
            st.sms.remove(phone);
            throw new BackendServer.Refused(REFUSED, "短信" + CODE_EXPIRE + "，请重新获取");
        }
        if (!c.code().equals(code)) throw new BackendServer.Refused(REFUSED, "短信" + CODE_ERROR);
        st.sms.remove(phone);
    }

    private static void checkLock(Store st, String phone) {
        Long until = st.lockedUntil.get(phone);
        if (until != null && until > now()) {
            throw new BackendServer.Refused(LOGIN_REFUSED, "登录失败次数过多，账号已锁定，请" + ((until - now()) / 60_000 + 1) + "分钟后再试");
        }
    }

    /** Counts a failed login; the MAX_FAILS-th in a row locks the phone for LOCK_TIME. */
    private static BackendServer.Refused failed(Store st, String phone, BackendServer.Refused e) {
        int n = st.loginFails.merge(phone, 1, Integer::sum);
        if (n < MAX_FAILS) return new BackendServer.Refused(e.code, e.getMessage() + "，还可尝试" + (MAX_FAILS - n) + "次");
        st.loginFails.remove(phone);
        st.lockedUntil.put(phone, now() + LOCK_TIME);
        return new BackendServer.Refused(LOGIN_REFUSED, "登录失败次数过多，账号已锁定，请" + LOCK_TIME / 60_000 + "分钟后再试");
    }

    private static JsonObject login(Store st, JsonObject u) {
        if (Store.bool(u, "disabled")) throw new BackendServer.Refused(LOGIN_REFUSED, "该账号已被停用，如有疑问请联系客服");
        for (JsonObject d : st.deletions) {
            if (str(d, "userId").equals(str(u, "id"))) throw new BackendServer.Refused(LOGIN_REFUSED, "该账号已提交注销申请，无法登录");
        }
        st.loginFails.remove(str(u, "mobilePhone"));
        return Store.obj("tokenType", "Bearer", "accessToken", st.issueToken(u), "userId", str(u, "id"));
    }

    private static JsonObject newUser(Store st, String phone) {
        JsonObject u = Store.obj("id", "" + st.nextId(), "mobilePhone", phone, "nickName", "用户" + phone.substring(7));
        st.users.add(u);
        return u;
    }

    /** 5x7 dot patterns of the digits, one hex byte per row (low 5 bits, left pixel first). */
    private static final String[] DIGITS = {"0e11131519110e", "040c040404040e", "0e11010204081f", "1e01010e01011e",
            "02060a121f0202", "1f101e0101110e", "0608101e11110e", "1f010204080808", "0e11110e11110e", "0e11110f01020c"};

    /** The captcha image: the code's digits drawn as dots, with noise lines (no fonts needed). */
    private static byte[] captcha(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RND.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
        }
        for (int i = 0; i < code.length(); i++) {
            String rows = DIGITS[code.charAt(i) - '0'];
            g.setColor(new Color(RND.nextInt(0x80), RND.nextInt(0x80), RND.nextInt(0x80)));
            int x0 = 10 + i * 22, y0 = 6 + RND.nextInt(8);
            for (int y = 0; y < 7; y++) {
                int bits = Integer.parseInt(rows.substring(y * 2, y * 2 + 2), 16);
                for (int x = 0; x < 5; x++) if ((bits >> (4 - x) & 1) == 1) g.fillRect(x0 + x * 3, y0 + y * 3, 3, 3);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
