/*
 * Builds tables indexed by ordinal that turn PromotionType, PayMethod and ProductType constants
 * into case numbers from 1, with 0 left for constants not assigned. Each entry is set inside its
 * own NoSuchFieldError guard, so one absent constant does not stop the rest from filling in.
 */
package app.ui;

public final class PaymentTypeSwitchMaps {
    public static final int[] $SwitchMap$app$ui$PromotionType;
    public static final int[] $SwitchMap$app$ui$PayMethod;
    public static final int[] $SwitchMap$app$ui$ProductType;

    static {
        // PromotionType.NONE reads 3 at its ordinal; the PayMethod and ProductType tables below
        // hold the same numbers as DeductCycleSwitchMaps.
        int[] promotionTypes = new int[PromotionType.values().length];
        try {
            promotionTypes[PromotionType.QCPX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypes[PromotionType.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            promotionTypes[PromotionType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PromotionType = promotionTypes;
        int[] payMethods = new int[PayMethod.values().length];
        try {
            payMethods[PayMethod.IAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payMethods[PayMethod.WEB_PAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PayMethod = payMethods;
        int[] productTypes = new int[ProductType.values().length];
        try {
            productTypes[ProductType.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[ProductType.BEANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ProductType = productTypes;
    }
}
