/*
 * Public array of two coupon-related parameter keys, shared as one array instance by every reader.
 */
package app.ui;

public final class CouponParamKeys {
    public final static String[] paramKeys = { "coupon_type_info", "rec_params" };
}
