/*
 * Maps PricingLevel ordinals to case numbers 1 through 6 at class load, in the listed order from
 * DEFAULT to L3, so L1_COUPON_ONLY maps to 3.
 */
package app.ui;

public final class PricingLevelMapping {
    // Ordinal-to-case table for switches over PricingLevel.
    public static final int[] $SwitchMap$app$ui$PricingLevel;

    static {
        // Any constant not assigned below, or missing at runtime and caught as NoSuchFieldError,
        // keeps 0 and matches no case.
        int[] mapping = new int[PricingLevel.values().length];
        try {
            mapping[PricingLevel.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingLevel.L1_COUPON_AND_SHIPPING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingLevel.L1_COUPON_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingLevel.L1_SHIPPING_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingLevel.L2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PricingLevel.L3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PricingLevel = mapping;
    }
}
