/*
 * Posts a list of Long values on a data channel, choosing the event class from the gift type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.musicgift.SaveMusicGiftFavoriteEvent;
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.SaveFavoriteGiftEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class GiftFavoriteDispatcher {

    public static final void dispatchFavoriteEvent(GiftType2 type, DataChannel channel, List<Long> list) {
        // GIFT posts SaveFavoriteGiftEvent and MUSIC_GIFT posts SaveMusicGiftFavoriteEvent; a null
        // channel makes either case a silent no-op.
        switch (type) {
            case GIFT:
                if (channel != null) {
                    channel.post(SaveFavoriteGiftEvent.class, list);
                    return;
                }
                return;
            case MUSIC_GIFT:
                if (channel != null) {
                    channel.post(SaveMusicGiftFavoriteEvent.class, list);
                    return;
                }
                return;
            // Any other type throws NoWhenBranchError instead of being dropped, and a null type
            // fails in the switch itself.
            default:
                throw new NoWhenBranchError();
        }
    }
}
