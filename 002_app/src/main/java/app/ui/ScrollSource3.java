/*
 * Joins the horizontal and vertical scroll sources and adds a query whether scrolling is possible.
 */
package app.ui;

public interface ScrollSource3 extends HorizontalScrollSource, VerticalScrollSource {
    boolean canScroll();
}
