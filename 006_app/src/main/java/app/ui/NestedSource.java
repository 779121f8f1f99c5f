/*
 * Content item that wraps another content item, which getNested returns.
 */
package app.ui;

public interface NestedSource extends ContentItem3 {
    ContentItem3 getNested();
}
