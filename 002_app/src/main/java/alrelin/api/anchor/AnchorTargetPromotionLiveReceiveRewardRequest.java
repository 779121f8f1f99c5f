/*
 * Carries one order id string, which starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorTargetPromotionLiveReceiveRewardRequest {
    @_02u2("order_id")
    public String orderId = "";
}
