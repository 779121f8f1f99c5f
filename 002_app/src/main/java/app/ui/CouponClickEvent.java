/*
 * Event that extends EventBase2 directly and fixes the name tiktokec_coupon_click.
 */
package app.ui;

public final class CouponClickEvent extends EventBase2 {
    public CouponClickEvent() {
        super("tiktokec_coupon_click");
    }
}
