/*
 * Callback that receives each emoji update event.
 */
package app.ui;

public interface StickerEventListener3 {
    void onEvent(EmojiUpdateEvent event);
}
