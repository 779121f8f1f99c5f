/*
 * Maps only NUMBER_TAIL_SEPARATE to case 1; every other TailStyle ordinal reads 0, and a missing
 * constant at run time is tolerated.
 */
package app.ui;

public final class SeparateTailMappings {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        int[] mapping = new int[TailStyle.values().length];
        try {
            mapping[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = mapping;
    }
}
