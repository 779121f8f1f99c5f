/*
 * Builds a lookup from LiveSlotType ordinal to a branch number: SLOT_BROADCAST_SHARE gives 1,
 * SLOT_AUDIENCE_SHARE gives 2, and every other type gives 0.
 */
package app.ui;

// LiveSlotType 到 switch 分支序号的映射
public final class SlotTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$LiveSlotType;

    static {
        int[] mapping = new int[LiveSlotType.values().length];
        // NoSuchFieldError is caught so a missing constant leaves its entry at 0 instead of
        // failing class initialization.
        try {
            mapping[LiveSlotType.SLOT_BROADCAST_SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LiveSlotType.SLOT_AUDIENCE_SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LiveSlotType = mapping;
    }
}
