/*
 * Mutable pair of start and end indexes for a page range.
 */
package app.ui;

public final class PagePosition {
   public int startIndex;
   public int endIndex;
}
