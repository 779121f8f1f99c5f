/*
 * Marker implementation of ViewState with no members or behaviour of its own.
 */
package app.ui;

public final class StickerEmptyListener implements ViewState {
}
