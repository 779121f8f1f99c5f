/*
 * An empty final class with no members, usable only as a token type.
 */
package app.ui;

public final class StickerReadyToken {}
