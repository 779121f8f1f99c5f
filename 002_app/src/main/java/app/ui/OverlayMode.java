/*
 * Two overlay choices; ImageDisplayOptions defaults to BITMAP_ONLY.
 */
package app.ui;

public enum OverlayMode {
    OVERLAY_COLOR,
    BITMAP_ONLY
}
