/*
 * An empty final class with no members or behaviour; it only provides the StickerMarker type.
 */
package app.ui;

public final class StickerMarker {
}
