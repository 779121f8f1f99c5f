/*
 * Subscribes to room message events for eligible rooms and drops the subscriptions on destroy.
 * onInit reads the room from the data channel. The room must be neither video nor voice, and the
 * comment gift guide setting must be on; otherwise nothing is subscribed. Events pass the default
 * filter and are consumed on the io scheduler by a MessageConsumer holding this helper and the
 * room.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentAudienceEnabledSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameMomentTimeHelper implements GameMomentLifecycle {
    public final DisposableBag disposables;

    public GameMomentTimeHelper() {
        this.disposables = new DisposableBag();
    }

    public final void onInit(DataChannel dataChannel) {
        Logger13.log("GameMomentTimeHelperComment", "onInit : " + dataChannel);
        // A null channel or a missing room leaves the helper without a subscription.
        if (dataChannel == null) {
            return;
        }
        Room room = (Room) dataChannel.get(RoomChannel.class);
        if (room == null) {
            return;
        }
        if (room.getStreamType() != LiveMode.VIDEO && room.getStreamType() != LiveMode.LIVE_VOICE && LiveGameMomentAudienceEnabledSetting.INSTANCE.enableCommentGiftGuide()) {
            // Each onInit call adds another subscription to the bag, so calling it twice doubles
            // delivery until onDestroy.
            this.disposables.add(EventBus7.instance()
                    .ofType(RoomMessage3.class)
                    .filter(MessageFilter4.defaultFilter)
                    .observeOn(AppSchedulers.io())
                    .subscribe(new MessageConsumer<>(this, room)));
        }
    }

    @Override
    public final void onDestroy() {
        Logger13.log("GameMomentTimeHelperComment", "onDestroy");
        this.disposables.clear();
    }
}
