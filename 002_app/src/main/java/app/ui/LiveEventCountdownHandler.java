/*
 * Sticker listener for live-event countdown stickers: it reports the LIVE_EVENT_COUNTDOWN type and
 * passes each text change on to the audio model's countdown update.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class LiveEventCountdownHandler extends StickerModelListenerAdapter {
    public final AudioModelImpl audioModel;

    public LiveEventCountdownHandler(AudioModelImpl audioModel2, Class<LiveEventCountDownStickerModel> clazz) {
        super(clazz);
        this.audioModel = audioModel2;
    }

    @Override
    public final StickerType createModelType() {
        return StickerType.LIVE_EVENT_COUNTDOWN;
    }

    @Override
    public final void onModelTextChanged(StickerModel model, String text) {
        // The cast assumes only countdown models arrive here; any other StickerModel would throw
        // ClassCastException.
        LiveEventCountDownStickerModel countdownModel = (LiveEventCountDownStickerModel) model;
        this.audioModel.updateCountdown(countdownModel);
    }
}
