// Stand-in for the verification server: keeps each verification session's last update, and the photos
// uploaded to it, in memory. Calls without an Authorization header get 401.
package standin;

import com.bytedance.retrofit2.client.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import X._06KP;

public final class VerificationServer {
    /** Each session's last update, by session id. */
    public static final Map<String, JsonObject> SESSIONS = new ConcurrentHashMap<>();
    /** The uploaded photos, by file key. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private VerificationServer() {
    }

    static void register() {
        Servers.register("/compliance/v1/update_verification_session", VerificationServer::updateSession);
        Servers.register("/risk/upload_file", VerificationServer::uploadFile);
    }

    private static Servers.Reply updateSession(Request request, List<_06KP> parts) {
        if (isEmpty(request.getHeader("Authorization"))) return new Servers.Reply(401, "Unauthorized", null);
        JsonObject update = JsonParser.parseString(request.getBody()).getAsJsonObject();
        String id = update.has("session_id") && !update.get("session_id").isJsonNull() ? update.get("session_id").getAsString() : null;
        JsonObject reply = new JsonObject();
        if (id == null) {
            id = UUID.randomUUID().toString();
        } else if (!SESSIONS.containsKey(id)) {
            reply.add("base_resp", state("1001", "session not found"));
            return new Servers.Reply(200, "OK", reply.toString());
        }
        update.addProperty("session_id", id);
        SESSIONS.put(id, update);
        reply.add("base_resp", state("0", "success"));
        reply.addProperty("session_id", id);
        return new Servers.Reply(200, "OK", reply.toString());
    }

    private static Servers.Reply uploadFile(Request request, List<_06KP> parts) {
        if (isEmpty(request.getHeader("Authorization"))) return new Servers.Reply(401, "Unauthorized", null);
        JsonObject reply = new JsonObject();
        if (isEmpty(request.getHeader("Signature")) || parts.isEmpty()) {
            reply.add("base_resp", state("1002", "no signature or no file"));
            return new Servers.Reply(200, "OK", reply.toString());
        }
        List<String> keys = new ArrayList<>();
        for (_06KP part : parts) {
            String key = UUID.randomUUID().toString();
            FILES.put(key, part.content);
            keys.add(key);
        }
        reply.add("base_resp", state("0", "success"));
        reply.add("file_keys", new com.google.gson.Gson().toJsonTree(keys));
        return new Servers.Reply(200, "OK", reply.toString());
    }

    private static JsonObject state(String code, String message) {
        JsonObject state = new JsonObject();
        state.addProperty("status_code", code);
        state.addProperty("status_message", message);
        return state;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
