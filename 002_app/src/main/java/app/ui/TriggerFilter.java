/*
 * Holds a host, an index and a timestamp, and filters a list of linked users in place: every item
 * is reset and hidden, then the items the host selects for removal are dropped.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TriggerFilter {
    public final BattleRoomHost host;
    public final int index;
    public final long timeStampMs;

    public TriggerFilter(BattleRoomHost battleRoomHost, int i, long j) {
        this.host = battleRoomHost;
        this.index = i;
        this.timeStampMs = j;
    }

    public final List filterList(List list) {
        BattleRoomHost battleRoomHost = this.host;
        int i = this.index;
        long j = this.timeStampMs;
        // The argument must be an ArrayList of linked user items, since it is cast and mutated;
        // the same list object is returned.
        ArrayList arrayList = (ArrayList) list;
        Iterator<LinkedUserItem> it = ((ArrayList<LinkedUserItem>) arrayList).iterator();
        while (it.hasNext()) {
            LinkedUserItem next = it.next();
            next.clearState();
            next.hidden = true;
        }
        // Clearing and hiding happen before the host's filter runs, so it receives the reset
        // items.
        arrayList.removeAll(battleRoomHost.filterMembers(i, j, list).toRemove);
        return list;
    }
}
