/*
 * Maps each FrameworkType ordinal to a case number: OLD_FRAMEWORK to 1, NEW_FRAMEWORK to 2 and
 * NONE to 3. The first two numbers are the reverse of FrameworkSwitchMap, so the two tables are
 * not interchangeable.
 */
package app.ui;

public final class FrameworkSwitchMap22 {
    public static final int[] $SwitchMap$app$ui$FrameworkType = new int[FrameworkType.values().length];

    static {
        // Each assignment is guarded on its own, so one missing constant leaves only its own slot
        // at 0.
        try {
            $SwitchMap$app$ui$FrameworkType[FrameworkType.OLD_FRAMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
            // ignore missing enum constant
        }

        try {
            $SwitchMap$app$ui$FrameworkType[FrameworkType.NEW_FRAMEWORK.ordinal()] = 2;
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
