/*
 * Builds a GiftIndex from a list of panel items. Every slot of the position table starts at -1,
 * then each item whose content is a Gift gets its 1-based count among gifts in its slot, its id is
 * appended to the id list, and the first position seen for each id goes into the id map.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GiftIndexBuilder {
    public static GiftIndex buildGiftIndex(List gifts) {
        int[] mapping = new int[gifts.size()];
        int i = 0;
        int j = mapping.length;

        // Fills every slot with -1 before the item loop, so null items and items without Gift
        // content stay -1.
        while (true) {
            if (i >= j) {
                Map idToIndex = new HashMap(mapping.length);
                List ids = new ArrayList(mapping.length);
                int giftCount = 0;

                int position = 0;
                for (Object element : gifts) {
                    // position goes negative only after int overflow on a huge list.
                    if (position < 0) {
                        ListUtils.throwIndexOverflow();
                    }
                    GiftItem2 item = (GiftItem2) element;
                    GiftContent content = item != null ? item.content : null;
                    boolean isGift = content instanceof Gift;
                    if (isGift) {
                        Gift gift = (Gift) content;
                        if (gift != null) {
                            long giftId = gift.id;
                            giftCount++;
                            int index1 = position;
                            mapping[index1] = giftCount;
                            ids.add(Long.valueOf(giftId));
                            Long giftIdx = Long.valueOf(giftId);
                            // A repeated id keeps its first position in the map, yet still gets
                            // its own count and an extra entry in ids. Example: [header, gift 5,
                            // gift 7] gives table [-1,1,2], map {5:1, 7:2} and ids [5,7].
                            if (!idToIndex.containsKey(giftIdx)) {
                                Integer idxBox = Integer.valueOf(index1);
                                idToIndex.put(giftIdx, idxBox);
                            }
                        }
                    }
                    position++;
                }

                return new GiftIndex(mapping, idToIndex, ids);
            }
            mapping[i++] = -1;
        }
    }
}
