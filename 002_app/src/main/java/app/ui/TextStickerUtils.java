/*
 * Holds no fields or methods; it is an empty final class.
 */
package app.ui;

public final class TextStickerUtils {
}
