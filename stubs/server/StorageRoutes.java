// Part of the backend stand-in (see BackendServer), for two services that can't be had here: the upload-token
// (STS) address of Activity/HostAuthenticationActivity (sts.url) and the Aliyun OSS bucket that
// utils/AliyunUploadFile puts objects into (oss.url, path-style: <server>/oss/<bucket>).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.UserRoutes.str;

/**
 * GET sts/ issues temporary credentials (an AccessKeyId, its secret and a security token, good for an
 * hour), kept in "stsCredentials". PUT oss/<bucket>/<object> stores the object when it is signed as OSS
 * checks it (HMAC-SHA1 with the secret issued for the AccessKeyId, over verb, Content-MD5, Content-Type,
 * Date, the x-oss-* headers and /<bucket>/<object>), as a file at that path; GET serves it back.
 */
class StorageRoutes {

    static void register(BackendServer server) {
        server.context("sts/", x -> {
            JsonObject issued = new JsonObject();
            issued.addProperty("StatusCode", 200);
            issued.addProperty("AccessKeyId", "STS." + random(12));
            issued.addProperty("AccessKeySecret", random(24));
            issued.addProperty("SecurityToken", random(48));
            issued.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            synchronized (server) {
                server.list("stsCredentials").add(issued);
            }
            server.log("sts issued " + str(issued, "AccessKeyId") + " until " + str(issued, "Expiration"));
            BackendServer.send(x, 200, "application/json;charset=UTF-8", issued.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.context("oss/", x -> {
            String path = x.getRequestURI().getPath().substring(1);
            if (!"PUT".equals(x.getRequestMethod())) {
                server.servePage(x, path);
                return;
            }
            byte[] body = BackendServer.readAll(x.getRequestBody());
            String error;
            synchronized (server) {
                error = refusal(server, x, path.substring("oss".length()));
                if (error == null) {
                    JsonObject old = server.find("files", "path", path);
                    if (old != null) server.list("files").remove(old);
                    JsonObject file = new JsonObject();
                    file.addProperty("path", path);
                    file.addProperty("type", x.getRequestHeaders().getFirst("Content-Type"));
                    file.addProperty("base64", Base64.getEncoder().encodeToString(body));
                    server.list("files").add(file);
                }
            }
            server.log("oss PUT " + path + " (" + body.length + " bytes) -> " + (error == null ? "200" : "403 " + error));
            byte[] answer = error == null ? new byte[0] : ("<Error><Code>" + error + "</Code></Error>").getBytes(StandardCharsets.UTF_8);
            BackendServer.send(x, error == null ? 200 : 403, "application/xml", answer);
        });
    }

    /** Why OSS would refuse this request on the resource /<bucket>/<object>, or null when it is signed right. */
    private static String refusal(BackendServer server, HttpExchange x, String resource) {
        Headers h = x.getRequestHeaders();
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.lastIndexOf(':') < 4) return "AccessDenied";
        JsonObject issued = server.find("stsCredentials", "AccessKeyId", auth.substring(4, auth.lastIndexOf(':')));
        if (issued == null) return "InvalidAccessKeyId";
        if (!str(issued, "SecurityToken").equals(h.getFirst("x-oss-security-token"))) return "InvalidSecurityToken";
        if (Instant.parse(str(issued, "Expiration")).isBefore(Instant.now())) return "SecurityTokenExpired";
        StringBuilder toSign = new StringBuilder(x.getRequestMethod()).append('\n');
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            toSign.append(h.containsKey(name) ? h.getFirst(name) : "").append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String name = e.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) ossHeaders.put(name, e.getValue().get(0));
        }
        for (Map.Entry<String, String> e : ossHeaders.entrySet()) toSign.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        toSign.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(str(issued, "AccessKeySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
            byte[] given = auth.substring(auth.lastIndexOf(':') + 1).getBytes(StandardCharsets.UTF_8);
            return MessageDigest.isEqual(expected, given) ? null : "SignatureDoesNotMatch";
        } catch (Exception e) {
            return "InternalError";
        }
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        UserRoutes.RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
