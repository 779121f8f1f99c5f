/*
 * Duration event named sticker_creation_video_page_duration, carrying one string argument.
 */
package app.ui;

public final class StickerCreationVideoPageDuration extends DurationEvent {
    public StickerCreationVideoPageDuration(String str) {
        super("sticker_creation_video_page_duration", str, null, 12);
    }
}
