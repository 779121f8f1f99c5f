/*
 * Listens to a gift list request made for ViewerWishesSettingPresenter and relays the outcome to a
 * GiftSyncCallback. Errors are logged and forwarded with their code, and fetched gift lists are
 * only logged. Fetched pages store the first page's gifts on the presenter and then signal
 * success.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class GiftSyncListener extends GiftRequestCallback {
    public final ViewerWishesSettingPresenter presenter;
    public final GiftSyncCallback callback;

    public GiftSyncListener(GiftSyncSubscriberCallback subscriberCallback, ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.callback = subscriberCallback;
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override
    public final void onError(int i, String str) {
        // The message goes only to the debug log; the callback receives just the numeric code.
        Logger13.debug("ViewerWishesSettingPresenter", StringBuilderUtils.build(StringBuilderUtils.create().append("onSyncGiftFailure, message = ").append(str)));
        this.callback.onFailed(i);
    }

    @Override
    public final void onGiftsFetched(List<Gift> list) {
        Logger13.debug("ViewerWishesSettingPresenter", StringBuilderUtils.build(StringBuilderUtils.create().append("onSyncGiftListFinish, gifts = ").append(list)));
    }

    @Override
    public final void onGiftPagesFetched(List list, GiftStrategyData giftStrategyData, long j, int i) {
        // A null or empty page list leaves the presenter's field unchanged, yet success is still
        // reported.
        if (list != null && !list.isEmpty()) {
            this.presenter.getMaxGiftPicksCount = ((GiftPage) ListProtector.get(list, 0)).gifts;
        }
        // Success is signalled before the debug log, so a callback that throws skips the log line.
        this.callback.onSuccess();
        Logger13.debug("ViewerWishesSettingPresenter", "onSyncGiftPageListFinish");
    }
}
