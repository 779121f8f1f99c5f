/*
 * A sticker click listener that ignores every click; the adapter uses it as its starting listener.
 */
package app.ui;

public final class DefaultClickListener implements StickerClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public final void onStickerClick(ClickEvent event) {
    }
}
