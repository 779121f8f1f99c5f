/*
 * Maps TextCase ordinals to case numbers: ALL_UPPER is 1, ALL_LOWER is 2, CAPITALIZE is 3, and all
 * others are 0. Each store catches NoSuchFieldError, so a constant absent at run time leaves only
 * its own slot unset.
 */
package app.ui;

public final class TextCaseSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$TextCase;

    static {
        int[] ordinals = new int[TextCase.values().length];
        try {
            ordinals[TextCase.ALL_UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TextCase.ALL_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TextCase.CAPITALIZE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TextCase = ordinals;
    }
}
