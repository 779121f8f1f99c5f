/*
 * Maps CallHookPhase ordinals to case numbers, BEFORE_CALL to 1 and AFTER_CALL to 2, for use by
 * switch statements.
 */
package app.ui;

/**
 * 功能描述：{@link CallHookPhase} 的 switch 映射表
 */
public final class AspectEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$CallHookPhase;

    static {
        int[] ordinals = new int[CallHookPhase.values().length];
        try {
            ordinals[CallHookPhase.BEFORE_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A constant missing at run time leaves its slot at 0.
        try {
            ordinals[CallHookPhase.AFTER_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CallHookPhase = ordinals;
    }
}
