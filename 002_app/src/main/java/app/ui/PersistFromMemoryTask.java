/*
 * Writes one room record into the preload key-value store and then sweeps all stored room records.
 * persist serializes the Room with PreloadStore.jsonConverter and stores it, with its cached and
 * expiry times, as a JSON string under key. It then erases empty, unparsable or expired room
 * records and trims the survivors to PushStreamUrlConfig's cache size. run wraps persist in a
 * trace section.
 */
package app.ui;

import lambdas.SharedComparator;

import com.bytedance.android.livesdk.livesetting.watchlive.PushStreamUrlConfig;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.v;

import org.json.JSONObject;

public final class PersistFromMemoryTask implements Runnable {
    public final long cached_at;
    public final String key;
    public final Room reason;
    public final String room_json;
    public final String setting_key;

    /**
     * Parameter order differs from field order: str2 becomes setting_key, written as the record's
     * "reason", and str3 becomes room_json, written as its "map_key"; the Room is kept in reason.
     */
    public PersistFromMemoryTask(long j, String str, String str2, Room room, String str3) {
        this.cached_at = j;
        this.key = str;
        this.setting_key = str2;
        this.reason = room;
        this.room_json = str3;
    }

    public final void persist() {
        Room room = this.reason;
        Object obj;
        try {
            // A null room or a failed toJson leaves obj null, so the record is still written, with
            // a JSON null room_json.
            if (room != null) {
                obj = PreloadStore.jsonConverter.toJson(room);
            } else {
                obj = null;
            }
            ResultWrapper.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            ResultWrapper.constructor_impl(obj);
        }
        if (ResultWrapper.isFailure_impl(obj)) {
            obj = null;
        }
        long j = this.cached_at;
        // A cached_at of zero or below is replaced by the current time.
        if (j <= 0) {
            j = System.currentTimeMillis();
        }
        // getExpireTime is multiplied by 1000 and added to a millisecond time: an expire time of
        // 300 and cached_at 1,000,000 give expires_at 1,300,000.
        long expireTime = (PushStreamUrlConfig.INSTANCE.getExpireTime() * 1000L) + j;
        String str = this.setting_key;
        String str2 = this.room_json;
        try {
            obj = ViewUtils.toJsonString(new JSONObject().put("room_json", obj == null ? JSONObject.NULL : obj).put("cached_at", j).put("expires_at", expireTime).put("reason", str).put("map_key", str2));
            ResultWrapper.constructor_impl(obj);
        } catch (Throwable th2) {
            obj = new ResultFailure(th2);
            ResultWrapper.constructor_impl(obj);
        }
        if (ResultWrapper.isFailure_impl(obj)) {
            obj = null;
        }
        String str3 = (String) obj;
        // If the JSON string cannot be built, nothing is stored and the sweep is skipped.
        if (str3 == null) {
            return;
        }
        PreloadStore.getKevaStore().storeString(this.key, str3);
        Iterable allKey = PreloadStore.getKevaStore().getAllKey();
        if (allKey != null) {
            ArrayList<String> roomKeys = new ArrayList<>();
            for (Object k : allKey) {
                // Only keys for which v.LJJIIZI(key, "room_", false) is true are swept, and that
                // includes the record just written if its key passes.
                if (v.LJJIIZI((String) k, "room_", false)) {
                    roomKeys.add((String) k);
                }
            }
            if (!roomKeys.isEmpty()) {
                // Drop empty, unreadable or expired room records, then trim the rest to the configured cache size
                long now = System.currentTimeMillis();
                ArrayList<Pair<String, Long>> entries = new ArrayList<>(roomKeys.size());
                for (String roomKey : roomKeys) {
                    Keva keva = PreloadStore.getKevaStore();
                    String value = "";
                    // A missing value falls back to "", so an absent or empty record is erased in
                    // the same way as an unparsable one.
                    String string = keva.getString(roomKey, "");
                    if (string != null) {
                        value = string;
                    }
                    if (value.length() == 0) {
                        PreloadStore.getKevaStore().erase(roomKey);
                        continue;
                    }
                    Object parsed;
                    try {
                        parsed = new JSONObject(value);
                        ResultWrapper.constructor_impl(parsed);
                    } catch (Throwable th3) {
                        parsed = new ResultFailure(th3);
                        ResultWrapper.constructor_impl(parsed);
                    }
                    if (ResultWrapper.isFailure_impl(parsed)) {
                        parsed = null;
                    }
                    JSONObject record = (JSONObject) parsed;
                    if (record == null) {
                        PreloadStore.getKevaStore().erase(roomKey);
                        continue;
                    }
                    // A record without expires_at reads as 0 and is erased as expired.
                    if (record.optLong("expires_at", 0L) <= now) {
                        PreloadStore.getKevaStore().erase(roomKey);
                        continue;
                    }
                    // Each survivor is kept as a (key, cached_at) pair for the trim step.
                    Long cachedAt = record.optLong("cached_at", 0L);
                    entries.add(new Pair<>(roomKey, cachedAt));
                }
                // With 12 survivors and a cache size of 10, overflow is 2; a cache size of 0 makes
                // every survivor overflow.
                int overflow = entries.size() - PushStreamUrlConfig.INSTANCE.getCacheSize();
                if (overflow > 0) {
                    // The pairs are ordered by SharedComparator(14), and the first overflow keys
                    // in that order are erased.
                    List sorted = CollectionUtils.sortedWith(new SharedComparator(14), entries);
                    for (Iterator iterator = SequenceUtils.take(new ListWrapper(sorted), overflow).iterator(); iterator.hasNext();) {
                        Pair pair = (Pair) iterator.next();
                        PreloadStore.getKevaStore().erase((String) pair.getFirst());
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PushPreloadKevaStore@a190.persistFromMemory$1");
        try {
            persist();
        } catch (Throwable th) {
            // An ignorable throwable ends the run without an error; any other throwable is
            // rethrown to the caller of run.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushPreloadKevaStore@a190.persistFromMemory$1");
    }
}
