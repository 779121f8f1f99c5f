/*
 * Constructed from an item count and an unread total, as RequestListUpdater does for each page.
 */
package app.ui;

public final class PageStats {
    public PageStats(int i, int i2) {
    }
}
