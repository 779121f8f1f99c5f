/*
 * Maps each CallHookPhase ordinal to a switch case number: 1 for BEFORE_CALL and 2 for AFTER_CALL.
 * A missing constant is skipped and leaves its slot at 0.
 */
package app.ui;

public final class CallHookPhaseSwitchMap {
    public static final int[] $SwitchMap$app$ui$CallHookPhase;

    static {
        int[] iArr = new int[CallHookPhase.values().length];
        $SwitchMap$app$ui$CallHookPhase = iArr;
        try {
            iArr[CallHookPhase.BEFORE_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$app$ui$CallHookPhase[CallHookPhase.AFTER_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
