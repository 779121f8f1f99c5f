/*
 * Sticker listener for music stickers that reports the MUSIC_STICKER type and records selection,
 * text edits and cropping as flags on the owning SpeedController. Text edits also clear the
 * context's last music sticker state and, like deselection, refresh the music panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel;

public final class MusicStickerHandler extends StickerModelListenerAdapter {
    public final SpeedController owner;
    public final StickerType stickerType = StickerType.MUSIC_STICKER;

    public MusicStickerHandler(SpeedController owner2, Class<MusicStickerModel> clazz) {
        super(clazz);
        this.owner = owner2;
    }

    @Override
    public final StickerType createModelType() {
        return stickerType;
    }

    @Override
    public final void onModelSelected(StickerModel model) {
        // These flags are only set to true here and never cleared.
        this.owner.musicSelected = true;
    }

    @Override
    public final void onModelDeselected(StickerModel model) {
        this.owner.refreshMusicPanel();
    }

    @Override
    public final void onModelTextChanged(StickerModel model, String text) {
        this.owner.musicEdited = true;
        this.owner.getShortVideoContext().creativeModel.stickerModel.musicStickerLastState = false;
        this.owner.refreshMusicPanel();
    }

    @Override
    public final void onModelCropped(StickerModel model) {
        this.owner.musicCropped = true;
    }
}
