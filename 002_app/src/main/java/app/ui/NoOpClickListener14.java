/*
 * A sticker click listener whose handler does nothing, shared through its single INSTANCE.
 */
package app.ui;

public final class NoOpClickListener14 implements StickerClickListener {
    public static final NoOpClickListener14 INSTANCE = new NoOpClickListener14();

    @Override
    public final void onStickerClick(ClickEvent event) {
    }
}
