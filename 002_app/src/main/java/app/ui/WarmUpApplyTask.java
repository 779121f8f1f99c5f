/*
 * Merges the PreloadEntry list built by WarmUpLoadTask into the in-memory room, reason and
 * cached-time maps. applyEntries does nothing if PreloadStore.warmedUp is already set, and sets it
 * after one pass. An entry is skipped if its map_key already appears in the room map or the reason
 * map, so values already in memory win.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WarmUpApplyTask implements Runnable {
    public final ArrayList<PreloadEntry> _flag;
    public final Map<String, String> data;
    public final Function0<Unit> reason;
    public final Map<String, Long> room_json;
    public final Map<String, Room> setting_key;

    public WarmUpApplyTask(ArrayList<PreloadEntry> arrayList, Map<String, Room> map, Map<String, String> map2, Function0<Unit> function0, Map<String, Long> map3) {
        this._flag = arrayList;
        this.setting_key = map;
        this.data = map2;
        this.reason = function0;
        this.room_json = map3;
    }

    public final void applyEntries() {
        boolean z = PreloadStore.warmedUp;
        if (z) {
            return;
        }
        for (PreloadEntry preloadEntry : this._flag) {
            // When map_keys repeat in the list, the first entry fills the reason map, so the later
            // ones are skipped.
            if (!this.setting_key.containsKey(preloadEntry.map_key) && !this.data.containsKey(preloadEntry.map_key)) {
                Room room = preloadEntry.reason;
                if (room != null) {
                    // The callback runs once per room added, before that room and its cached_at
                    // are stored.
                    this.reason.invoke();
                    this.setting_key.put(preloadEntry.map_key, room);
                    this.room_json.put(preloadEntry.map_key, Long.valueOf(preloadEntry.cached_at));
                }
                // Every accepted entry records its reason, even one without a room, such as
                // "expire".
                this.data.put(preloadEntry.map_key, preloadEntry.setting_key);
            }
        }
        PreloadStore.warmedUp = true;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PushPreloadKevaStore@a190.warmUpAsync$1$1");
        try {
            applyEntries();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushPreloadKevaStore@a190.warmUpAsync$1$1");
    }
}
