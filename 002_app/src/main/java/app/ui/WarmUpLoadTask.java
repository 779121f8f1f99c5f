/*
 * Reads each stored room record from the preload key-value store at warm-up, erasing the records
 * it consumes, and turns each into a PreloadEntry. loadEntries returns at once if
 * PreloadStore.warmedUp is set. Otherwise it hands the entry list, the three maps and the callback
 * to a WarmUpApplyTask on SchedulerProvider.io(). run wraps loadEntries in a trace section.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.v;

import org.json.JSONObject;

public final class WarmUpLoadTask implements Runnable {
    public final Map<String, Long> data;
    public final Function0<Unit> map_key;
    public final Map<String, String> reason;
    public final Map<String, Room> room_json;

    /**
     * These are passed on unchanged to WarmUpApplyTask: room_json holds rooms, reason holds reason
     * strings, data holds cached times, and map_key is the callback.
     */
    public WarmUpLoadTask(Map<String, Room> map, Map<String, String> map2, Map<String, Long> map3, LoadedCallback loadedCallback) {
        this.room_json = map;
        this.reason = map2;
        this.map_key = loadedCallback;
        this.data = map3;
    }

    public final void loadEntries() {
        boolean z = PreloadStore.warmedUp;
        if (z) {
            return;
        }
        Iterable allKey = PreloadStore.getKevaStore().getAllKey();
        List keys;
        if (allKey != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            keys = arrayList;
            for (Object obj : allKey) {
                if (v.LJJIIZI((String) obj, "room_", false)) {
                    arrayList.add((String) obj);
                }
            }
        } else {
            // With no keys, an empty entry list still goes to the apply task, which then sets
            // warmedUp.
            keys = EmptyList.INSTANCE;
        }
        // Each stored room record is read once and erased; entries go to the apply task
        ArrayList<PreloadEntry> arrayList2 = new ArrayList<>(keys.size());
        for (String str : (List<String>) keys) {
            String str2 = PreloadStore.getKevaStore().getString(str, "");
            if (str2 == null) {
                str2 = "";
            }
            // Empty records and unparsable records are erased without producing an entry.
            if (str2.length() == 0) {
                PreloadStore.getKevaStore().erase(str);
            } else {
                Object obj;
                try {
                    obj = new JSONObject(str2);
                    ResultWrapper.constructor_impl(obj);
                } catch (Throwable th) {
                    obj = new ResultFailure(th);
                    ResultWrapper.constructor_impl(obj);
                }
                if (ResultWrapper.isFailure_impl(obj)) {
                    obj = null;
                }
                JSONObject jSONObject2 = (JSONObject) obj;
                if (jSONObject2 == null) {
                    PreloadStore.getKevaStore().erase(str);
                } else {
                    String optString = jSONObject2.optString("map_key", "");
                    // A record with an empty map_key is neither erased nor turned into an entry,
                    // so it stays in the store.
                    if (optString.length() != 0) {
                        PreloadStore.getKevaStore().erase(str);
                        PreloadEntry preloadEntry;
                        // A missing expires_at reads as 0, so such a record yields an entry with
                        // no room and reason "expire".
                        if (jSONObject2.optLong("expires_at", 0L) <= System.currentTimeMillis()) {
                            preloadEntry = new PreloadEntry(0L, null, optString, "expire");
                        } else {
                            String fallbackReason = "null";
                            // optString returns the fallback "null" when the reason key is absent.
                            String reasonValue = jSONObject2.optString("reason", "null");
                            String roomJson;
                            Room room = null;
                            Object parsedRoom = null;
                            // A JSON null or empty room_json leaves both roomJson and room null,
                            // while a failed fromJson leaves roomJson set and room null.
                            if (!jSONObject2.isNull("room_json") && (roomJson = jSONObject2.optString("room_json", "")).length() > 0) {
                                Object result;
                                try {
                                    result = (Room) PreloadStore.jsonConverter.fromJson(roomJson, Room.class);
                                    ResultWrapper.constructor_impl(result);
                                } catch (Throwable th2) {
                                    result = new ResultFailure(th2);
                                    ResultWrapper.constructor_impl(result);
                                }
                                if (!ResultWrapper.isFailure_impl(result)) {
                                    parsedRoom = result;
                                }
                                room = (Room) parsedRoom;
                            } else {
                                roomJson = null;
                            }
                            // Only a room with a non-zero id is usable; its entry keeps the stored
                            // cached_at and reason, and an empty reason becomes "success".
                            if (room != null && room.getId() != 0L) {
                                long optLong = jSONObject2.optLong("cached_at", 0L);
                                if (reasonValue.length() == 0) {
                                    reasonValue = "success";
                                }
                                preloadEntry = new PreloadEntry(optLong, room, optString, reasonValue);
                            } else {
                                // For an unusable room, an empty stored reason gives "null", a
                                // room_json that failed to parse gives "deserialize_error", and
                                // otherwise the stored reason is kept.
                                if (reasonValue.length() != 0) {
                                    fallbackReason = roomJson != null && room == null ? "deserialize_error" : reasonValue;
                                }
                                preloadEntry = new PreloadEntry(0L, null, optString, fallbackReason);
                            }
                        }
                        arrayList2.add(preloadEntry);
                    }
                }
            }
        }
        // The maps are only written in the separate apply task, never in this one.
        SchedulerProvider.io().execute(new WarmUpApplyTask(arrayList2, this.room_json, this.reason, this.map_key, this.data));
    }

    @Override
    public final void run() {
        TraceLogger.begin("PushPreloadKevaStore@a190.warmUpAsync$1");
        try {
            loadEntries();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushPreloadKevaStore@a190.warmUpAsync$1");
    }
}
