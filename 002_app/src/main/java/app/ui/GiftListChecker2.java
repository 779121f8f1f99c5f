/*
 * Returns 1 if the list contains giftId boxed as a Long, else 0.
 */
package app.ui;

import java.util.List;

public final class GiftListChecker2 {
    public static final int containsGift(long giftId, List list) {
        return (list != null && list.contains(Long.valueOf(giftId))) ? 1 : 0;
    }
}
