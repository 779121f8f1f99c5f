/*
 * One room record read at warm-up: its cached time, a Room that is null when unusable, its map
 * key, and a reason label in setting_key such as "expire" or "success".
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PreloadEntry {
    public final long cached_at;
    public final String map_key;
    public final Room reason;
    public final String setting_key;

    public PreloadEntry(long j, Room room, String str, String str2) {
        this.map_key = str;
        this.reason = room;
        this.cached_at = j;
        this.setting_key = str2;
    }
}
