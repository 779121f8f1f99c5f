/*
 * Indexes gifts by their position in two lists of gift pages, a current one and a next one.
 * updateGiftIndexes is the only method that writes the fields, and it replaces all three maps on
 * each call. Two maps hold 1-based positions on the type-1 page of each list. The third maps each
 * gift of the next list that is not on its type-1 page to the pageType of the first other page
 * holding it. Until the first call, all three maps are empty.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GiftPageIndex {
    public Map<Long, Integer> currentGiftIndexes = MapsHelper.emptyMap();
    public Map<Long, Integer> nextGiftIndexes = MapsHelper.emptyMap();
    public Map<Long, Integer> priorityByGiftId = MapsHelper.emptyMap();

    /**
     * Only the first page with pageType 1 is indexed; with no such page, or a null gift list, the
     * map is empty. Positions start at 1, and a repeated id keeps its last position: ids 4, 8, 4
     * give 4 → 3 and 8 → 2.
     */
    public static Map buildGiftIndexMap(List list) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((GiftPage) obj).pageType == 1) {
                break;
            }
        }
        GiftPage giftPage = (GiftPage) obj;
        List list2 = giftPage != null ? giftPage.gifts : null;
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        HashMap map = new LinkedHashMap(list2.size());
        Iterator it2 = list2.iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int i2 = i + 1;
            // Stops through CollectionUtils.throwIndexOverflow if the counter has wrapped
            // negative, instead of recording a negative position.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            map.put(((Gift) next).id, Integer.valueOf(i2));
            i = i2;
        }
        return map;
    }

    /**
     * list holds the current pages and list2 the next pages; only list2 feeds priorityByGiftId.
     */
    public final void updateGiftIndexes(List<? extends GiftPage> list, List<? extends GiftPage> list2) {
        Object obj;
        this.currentGiftIndexes = buildGiftIndexMap(list);
        this.nextGiftIndexes = buildGiftIndexMap(list2);
        Iterator it = list2.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GiftPage) next).pageType == 1) {
                obj = next;
                break;
            }
        }
        GiftPage giftPage = (GiftPage) obj;
        List list3 = giftPage != null ? giftPage.gifts : null;
        if (list3 == null) {
            list3 = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(list3, 10));
        Iterator it2 = list3.iterator();
        while (it2.hasNext()) {
            arrayList.add(Long.valueOf(((Gift) it2.next()).id));
        }
        Set firstPageGiftIds = ListUtils3.toSet(arrayList);
        ParamMap2 paramMap = new ParamMap2();
        // Pages are scanned in list order, and the containsKey check keeps the first page seen.
        // For example, gift 7 on a type-3 page and later on a type-2 page maps to 3. Gifts on the
        // type-1 page are never added.
        for (Object obj2 : list2) {
            GiftPage giftPage2 = (GiftPage) obj2;
            if (giftPage2.pageType != 1) {
                List list4 = giftPage2.gifts;
                if (list4 == null) {
                    list4 = EmptyList.INSTANCE;
                }
                Iterator it3 = list4.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Gift gift = (Gift) next2;
                    if (!firstPageGiftIds.contains(gift.id)) {
                        long j = gift.id;
                        Integer num = giftPage2.pageType;
                        if (!paramMap.containsKey(Long.valueOf(j))) {
                            paramMap.put(Long.valueOf(j), num);
                        }
                    }
                }
            }
        }
        this.priorityByGiftId = MapUtils.optimizeReadOnlyMap(paramMap);
    }
}
