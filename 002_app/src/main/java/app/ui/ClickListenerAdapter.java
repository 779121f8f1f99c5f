/*
 * Passes sticker click events to the adapter, reading its clickListener on every call so a
 * replaced listener takes effect.
 */
package app.ui;

public final class ClickListenerAdapter implements StickerClickListener {
    public final AimojiStickerAdapter adapter;

    public ClickListenerAdapter(AimojiStickerAdapter aimojiStickerAdapter) {
        this.adapter = aimojiStickerAdapter;
    }

    @Override
    public final void onStickerClick(ClickEvent event) {
        this.adapter.clickListener.onStickerClick(event);
    }
}
