/*
 * List item that reports its content type and its column span for a given column count.
 */
package app.ui;

public interface SpannedItem extends ItemVisitor {
    int getContentType();
    int spanSizeFor(int columnCount);
}
