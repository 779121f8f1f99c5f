/*
 * Controller contract for pausing, muting, resetting and querying the current sticker gift, and
 * for handling Android Messages.
 */
package app.ui;

import android.os.Message;

public interface StickerController2 {
    void setPaused(boolean z);

    boolean isPlaying();

    boolean isPaused();

    EffectMessage getCurrentGift();

    boolean handleMessage(Message message);

    void reset();

    void setMuted(boolean z);
}
