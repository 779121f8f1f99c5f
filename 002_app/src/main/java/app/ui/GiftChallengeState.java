/*
 * Immutable snapshot of challenge progress: the points earned so far, the next stage reward, and
 * the points summed over the stages that were walked.
 */
package app.ui;

public final class GiftChallengeState {
    public final GiftStageReward stageReward;
    public final int totalPoints;

    public final int currentPoints;

    public GiftChallengeState(int currentPoints, GiftStageReward stageReward, int totalPoints) {
        this.currentPoints = currentPoints;
        this.stageReward = stageReward;
        this.totalPoints = totalPoints;
    }
}
