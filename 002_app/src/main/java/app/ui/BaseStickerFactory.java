/*
 * Empty abstract base type that StickerViewInflater extends.
 */
package app.ui;

public abstract class BaseStickerFactory {
}
