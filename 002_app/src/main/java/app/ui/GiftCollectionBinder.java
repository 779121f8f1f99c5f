/*
 * Contract for objects that deliver a gift image to a BitmapCallback.
 */
package app.ui;

public interface GiftCollectionBinder {
    void bind(BitmapCallback bitmapCallback);
}
