/*
 * Callbacks for a rank panel collapsing, expanding or asking for a layout refresh.
 */
package app.ui;

public interface RankPanelListener {
    void onCollapse();

    void onExpand();

    void onRefresh();
}
