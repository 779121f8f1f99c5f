/*
 * Chooses a GiftAuthState from three booleans. It tries each state in GiftAuthState.getEntries()
 * order and returns the first whose status sets match the current status, or GREY when none match.
 */
package app.ui;

import java.util.LinkedList;
import java.util.List;

public final class StatusResolver {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The booleans fill positions one, two and four as YES or NO; positions three and five are
     * WHATEVER.
     */
    public static StatusSet buildStatusSet(boolean isModeratorState, boolean isCameraDisabled, boolean isLinkmicEnabled) {
        StatusFlag statusFlag = isModeratorState ? StatusFlag.YES : StatusFlag.NO;
        StatusFlag statusFlag2 = isCameraDisabled ? StatusFlag.YES : StatusFlag.NO;
        StatusFlag statusFlag3 = StatusFlag.WHATEVER;
        return new StatusSet(statusFlag, statusFlag2, statusFlag3, isLinkmicEnabled ? StatusFlag.YES : StatusFlag.NO, statusFlag3);
    }

    public static final GiftAuthState resolveState(boolean isModeratorState, boolean isCameraDisabled, boolean isLinkmicEnabled) {
        StatusSet currentStatus = buildStatusSet(isModeratorState, isCameraDisabled, isLinkmicEnabled);
        for (GiftAuthState giftAuthState : GiftAuthState.getEntries()) {
            List statusSets;
            // HIDE is tested against a fixed set built here rather than its own sets: position two
            // NO, position three NO, the rest WHATEVER.
            if (giftAuthState == GiftAuthState.HIDE) {
                LinkedList<StatusSet> hideSets = new LinkedList<>();
                statusSets = hideSets;
                hideSets.add(new StatusSet(StatusFlag.WHATEVER, StatusFlag.NO, StatusFlag.NO, StatusFlag.WHATEVER, StatusFlag.WHATEVER));
            } else {
                statusSets = giftAuthState.getMStatusSets();
                // States with no sets are skipped.
                if (statusSets == null) {
                    continue;
                }
            }
            boolean matched = false;
            // A single matching set is enough; the loop runs on, but it only records that a match
            // happened.
            for (StatusSet statusSet : (List<StatusSet>) statusSets) {
                if (statusSet.matches(currentStatus)) {
                    matched = true;
                }
            }
            if (matched) {
                return giftAuthState;
            }
        }
        return GiftAuthState.GREY;
    }
}
