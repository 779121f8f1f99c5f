/*
 * Holds the same RechargeType case table as RechargeTypeSwitchMap in a separate class:
 * NORMAL_RECHARGE is 1, FROZEN_COIN is 2, RETENTION_TASK is 3, and anything else is 0.
 */
package app.ui;

/* Ordinal lookup table for switches over RechargeType. */
public final class RechargeTypeSwitchMapCopy {
    public static final int[] $SwitchMap$app$ui$RechargeType;

    static {
        // The array is sized from values(), so every ordinal indexes it safely.
        int[] ordinals = new int[RechargeType.values().length];
        try {
            ordinals[RechargeType.NORMAL_RECHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RechargeType.FROZEN_COIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RechargeType.RETENTION_TASK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RechargeType = ordinals;
    }
}
