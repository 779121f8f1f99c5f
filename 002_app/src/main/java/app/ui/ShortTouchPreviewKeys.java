/*
 * Builds an item's key as IShortTouchPreview_ followed by its hashCode, such as
 * IShortTouchPreview_12345, so items with equal hash codes get equal keys.
 */
package app.ui;

public final class ShortTouchPreviewKeys {
   public static final String buildKey(ShortTouchPreviewItem preview) {
      StringBuilder builder = StringBuilderUtils.create();
      builder = builder.append("IShortTouchPreview_");
      return StringBuilderUtils.toText(builder.append(preview.hashCode()));
   }
}
