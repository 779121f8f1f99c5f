/*
 * Immutable load request for the panel: a tab index, a gift id that may be null, and a
 * force-refresh flag.
 */
package app.ui;

public final class PanelLoadParams {
    public final int tabIndex;
    public final Long giftId;
    public final boolean forceRefresh;
    public PanelLoadParams(int tabIndex, Long giftId, boolean forceRefresh) {
        this.tabIndex = tabIndex;
        this.giftId = giftId;
        this.forceRefresh = forceRefresh;
    }
}
