/*
 * Maps RechargeType ordinals to case numbers 1 to 3 for NORMAL_RECHARGE, FROZEN_COIN and
 * RETENTION_TASK; the array length follows values(), so other constants keep 0.
 */
package app.ui;

/* Ordinal lookup table for switches over RechargeType. */
public final class RechargeTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$RechargeType;

    static {
        int[] ordinals = new int[RechargeType.values().length];
        // NoSuchFieldError is swallowed so class init survives a missing constant.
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
