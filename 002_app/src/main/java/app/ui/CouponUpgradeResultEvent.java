/*
 * Event that extends EventBase2 directly and fixes the name tiktokec_coupon_upgrade_result.
 */
package app.ui;

public final class CouponUpgradeResultEvent extends EventBase2 {
    public CouponUpgradeResultEvent() {
        super("tiktokec_coupon_upgrade_result");
    }
}
