/*
 * Joins four interfaces and adds layout name, cache strategy and text-block accessors.
 */
package app.ui;

public interface LayoutAssemContract extends ContentTypeProvider, ItemIdSource, ImageListItem, CardSizeable {

    String getLayoutName();

    CacheStrategy2 getCacheStrategy();

    TextBlock getTextBlock();
}
