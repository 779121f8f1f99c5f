/*
 * Turns server challenge progress into a GiftChallengeState by subtracting each stage's points, in
 * order, from the current points until one stage is not covered. Example: 150 points over stages
 * of 100, 100 and 100 leaves 50 after the first stage and -50 after the second. So the second
 * stage's gift is next, 50 points are missing and totalPoints is 200.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress;

public final class GiftChallengeMapper {
    public static final int NONE = 0;

    public static GiftChallengeState toChallengeState(GiftChallengeProgress giftChallengeProgress) {
        long remaining = giftChallengeProgress.currentPoints;
        long giftId = 0;
        int index = 0;
        long totalPoints = 0;
        for (Object obj : giftChallengeProgress.stageData) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            GiftChallengeProgress.StageData stageData = (GiftChallengeProgress.StageData) obj;
            totalPoints += stageData.totalPoints;
            remaining -= (long) ((int) stageData.totalPoints);
            // The first stage that is not yet completed decides the next gift
            if (remaining < 0) {
                giftId = stageData.giftId;
                break;
            }
            index = nextIndex;
        }
        // When every stage is covered, giftId stays 0 and this value is the surplus rather than a
        // shortfall. With no stages at all, it equals the current points.
        long missingPoints = Math.abs(remaining);
        return new GiftChallengeState((int) giftChallengeProgress.currentPoints, new GiftStageReward((int) missingPoints, giftId), (int) totalPoints);
    }
}
