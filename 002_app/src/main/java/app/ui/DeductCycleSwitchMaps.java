/*
 * Builds three lookup tables, indexed by enum ordinal, that turn ProductType, DeductCycle and
 * PayMethod constants into small case numbers starting at 1. Slots for constants not assigned here
 * keep the array default 0. Each assignment sits in its own try block catching NoSuchFieldError,
 * so one absent constant only leaves its own slot at 0 while the other entries still fill in.
 */
package app.ui;

public final class DeductCycleSwitchMaps {
    public static final int[] $SwitchMap$app$ui$ProductType;
    public static final int[] $SwitchMap$app$ui$DeductCycle;
    public static final int[] $SwitchMap$app$ui$PayMethod;

    static {
        int[] productTypes = new int[ProductType.values().length];
        try {
            productTypes[ProductType.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[ProductType.BEANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ProductType = productTypes;
        // The array is sized from values() when the class loads, so it has one slot per constant
        // present; DEDUCT_CYCLE_ONE_MONTH reads 7, while a constant not assigned here reads 0.
        int[] deductCycles = new int[DeductCycle.values().length];
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_QUARTERLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_ANNUALLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_BIMONTHLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_SEMIANNUALLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_MONTHLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            deductCycles[DeductCycle.DEDUCT_CYCLE_ONE_MONTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DeductCycle = deductCycles;
        int[] payMethods = new int[PayMethod.values().length];
        try {
            payMethods[PayMethod.IAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payMethods[PayMethod.WEB_PAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PayMethod = payMethods;
    }
}
