package app.ui;

/**
 * Empty class with no members or behaviour.
 */
public final class GiftStickerStub {
}
