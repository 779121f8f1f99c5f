/*
 * Maps each FrameworkType ordinal to a case number: NEW_FRAMEWORK to 1, OLD_FRAMEWORK to 2 and
 * NONE to 3. Any other constant reads 0.
 */
package app.ui;

public final class FrameworkSwitchMap {
    public static final int[] $SwitchMap$app$ui$FrameworkType = new int[FrameworkType.values().length];

    static {
        // Each assignment is guarded on its own, so one missing constant does not skip the entries
        // after it.
        try {
            $SwitchMap$app$ui$FrameworkType[FrameworkType.NEW_FRAMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
            // ignore missing enum constant
        }

        try {
            $SwitchMap$app$ui$FrameworkType[FrameworkType.OLD_FRAMEWORK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
            // ignore missing enum constant
        }

        try {
            $SwitchMap$app$ui$FrameworkType[FrameworkType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
            // ignore missing enum constant
        }
    }
}
