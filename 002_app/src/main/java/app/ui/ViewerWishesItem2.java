/*
 * Mutable holder for one viewer wish item: gift ids, description, content source, and priority and
 * template flags. The string fields start empty instead of null.
 */
package app.ui;

public final class ViewerWishesItem2 {

  public String description = "";

  public String contentSource = "";

  public long oldGiftId;

  public boolean isPriority;

  public boolean isTemplateContent;

  public long giftPickId;

  public long giftId;

  @Override
  public final String toString() {
    // Builds a debug string on a pooled builder, such as ViewerWishesJSBItem(oldGiftId='5',
    // giftPickId=1, ...); release returns the text.
    StringBuilder builder = StringBuilderCache.obtain();
    builder.append("ViewerWishesJSBItem(");
    builder.append("oldGiftId='" + this.oldGiftId + "'");
    builder.append(", giftPickId=" + this.giftPickId);
    builder.append(", giftId=" + this.giftId);
    builder.append(", description='" + this.description + "'");
    builder.append(", contentSource='" + this.contentSource + "'");
    builder.append(", isPriority=" + this.isPriority);
    builder.append(", isTemplateContent=" + this.isTemplateContent);
    builder.append(')');
    return StringBuilderCache.release(builder);
  }
}
