/*
 * Reduces a list of ResourceItem2 to one item per groupKey, preferring the item whose locale code
 * ranks best in priorityOrder. Items are first bucketed by key in first-seen order. Each bucket is
 * then scanned once for its lowest rank, and the winners come back in the order their groups first
 * appeared.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class LayoutPriorityUtil {

    /**
     * A lower value means more preferred. Codes are matched after underscores become hyphens, and
     * any code not listed here ranks as Integer.MAX_VALUE.
     */
    public static final Map<String, Integer> priorityOrder = MapUtils2.mapOf(
            new Pair<>("1-2", 0),
            new Pair<>("1-1", 1),
            new Pair<>("1-8", 2),
            new Pair<>("1-7", 3),
            new Pair<>("1-4", 4)
    );

    public static List pickPreferredByGroup(List list) {
        Map<String, Integer> map = priorityOrder;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list) {
            String str = ((ResourceItem2) obj).groupKey;
            Object obj2 = linkedHashMap.get(str);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(str, obj2);
            }
            ((List) obj2).add(obj);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            entry.getKey();
            Iterator it2 = ((List) entry.getValue()).iterator();
            // This cannot fire for the buckets built above, since each bucket starts with the item
            // that created it.
            if (!it2.hasNext()) {
                throw new NoSuchElementException();
            }
            Object next = it2.next();
            if (it2.hasNext()) {
                LocaleTag localeTag = ((ResourceItem2) next).localeTag;
                String code;
                Integer num = map.get((localeTag == null || (code = localeTag.code) == null) ? null : StringsKt.replace(code, "_", "-", false));
                int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
                do {
                    Object next2 = it2.next();
                    LocaleTag localeTag2 = ((ResourceItem2) next2).localeTag;
                    String str2 = null;
                    String code2;
                    if (localeTag2 != null && (code2 = localeTag2.code) != null) {
                        str2 = StringsKt.replace(code2, "_", "-", false);
                    }
                    Integer num2 = map.get(str2);
                    int intValue2 = num2 != null ? num2.intValue() : Integer.MAX_VALUE;
                    // The strict comparison keeps the earlier item on a tie. For example, items
                    // with locales 1_8, 1-2 and none rank 2, 0 and MAX_VALUE, so the 1-2 item
                    // wins.
                    if (intValue > intValue2) {
                        next = next2;
                        intValue = intValue2;
                    }
                } while (it2.hasNext());
            }
            linkedHashMap2.put(key, next);
        }
        // An empty input gives an empty list.
        return ListUtils2.toList(linkedHashMap2.values());
    }
}
