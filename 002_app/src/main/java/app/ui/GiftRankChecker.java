/*
 * Reports whether a goal progress event holds, under key 1 of its infoMap, an entry with a
 * positive amount whose expireTime is still later than Clock2.now().
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GiftRankChecker {
    public static boolean hasActiveRank(GoalProgressEvent goalProgressEvent) {
        if (goalProgressEvent != null) {
            HashMap<Integer, GoalGetInfo> hashMap = goalProgressEvent.infoMap;
            if (hashMap != null) {
                // Map keys are unique, so this copy holds at most one entry: the one for key 1.
                Map<Integer, GoalGetInfo> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<Integer, GoalGetInfo> entry : hashMap.entrySet()) {
                    if (entry.getKey().intValue() == 1) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Collection<GoalGetInfo> values = linkedHashMap.values();
                if (values != null && !values.isEmpty()) {
                    Iterator<GoalGetInfo> it = values.iterator();
                    while (it.hasNext()) {
                        GoalGetInfo goalGetInfo = it.next();
                        // Example: amount 2 with an expireTime one second ahead of now returns
                        // true, while amount 0, or an expireTime equal to now, does not. A null
                        // event, a null map or no key 1 all give false.
                        if (goalGetInfo.amount > 0 && goalGetInfo.expireTime > Clock2.now()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
