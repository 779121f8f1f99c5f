/*
 * Encodes and decodes the opaque string used with in-app purchases and can attach a feature-key
 * list to request parameters. encodeOpaque wraps a client parameter, the app version and a fixed
 * client version in JSON, Base64-encodes it and adds a ".1" suffix; decodeOpaque undoes this, and
 * falls back to plain JSON when there is no suffix. Values from the host app config are read
 * through AppHost.
 */
package app.ui;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IapOpaqueCodec {

    /**
     * These static fields are evaluated once at class initialization, so later changes to the host
     * config are not reflected here.
     */
    public static final int appVersionCode = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfig()).appInfo.versionInfo.versionCode;
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String packageName = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfig()).appInfo.context.getPackageName();

    // A ".1" suffix marks a Base64-encoded JSON payload; anything else is plain JSON.
    public static JSONObject decodeOpaque(String opaque) throws JSONException {
        // Example: "eyJhIjoxfQ==.1" drops its last two characters, and the remaining Base64 text
        // is decoded to UTF-8 JSON.
        if (opaque.endsWith(".1")) {
            String b64 = opaque.substring(0, opaque.length() - 2);
            byte[] decoded;
            // java.util.Base64 is only available from API 26; older devices use
            // android.util.Base64, where flag 2 is NO_WRAP, so both read the same unwrapped text.
            if (Build.VERSION.SDK_INT >= 26) {
                decoded = Base64.getDecoder().decode(b64);
            } else {
                decoded = android.util.Base64.decode(b64, 2);
            }
            return new JSONObject(new String(decoded, StandardCharsets.UTF_8));
        }
        return new JSONObject(opaque);
    }

    /**
     * Output ends in ".1" so decodeOpaque takes its Base64 branch; any exception while building
     * yields "" instead of throwing.
     */
    public static String encodeOpaque(String clientParam) {
        JSONObject params = new JSONObject();
        try {
            params.put("client_param", clientParam);
            params.put("app_version", String.valueOf(appVersionCode));
            params.put("client_version", "iapOpaqueV1");
            byte[] bytes = ViewUtils.toJson(params).getBytes(StandardCharsets.UTF_8);
            String encoded;
            if (Build.VERSION.SDK_INT >= 26 && bytes != null) {
                encoded = Base64.getEncoder().encodeToString(bytes);
            } else {
                encoded = android.util.Base64.encodeToString(bytes, 2);
            }
            StringBuilder sb = StringBuilderUtils.create();
            return StringBuilderUtils.build(sb.append(encoded).append(".1"));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Leaves params untouched whenever the room, its IAP config, the config body, the mapping or
     * the entry is missing, and swallows exceptions raised while looking them up.
     */
    public static void addFeatKey(JSONObject params) throws JSONException {
        List<String> featKey;
        try {
            RoomInfo room = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfig()).appInfo.roomInfo;
            if (room == null) {
                return;
            }
            if (room.iapConfig == null) {
                return;
            }
            room.iapConfig.refresh();
            if (room.iapConfig.config == null) {
                return;
            }
            room.iapConfig.refresh();
            if (room.iapConfig.config.iapFeatKeyMapping == null) {
                return;
            }
            room.iapConfig.refresh();
            featKey = room.iapConfig.config.iapFeatKeyMapping.get("05816USpPkJiyBnttk");
            if (featKey == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // This put is outside the try, so a JSONException here propagates to the caller as
        // declared.
        params.put("feat_key", new JSONArray(featKey));
    }
}
