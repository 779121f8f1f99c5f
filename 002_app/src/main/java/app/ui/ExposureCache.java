/*
 * Collects exposure data between reports: pending show records keyed by uuid, where addGift keeps
 * the first record seen for a uuid; grid positions and strategy events keyed by sort key, where a
 * later put replaces an earlier one; and three lists filled side by side. clearLists empties only
 * the lists, while clearAll empties everything.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExposureCache {
    public final LinkedHashMap<String, PendingGiftShowRecord> gifts = new LinkedHashMap<>();

    public final Map<Long, Integer> positions = new LinkedHashMap<>();
    public final Map<Long, String> strategies = new LinkedHashMap<>();
    public final List<Long> ids = new ArrayList<>();
    public final List<Integer> types = new ArrayList<>();
    public final List<Integer> scores = new ArrayList<>();

    public final void addGift(PendingGiftShowRecord pendingGiftShowRecord) {
        if (!this.gifts.containsKey(pendingGiftShowRecord.uuid)) {
            this.gifts.put(pendingGiftShowRecord.uuid, pendingGiftShowRecord);
        }
    }

    public final void putPosition(int i, long j) {
        this.positions.put(j, Integer.valueOf(i));
    }

    public final void putStrategyEvent(long j, String str) {
        this.strategies.put(j, str);
    }

    public final boolean containsId(long j) {
        return this.ids.contains(j);
    }

    /**
     * Appends to all three lists in one call, so index i in ids, types and scores always describes
     * the same call.
     */
    public final void addRecord(int i, int i2, long j) {
        this.ids.add(j);
        this.types.add(i);
        this.scores.add(i2);
    }

    public final void clearAll() {
        this.gifts.clear();
        this.positions.clear();
        this.strategies.clear();
        clearLists();
    }

    public final void clearLists() {
        this.ids.clear();
        this.types.clear();
        this.scores.clear();
    }
}
