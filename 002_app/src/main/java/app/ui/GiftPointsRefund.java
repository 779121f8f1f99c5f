/*
 * Points record with a refundAll flag and a stage reward, which resolveCost returns as is. The
 * flag is only stored here; nothing in this class reads it.
 */
package app.ui;

public final class GiftPointsRefund extends GiftPointsEntry {
    public final boolean refundAll;
    public final GiftStageReward stageReward;
    public final int points;

    public final long timestamp;

    public GiftPointsRefund(long timestamp, boolean refundAll, GiftStageReward stageReward, int points) {
        super(timestamp, points);
        this.timestamp = timestamp;
        this.refundAll = refundAll;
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
