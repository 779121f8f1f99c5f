/*
 * Maps each ListChangeType ordinal to a fixed case number: REFRESH 1, ADD_ALL 2, ADD 3, DELETE 4,
 * REPLACE 5.
 */
package app.ui;

public final class ListChangeTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ListChangeType;

    static {
        // Sized to all enum values, so every ordinal indexes in range and unmapped slots stay 0.
        int[] iArr = new int[ListChangeType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed so that slot
        // stays 0 and matches no case.
        try {
            iArr[ListChangeType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ListChangeType.ADD_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ListChangeType.ADD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ListChangeType.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ListChangeType.REPLACE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$ListChangeType = iArr;
    }
}
