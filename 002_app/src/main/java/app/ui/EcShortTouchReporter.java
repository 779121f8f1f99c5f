/*
 * Builds JSON payloads for short-touch diagnostic events and hands them to the live event tracker,
 * plus one lucky-bag error event sent through the event logger. The JSON reporters replace a null
 * room id, name, schema, activity id or index with an empty string and add fixed tags such as
 * message_type or from_client. They swallow any exception, so a failure drops the event without
 * reaching the caller. The methods share no state and can be called in any order.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

public final class EcShortTouchReporter {
    public static final int SUCCESS_CODE = 0;

    /**
     * message_sub_type is put as-is, so a null value leaves that key out of the JSON instead of
     * writing an empty string.
     */
    public static void reportShortItemRefresh(int error_code, String room_id, String activity_id, Integer message_sub_type, String index) {
        String str;
        try {
            JSONObject json = new JSONObject();
            if (room_id == null) {
                room_id = "";
            }
            json.put("room_id", room_id);
            if (activity_id == null) {
                str = "";
            } else {
                str = activity_id;
            }
            json.put("activity_id", str);
            if (index == null) {
                index = "";
            }
            json.put("index", index);
            json.put("error_code", error_code);
            // The message_type value is fixed, so every event from this method is tagged as a
            // refresh message.
            json.put("message_type", "EcShortItemRefreshMessage");
            json.put("message_sub_type", message_sub_type);
            // Any exception from building or sending is caught below, so the event is simply not
            // reported.
            LiveEventTracker.reportEvent("rd_tiktokec_short_touch_message", json);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other strings, source is not defaulted, so a null source drops the key from the
     * payload.
     */
    public static void reportShortTouchesGetFail(int error_code, String room_id, String name, String schema, String source) {
        String str;
        String str2;
        String str3;
        try {
            JSONObject json = new JSONObject();
            if (room_id == null) {
                str = "";
            } else {
                str = room_id;
            }
            json.put("room_id", str);
            if (name == null) {
                str2 = "";
            } else {
                str2 = name;
            }
            json.put("name", str2);
            if (schema == null) {
                str3 = "";
            } else {
                str3 = schema;
            }
            json.put("schema", str3);
            json.put("source", source);
            json.put("error_code", error_code);
            json.put("from_client", "1");
            LiveEventTracker.reportEvent("rd_tiktokec_short_touches_get_fail", json);
        } catch (Exception e) {
        }
    }

    /**
     * is_list_empty is an Integer rather than a boolean, and a null drops the key, just as a null
     * source does.
     */
    public static void reportShortTouchesGet(Integer is_list_empty, String room_id, String name, String schema, String source) {
        String str;
        String str2;
        String str3;
        try {
            JSONObject json = new JSONObject();
            if (room_id == null) {
                str = "";
            } else {
                str = room_id;
            }
            json.put("room_id", str);
            if (name == null) {
                str2 = "";
            } else {
                str2 = name;
            }
            json.put("name", str2);
            if (schema == null) {
                str3 = "";
            } else {
                str3 = schema;
            }
            json.put("schema", str3);
            json.put("source", source);
            json.put("from_client", "1");
            json.put("is_list_empty", is_list_empty);
            LiveEventTracker.reportEvent("rd_tiktokec_short_touches_get", json);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same defaulting for room id, name and schema as the fetch reports, but sends no
     * error_code or from_client.
     */
    public static void reportAddShortTouchesInformLive(String room_id, String name, String schema, String source) {
        String str;
        String str2;
        String str3;
        try {
            JSONObject json = new JSONObject();
            if (room_id == null) {
                str = "";
            } else {
                str = room_id;
            }
            json.put("room_id", str);
            if (name == null) {
                str2 = "";
            } else {
                str2 = name;
            }
            json.put("name", str2);
            if (schema == null) {
                str3 = "";
            } else {
                str3 = schema;
            }
            json.put("schema", str3);
            json.put("source", source);
            LiveEventTracker.reportEvent("rd_tiktok_add_short_touches_inform_live", json);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the JSON reporters, this has no try block and passes activity_id and error_msg
     * unchanged, nulls included.
     */
    public static void reportRemoveLuckyBagError(String activity_id, String error_msg) {
        EventLogger.logEvent("rd_tiktokec_remove_lucky_bag_error", new Pair<>("activity_id", activity_id), new Pair<>("error_msg", error_msg));
    }
}
