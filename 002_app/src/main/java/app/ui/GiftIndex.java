/*
 * Looks up a gift's ordinal among the gift entries of a panel list, using the tables that
 * GiftIndexBuilder fills.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class GiftIndex {
    public static final int DEFAULT_VALUE = 0;
    public final int[] indexes;
    public final Map<Long, Integer> idToIndex;
    public final List<Long> ids;

    /**
     * Maps the id to its first list position, then reads indexes at that position; an unknown id
     * or a position outside the array gives -1. Example: indexes [-1,1,2] and map {7:2} give 2 for
     * id 7.
     */
    public final int indexOfGift(long giftId) {
        Integer giftIndex = (Integer) this.idToIndex.get(Long.valueOf(giftId));
        if (giftIndex != null) {
            int index = giftIndex.intValue();
            if (index >= 0) {
                int[] iArr = this.indexes;
                if (index < iArr.length) return iArr[giftIndex.intValue()];
            }
        }
        return -1;
    }

    public GiftIndex(int[] indexes, Map idToIndex, List ids) {
        this.indexes = indexes;
        this.idToIndex = idToIndex;
        this.ids = ids;
    }
}
