/*
 * Empty final class without fields, methods or explicit constructor.
 */
package app.ui;

public final class StickerPlaceholderR {}
