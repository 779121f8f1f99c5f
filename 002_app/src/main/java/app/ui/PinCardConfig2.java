/*
 * Immutable description of a pinned gift-game card; enabled is always true.
 */
package app.ui;

public final class PinCardConfig2 {
    public final int id;
    public final String title;
    public final String contentInfo;
    public final GiftGameType gameType;
    public final String subtitle;
    public final Long startTime;
    public final int sortOrder;
    public final boolean enabled = true;

    /**
     * Parameters come in a different order from the fields, so check positions when calling:
     * numericalId, gameType, title, startTime, subtitle, sortOrder, contentInfo.
     */
    public PinCardConfig2(int numericalId, GiftGameType gameType, String title, Long startTime, String subtitle, int sortOrder, String contentInfo) {
        this.id = numericalId;
        this.gameType = gameType;
        this.title = title;
        this.startTime = startTime;
        this.subtitle = subtitle;
        this.sortOrder = sortOrder;
        this.contentInfo = contentInfo;
    }
}
