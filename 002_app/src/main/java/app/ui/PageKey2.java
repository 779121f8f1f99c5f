/*
 * Immutable pair of a section's title and page id.
 */
package app.ui;

public final class PageKey2 {
    public final String title;
    public final String pageId;

    public PageKey2(String title, String pageId) {
        this.title = title;
        this.pageId = pageId;
    }
}
