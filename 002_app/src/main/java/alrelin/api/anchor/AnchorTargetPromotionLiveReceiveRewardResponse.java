/*
 * Has the same shape as the join event response: a data field whose nested Data is empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorTargetPromotionLiveReceiveRewardResponse {
    @_02u2("data")
    public Data data;

    public static final class Data {
    }
}
