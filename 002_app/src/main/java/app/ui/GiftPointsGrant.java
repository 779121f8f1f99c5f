/*
 * Points record carrying only a timestamp and a points value, with no stage reward, so
 * GiftPointsResolver.resolveCost returns null for it.
 */
package app.ui;

public final class GiftPointsGrant extends GiftPointsEntry {
    public final int points;

    public final long timestamp;

    public GiftPointsGrant(long timestamp, int points) {
        super(timestamp, points);
        this.timestamp = timestamp;
        this.points = points;
    }

    @Override
    public final long timestamp() {
        return this.timestamp;
    }

    @Override
    public final int points() {
        return this.points;
    }
}
