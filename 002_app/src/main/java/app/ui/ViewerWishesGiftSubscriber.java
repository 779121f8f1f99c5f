/*
 * Starts a gift list request when subscribed. The emitter is wrapped in a
 * GiftSyncSubscriberCallback, which is wrapped in a GiftSyncListener, and that listener is handed
 * to the gift repository's requestGiftList. The request's outcome therefore reaches the emitter
 * through those two layers.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ViewerWishesGiftSubscriber<T> implements GiftQuerySource {
    public final ViewerWishesSettingPresenter presenter;

    public ViewerWishesGiftSubscriber(ViewerWishesSettingPresenter viewerWishesSettingPresenter) {
        this.presenter = viewerWishesSettingPresenter;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        GiftSyncSubscriberCallback subscriberCallback = new GiftSyncSubscriberCallback((ObservableEmitter) singleEmitter, this.presenter);
        this.presenter.getClass();
        GiftSyncListener giftSyncListener = new GiftSyncListener(subscriberCallback, this.presenter);
        GiftListRepository giftRepository = GiftManager.Companion.LJ().getGiftRepository();
        DataChannel dataChannel = this.presenter.dataChannel;
        // Without a data channel, the room id sent is 0.
        giftRepository.requestGiftList(24, dataChannel != null ? ViewUtils4.getRoomId(dataChannel) : 0L, true, giftSyncListener, "");
    }
}
