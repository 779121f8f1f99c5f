/*
 * Points record that also carries the GiftChallengeState of its moment. resolveCost reads the
 * stage reward from that state, so the state must not be null when the record is resolved.
 */
package app.ui;

public final class GiftPointsProgress extends GiftPointsEntry {
    public final GiftChallengeState state;
    public final int points;

    public final long timestamp;

    public GiftPointsProgress(long timestamp, GiftChallengeState state, int points) {
        super(timestamp, points);
        this.timestamp = timestamp;
        this.state = state;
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
