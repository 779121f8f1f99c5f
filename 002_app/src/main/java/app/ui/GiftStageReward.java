/*
 * Pairs a points amount with a gift id for one challenge stage.
 */
package app.ui;

public final class GiftStageReward {
    public final int points;
    public final long giftId;

    public GiftStageReward(int points, long giftId) {
        this.points = points;
        this.giftId = giftId;
    }
}
