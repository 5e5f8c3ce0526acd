/*
 * Stand-in for the app's backend and for the Qiniu upload host: the upload token (FileTokenApi), the
 * form upload the Qiniu SDK makes (multipart POST to the host root with token, key, file), the
 * uploaded files served back at /files/<key>, and the seed's media (placeholder images, the video
 * clip) at /media/<name>.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.REFUSED;
import static server.Store.now;
import static server.Store.str;

final class Files {
    private static final int BLOCK = 4 << 20;

    static void routes(BackendServer s, Store st) {
        s.on("GET", "v2/file/sevenCow/app/getToken", r -> {
            r.user();
            String bucket = r.q("bucketName");
            if (!st.upload.getAsJsonArray("buckets").contains(new JsonPrimitive(bucket))) {
                throw new BackendServer.Refused(REFUSED, "存储空间不存在: " + bucket);
            }
            JsonObject policy = Store.obj("scope", bucket);
            policy.addProperty("deadline", now() / 1000 + st.upload.get("tokenSeconds").getAsLong());
            String encoded = b64(BackendServer.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
            return str(st.upload, "accessKey") + ":" + sign(st, encoded) + ":" + encoded;
        });
        s.on("POST", "", r -> upload(st, r));
        s.on("GET", "files/{key}", r -> {
            Store.StoredFile f = st.files.get(r.p("key"));
            return f == null ? new BackendServer.Raw(404, "text/plain", "no such file".getBytes()) : ranged(r, f.type(), f.data());
        });
        s.on("GET", "media/{name}", r -> {
            try (InputStream in = Files.class.getResourceAsStream("/server/media/" + r.p("name").replace("/", ""))) {
                if (in == null) return new BackendServer.Raw(404, "text/plain", "no such media".getBytes());
                return ranged(r, type(r.p("name")), in.readAllBytes());
            }
        });
    }

    /** The Qiniu form upload: checks the token, keeps the file, answers {key, hash} as the SDK expects. */
    private static BackendServer.Raw upload(Store st, Req r) throws Exception {
        Map<String, Part> parts = multipart(r.header("Content-Type"), r.bytes());
        Part tokenPart = parts.get("token"), file = parts.get("file");
        if (tokenPart == null || file == null) return qiniu(400, Store.obj("error", "token and file are required"));
        String[] token = new String(tokenPart.data, StandardCharsets.UTF_8).split(":");
        if (token.length != 3 || !token[0].equals(str(st.upload, "accessKey")) || !token[1].equals(sign(st, token[2]))) {
            return qiniu(401, Store.obj("error", "bad token"));
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < now() / 1000) return qiniu(401, Store.obj("error", "expired token"));
        String hash = etag(file.data);
        String key = parts.containsKey("key") ? new String(parts.get("key").data, StandardCharsets.UTF_8) : hash;
        String scope = str(policy, "scope");
        if (scope.contains(":") && !scope.endsWith(":" + key)) return qiniu(403, Store.obj("error", "key doesn't match with scope"));
        Store.StoredFile old = st.files.get(key);
        // One map holds the files of every bucket, so a key is shared across buckets, unlike
        // Qiniu, which keeps keys per bucket. A different file under an existing key is refused
        // with 614 here even when the token's scope names that key, whereas Qiniu lets a token
        // scoped to bucket:key overwrite the file.
        if (old != null && !old.hash().equals(hash)) return qiniu(614, Store.obj("error", "file exists"));
        st.files.put(key, new Store.StoredFile(file.data, file.type == null || file.type.endsWith("octet-stream") ? type(key) : file.type, hash));
        return qiniu(200, Store.obj("key", key, "hash", hash));
    }

    /** A reply of the upload host: JSON with the request id header the SDK requires. */
    private static BackendServer.Raw qiniu(int status, JsonObject body) {
        return new BackendServer.Raw(status, "application/json", BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                Map.of("X-Reqid", UUID.randomUUID().toString().replace("-", "")));
    }

    private static String sign(Store st, String encodedPolicy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(str(st.upload, "secretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return b64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Qiniu's etag: SHA-1 of the file (0x16), or of the SHA-1s of its 4 MB blocks (0x96). */
    private static String etag(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        int blocks = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
        byte[] sha = null;
        for (int i = 0; i < blocks; i++) {
            sha = MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i * BLOCK, Math.min(data.length, (i + 1) * BLOCK)));
            all.update(sha);
        }
        byte[] out = new byte[21];
        out[0] = (byte) (blocks == 1 ? 0x16 : 0x96);
        System.arraycopy(blocks == 1 ? sha : all.digest(), 0, out, 1, 20);
        return b64(out);
    }

    private record Part(byte[] data, String type) {
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] sep = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) name = line.substring(n + 6, line.indexOf('"', n + 6));
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(Arrays.copyOfRange(body, headEnd + 4, next - 2), type));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Serves the bytes whole, or the part a Range header asks for (players seek that way). */
    private static BackendServer.Raw ranged(Req r, String type, byte[] data) {
        String range = r.header("Range");
        if (!range.startsWith("bytes=") || data.length == 0) {
            return new BackendServer.Raw(200, type, data, Map.of("Accept-Ranges", "bytes"));
        }
        String[] ends = range.substring(6).split(",")[0].split("-", -1);
        long from = ends[0].isEmpty() ? Math.max(0, data.length - Long.parseLong(ends[1])) : Long.parseLong(ends[0]);
        long to = ends[0].isEmpty() || ends[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(ends[1]));
        if (from > to) return new BackendServer.Raw(416, type, new byte[0], Map.of("Content-Range", "bytes */" + data.length));
        return new BackendServer.Raw(206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1),
                Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + from + "-" + to + "/" + data.length));
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }
}
