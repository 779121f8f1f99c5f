/*
 * Points record that adds a spent amount and a stage reward to the timestamp and points, and
 * resolveCost returns its stageReward. The constructor takes spent and points as separate values,
 * in the order timestamp, spent, reward, points.
 */
package app.ui;

public final class GiftPointsSpend extends GiftPointsEntry {
    public final GiftStageReward stageReward;
    public final int points;

    public final long timestamp;
    public final int spent;

    public GiftPointsSpend(long timestamp, int spent, GiftStageReward stageReward, int points) {
        super(timestamp, points);
        this.timestamp = timestamp;
        this.spent = spent;
        this.stageReward = stageReward;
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
