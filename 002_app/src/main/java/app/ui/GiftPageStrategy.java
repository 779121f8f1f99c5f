/*
 * Callback that, when gift pages load, processes each page's gift list and its frequently used
 * list in place; the gifts-only callback does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

public final class GiftPageStrategy extends GiftRequestCallback {
    @Override
    public final void onGiftsLoaded(List<Gift> list) {
    }

    /**
     * The strategy data, the long and the int arguments are not used here, and a null list is
     * skipped.
     */
    @Override
    public final void onPagesLoaded(List list, GiftStrategyData giftStrategyData, long j, int i) {
        if (list != null) {
            for (GiftPage giftPage : (List<GiftPage>) list) {
                // The user type is read again for each page, and guests and signed-in users get
                // different filters. Both lists are then sorted and marked, so sorting and marking
                // work on the filtered lists.
                if (GuestType.GUEST == CurrentUserProvider3.currentUserType()) {
                    GiftManagerCompanion.filterForGuest(giftPage.gifts);
                    GiftManagerCompanion.filterForGuest(giftPage.frequentlyUsedGifts);
                } else {
                    GiftManagerCompanion.filterForUser(giftPage.gifts);
                    GiftManagerCompanion.filterForUser(giftPage.frequentlyUsedGifts);
                }
                GiftManagerCompanion.sortGifts(giftPage.gifts);
                GiftManagerCompanion.sortGifts(giftPage.frequentlyUsedGifts);
                GiftManagerCompanion.markGifts(giftPage.gifts);
                GiftManagerCompanion.markGifts(giftPage.frequentlyUsedGifts);
            }
        }
    }
}
