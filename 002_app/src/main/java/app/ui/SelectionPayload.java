/*
 * A partial-bind payload that makes AimojiStickerAdapter repaint only the selection background.
 */
package app.ui;

public final class SelectionPayload {
    public final boolean selected;

    public SelectionPayload(boolean selected) {
        this.selected = selected;
    }
}
