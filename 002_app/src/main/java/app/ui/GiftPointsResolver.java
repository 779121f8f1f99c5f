/*
 * Picks the stage reward held by a points record. Spend and Refund give their own, and Progress
 * gives its state's. Any other type, including Grant, Penalty and null, gives null.
 */
package app.ui;

public final class GiftPointsResolver {
    public static final GiftStageReward resolveCost(GiftPointsEntry giftPointsEntry) {
        if (giftPointsEntry instanceof GiftPointsSpend) {
            return ((GiftPointsSpend) giftPointsEntry).stageReward;
        }
        if (giftPointsEntry instanceof GiftPointsProgress) {
            return ((GiftPointsProgress) giftPointsEntry).state.stageReward;
        }
        if (giftPointsEntry instanceof GiftPointsRefund) {
            return ((GiftPointsRefund) giftPointsEntry).stageReward;
        }
        return null;
    }
}
