/*
 * Fixes the bridge name "minis.getEntranceMissionReward" with public access. The method takes the
 * empty EntranceMissionRewardParams and answers with a RewardClaimResult. The documented result
 * keys match the fields that result model exposes, and subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EntranceMissionRewardMethod extends BaseBridgeMethod<EntranceMissionRewardParams, RewardClaimResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "38244"));
    @BridgeMethodDoc(
            name = "minis.getEntranceMissionReward",
            params = "",
            results = {"is_success", "canReceiveReward", "error_code", "error_msg"}
    )
    public final String name = "minis.getEntranceMissionReward";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
