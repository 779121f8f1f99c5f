/*
 * An empty final class with no members, usable only as a marker type.
 */
package app.ui;

public final class StickerStateMarker {}
