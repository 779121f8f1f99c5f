/*
 * Joins three scroll contracts and adds backward and forward nested-scroll modes plus a self
 * accessor.
 */
package app.ui;

public interface NestedScrollTarget extends NestedScrollable, NestedScrollCapable, NestedScrollAware {
    public int getBackwardNestedScrollMode();
    public int getForwardNestedScrollMode();
    NestedScrollTarget asNestedScroll();
}
