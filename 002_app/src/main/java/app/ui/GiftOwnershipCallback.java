/*
 * Gift request callback that answers whether the gift with a given id appears on any loaded gift
 * page, by completing a deferred with true or false. onGiftsLoaded does nothing; only
 * onGiftPagesLoaded completes the deferred.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

public final class GiftOwnershipCallback extends GiftRequestCallback {
    public final DeferredResult<Boolean> callback;
    public final long giftId;

    @Override
    public final void onGiftsLoaded(List<Gift> list) {
    }

    public GiftOwnershipCallback(long j, CacheDeferredImpl cacheDeferredImpl) {
        this.callback = cacheDeferredImpl;
        this.giftId = j;
    }

    @Override
    public final void onGiftPagesLoaded(List list, GiftStrategyData giftStrategyData, long j, int i) {
        // A null page list, null gift lists on every page, or no matching id all fall through to
        // completing with false.
        if (list != null) {
            long targetId = this.giftId;
            // Completes with true as soon as any page contains the gift.
            for (Object page : list) {
                List<Gift> gifts = ((GiftPage) page).gifts;
                if (gifts != null) {
                    for (Gift gift : gifts) {
                        if (gift.id == targetId) {
                            this.callback.complete(Boolean.TRUE);
                            return;
                        }
                    }
                }
            }
        }
        this.callback.complete(Boolean.FALSE);
    }
}
