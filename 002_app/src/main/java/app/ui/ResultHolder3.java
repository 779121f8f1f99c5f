/*
 * Immutable wrapper around one CouponInfo, stored as given and possibly null.
 */
package app.ui;

public final class ResultHolder3 {
    public final CouponInfo promotion;

    public ResultHolder3(CouponInfo promotion) {
        this.promotion = promotion;
    }
}
