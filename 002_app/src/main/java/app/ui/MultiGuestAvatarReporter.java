/*
 * Static helpers that each log one analytics event for a stage of avatar creation: picture upload,
 * stylization, avatar creation and resource download. Each builds a string map, writing numbers as
 * decimal text and booleans as "1" or "0". The map goes to EventLogger11.logEvent with the same
 * fixed trailing arguments.
 */
package app.ui;

import java.util.HashMap;

public final class MultiGuestAvatarReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Parameters in order are style id, avatar id, image uri, duration, success, error code, error
     * message and timeout. For example, a success with no timeout gives is_succeed "1" and
     * is_timeout "0".
     */
    public static void reportCreateAvatar(long j, long j2, String str, int i, boolean z, int i2, String str2, boolean z2) {
        HashMap hashMap = new HashMap();
        hashMap.put("style_id", String.valueOf(j));
        hashMap.put("avatar_id", String.valueOf(j2));
        hashMap.put("image_uri", str);
        hashMap.put("duration", String.valueOf(i));
        hashMap.put("is_succeed", z ? "1" : "0");
        hashMap.put("error_code", String.valueOf(i2));
        hashMap.put("error_msg", str2);
        hashMap.put("is_timeout", !z2 ? "0" : "1");
        EventLogger11.logEvent("livesdk_multi_guest_avatar_create_avatar", hashMap, null, true);
    }

    /**
     * Argument order differs from map order: error message first, then duration, error code,
     * avatar id and success.
     */
    public static void reportDownloadResources(String str, int i, int i2, long j, boolean z) {
        HashMap hashMap = new HashMap();
        hashMap.put("avatar_id", String.valueOf(j));
        hashMap.put("duration", String.valueOf(i));
        hashMap.put("is_succeed", z ? "1" : "0");
        hashMap.put("error_code", String.valueOf(i2));
        hashMap.put("error_msg", str);
        EventLogger11.logEvent("livesdk_multi_guest_avatar_download_resources", hashMap, null, true);
    }

    /**
     * Duration comes first and style id third. StylizeResultListener passes elapsed whole seconds
     * as duration and the task key as origin_image_uri.
     */
    public static void reportStylizedPicture(int i, boolean z, long j, String str, int i2, String str2, boolean z2, boolean z3) {
        HashMap hashMap = new HashMap();
        hashMap.put("style_id", String.valueOf(j));
        hashMap.put("origin_image_uri", str);
        hashMap.put("duration", String.valueOf(i));
        hashMap.put("is_succeed", z ? "1" : "0");
        hashMap.put("is_cached", z2 ? "1" : "0");
        hashMap.put("error_code", String.valueOf(i2));
        hashMap.put("error_msg", str2);
        hashMap.put("is_timeout", !z3 ? "0" : "1");
        EventLogger11.logEvent("livesdk_multi_guest_avatar_stylized_picture", hashMap, null, true);
    }

    /**
     * Reports only duration, outcome and error details, with no ids.
     */
    public static void reportUploadPicture(int i, int i2, String str, boolean z) {
        HashMap hashMap = new HashMap();
        hashMap.put("duration", String.valueOf(i));
        hashMap.put("is_succeed", z ? "1" : "0");
        hashMap.put("error_code", String.valueOf(i2));
        hashMap.put("error_msg", str);
        EventLogger11.logEvent("livesdk_multi_guest_avatar_upload_picture", hashMap, null, true);
    }
}
