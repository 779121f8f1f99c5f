/*
 * Immutable value holder for one gift's exposure: where it sat in a room's grid, under which
 * strategy, when it happened, and some free text. Every field is final and is assigned once by the
 * constructor. The constructor does no validation, so null strings and any numeric values pass
 * through unchanged.
 */
package app.ui;

public final class GiftExposureRecord {
    public final long roomId;
    public final int index;
    public final int gridRow;
    public final int gridColumn;
    public final String strategy;
    public final int count;
    public final long timestamp;
    public final String title;
    public final String description;
    public final String extraData;

    public GiftExposureRecord(long roomId, int index, int row, int column, String strategy, int count,
                              long timestamp, String title, String description, String extraData) {
        this.roomId = roomId;
        this.index = index;
        this.gridRow = row;
        this.gridColumn = column;
        this.strategy = strategy;
        this.count = count;
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
        this.extraData = extraData;
    }
}
