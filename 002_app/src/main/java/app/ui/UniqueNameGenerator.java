/*
 * Generates names that do not collide, using a per-base-name counter map and an optional set of
 * names already taken.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UniqueNameGenerator {
    public final HashMap<String, Integer> nameCounts = new HashMap<>();
    public final HashSet<String> usedNames = new HashSet<>();
    public final HashMap<String, Integer> suffixCounts = new HashMap<>();

    // Appends "_dup_<n>" until the name is not yet in the set.
    public static String uniqueName(String str, Map map, Set set) {
        // The map must be a HashMap, or the cast throws. With a null set, only the counter decides
        // the name.
        HashMap hashMap = (HashMap) map;
        Integer num = (Integer) hashMap.get(str);
        int intValue = num != null ? num.intValue() : 0;
        // Trace: with an empty map and set, "a" gives "a" and stores 1. The next call gives
        // "a_dup_1" and stores 2. If "a_dup_1" was already taken, the loop moves on to "a_dup_2"
        // and stores 3.
        String name = intValue == 0 ? str : StringBuilderPool.release(StringBuilderPool.acquire().append(str).append("_dup_").append(intValue));
        if (set != null) {
            while (!set.add(name)) {
                intValue++;
                name = StringBuilderPool.release(StringBuilderPool.acquire().append(str).append("_dup_").append(intValue));
            }
        }
        hashMap.put(str, Integer.valueOf(intValue + 1));
        return name;
    }
}
