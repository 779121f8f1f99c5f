// Stand-in for the bank card OCR feedback server: keeps each submitted record, by its request id, in
// memory. Calls without an Authorization header get 401; a record without images, or with an image
// that is not Base64 JPEG, is refused.
package standin;

import com.bytedance.retrofit2.client.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import X._06KP;

public final class OcrFeedbackServer {
    /** The records received, by request id. */
    public static final Map<String, JsonObject> RECORDS = new ConcurrentHashMap<>();

    private OcrFeedbackServer() {
    }

    static void register() {
        Servers.register("/pipo/bankcard_ocr/record/submit", OcrFeedbackServer::submit);
    }

    private static Servers.Reply submit(Request request, List<_06KP> parts) {
        String token = request.getHeader("Authorization");
        if (token == null || token.isEmpty()) return new Servers.Reply(401, "Unauthorized", null);
        JsonObject record = JsonParser.parseString(request.getBody()).getAsJsonObject();
        JsonObject reply = new JsonObject();
        boolean imagesOk = record.has("images") && record.getAsJsonArray("images").size() > 0;
        if (imagesOk) {
            for (JsonElement image : record.getAsJsonArray("images")) {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(image.getAsJsonObject().get("base64_image").getAsString());
                } catch (IllegalArgumentException e) {
                    bytes = new byte[0];
                }
                imagesOk &= bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            }
        }
        if (!imagesOk) {
            reply.addProperty("status_code", 4001);
            reply.addProperty("status_msg", "no image or not a JPEG");
        } else {
            RECORDS.put(record.get("request_id").getAsString(), record);
            reply.addProperty("status_code", 0);
        }
        return new Servers.Reply(200, "OK", reply.toString());
    }
}
