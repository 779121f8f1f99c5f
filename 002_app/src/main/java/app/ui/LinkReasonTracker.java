/*
 * Builds JSON strings carrying link reason and room-entry details, and keeps a small shared cache
 * of room titles and the last source. buildRoomParamsJson does the core work. It merges the
 * room-specific link reason fields, the caller's extras, defaults for any fields still missing,
 * and entry details read from the live context's DataChannel, then serialises the result with the
 * shared Gson. The kick-out and over-type builders only choose a connection_over_type value and
 * delegate to it. All state lives in static fields, so every caller shares one title map and one
 * last source.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class LinkReasonTracker {
    /**
     * A single shared instance, used to reach the non-static kick-out and over-type builders.
     */
    public static final LinkReasonTracker INSTANCE = new LinkReasonTracker();
    /**
     * Maps a room id to its title. Wrapped with synchronizedMap so that single get and put calls
     * from different threads are serialised.
     */
    public static final Map<Long, String> roomTitleMap = Collections.synchronizedMap(new CacheMap());
    /**
     * setLastSource ignores null and empty input, so a value it has set is never cleared by it.
     */
    public static String lastSource = "";

    /**
     * Unlike buildRoomParamsJson, connection_over_type is fixed to anchor_kick_out_guest, and
     * missing entry fields are written as empty strings instead of being left out.
     */
    public static final String buildEnterParamsJson() {
        Gson gson = GsonHolder.GSON;
        DataChannel dataChannel = ServiceLocator.getLiveContext().getDataChannel();
        String fromMerge = EnterParamsHelper.getEnterFromMerge(dataChannel);
        if (fromMerge == null) {
            fromMerge = "";
        }
        String enterMethod = EnterParamsHelper.getEnterMethod(dataChannel);
        if (enterMethod == null) {
            enterMethod = "";
        }
        return GsonProtectorUtils.toJson(gson, MapBuilders.mapOf(new Pair("connection_over_type", "anchor_kick_out_guest"), new Pair("enter_from_merge", fromMerge), new Pair("enter_method", enterMethod)));
    }

    public static final String buildRoomParamsJson(long j, Map<String, String> map) {
        String str;
        // Only a room id of exactly 0 is rejected; negative ids still go through the lookups.
        if (j == 0) {
            return "";
        }
        // LinkedHashSet keeps the four link keys in insertion order for both lookups.
        HashSet linkKeys = new LinkedHashSet<>();
        linkKeys.add("link_page");
        linkKeys.add("link_page_entrance");
        linkKeys.add("link_reason");
        linkKeys.add("link_sub_reason");
        // Insertion order decides the JSON key order, and later puts overwrite earlier ones. So
        // the entry details added below win over caller extras that use the same key.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(ReasonParamsProvider.getParams(String.valueOf(j), linkKeys));
        // Caller extras are merged before the default fallback, so a link key supplied by the
        // caller also suppresses its default.
        if (map != null && (!map.isEmpty())) {
            linkedHashMap.putAll(map);
        }
        DataChannel dataChannel = ServiceLocator.getLiveContext().getDataChannel();
        // Keys still missing after the room-specific lookup fall back to the defaults
        Set missingKeys = SetUtils.minus(linkKeys, linkedHashMap.keySet());
        // For example, if the room lookup yields link_page and link_reason and the caller adds
        // link_sub_reason, only link_page_entrance is fetched under default.
        if (!missingKeys.isEmpty()) {
            linkedHashMap.putAll(ReasonParamsProvider.getParams("default", missingKeys));
        }
        String fromMerge = EnterParamsHelper.getEnterFromMerge(dataChannel);
        if (TextChecker.isNotEmpty(fromMerge) && fromMerge != null) {
            linkedHashMap.put("enter_from_merge", fromMerge);
        }
        String enterMethod = EnterParamsHelper.getEnterMethod(dataChannel);
        if (TextChecker.isNotEmpty(enterMethod) && enterMethod != null) {
            linkedHashMap.put("enter_method", enterMethod);
        }
        // enter_action_type comes from the enterType of the RoomsData in the EnterRoomConfig
        // returned by Rk0. It is added only when that value is non-empty.
        if (dataChannel != null) {
            EnterRoomConfig enterRoomConfig = (EnterRoomConfig) dataChannel.Rk0(EnterRoomConfigKey.class);
            if (enterRoomConfig == null) {
                str = null;
            } else {
                EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
                str = null;
                if (roomsData != null) {
                    str = roomsData.enterType;
                }
            }
            if (TextChecker.isNotEmpty(str) && str != null) {
                linkedHashMap.put("enter_action_type", str);
            }
        }
        if (dataChannel != null) {
            Long l = (Long) dataChannel.Rk0(CommentStartTimeKey.class);
            // A missing or non-positive start time leaves out enter_time_ms; a value such as 1234
            // is written as the string 1234.
            if (l == null || l.longValue() <= 0) {
                str = null;
            } else {
                str = String.valueOf(l.longValue());
            }
            if (str != null) {
                linkedHashMap.put("enter_time_ms", str);
            }
        }
        return GsonProtectorUtils.toJson(GsonHolder.GSON, linkedHashMap);
    }

    public static final String getRoomTitle(long j) {
        // An unknown room id yields an empty string rather than null.
        String str = roomTitleMap.get(Long.valueOf(j));
        return str == null ? "" : str;
    }

    public static final void putRoomTitle(long j, String str) {
        // Titles are stored only for positive ids with non-empty text, and only stored titles are
        // passed to InviteRTCActivity.recordSource.
        if (!(j <= 0 || str == null || str.length() == 0)) {
            roomTitleMap.put(Long.valueOf(j), str);
            InviteRTCActivity.recordSource(str, String.valueOf(j));
        }
    }

    public static final void setLastSource(String str) {
        if (str != null && str.length() != 0) {
            lastSource = str;
        }
    }

    public final String buildKickOutJson(long j, boolean z) {
        String type;
        // The flag picks moderator_kick_out_guest when true, otherwise anchor_kick_out_guest, and
        // passes it as the caller extra.
        if (z) {
            type = "moderator_kick_out_guest";
        } else {
            type = "anchor_kick_out_guest";
        }
        return buildRoomParamsJson(j, MapUtils.mapOf(new Pair("connection_over_type", type)));
    }

    public final String buildOverTypeJson(long j, String str) {
        // The reason string is mapped through ConnectionOverTypes.fromReason before delegating
        // with the same room id.
        String type = ConnectionOverTypes.fromReason(str);
        return buildRoomParamsJson(j, MapUtils.mapOf(new Pair("connection_over_type", type)));
    }
}
