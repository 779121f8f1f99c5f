/*
 * Plain holder for one cached record: a key, a tag list, a mutable cached_at time and three
 * further strings.
 */
package app.ui;

import java.util.List;

public final class CacheRecord2 {
    public final String Key;
    public final String map_key;
    public final String reason;
    public final String room_json;
    public final List<String> tags;
    public long cached_at;

    /**
     * Parameter order differs from field order, so str2 goes to reason, str3 to map_key and str4
     * to room_json.
     */
    public CacheRecord2(String str, List<String> list, String str2, String str3, long j, String str4) {
        this.Key = str;
        this.tags = list;
        this.cached_at = j;
        this.reason = str2;
        this.map_key = str3;
        this.room_json = str4;
    }
}
