/*
 * Marker interface with no members, returned by the sticker panel's getStickerState.
 */
package app.ui;

public interface StickerPanelToken {
}
