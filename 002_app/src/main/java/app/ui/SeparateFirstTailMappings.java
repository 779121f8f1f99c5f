/*
 * Maps TailStyle ordinals to case numbers with NUMBER_TAIL_SEPARATE 1, NUMBER_TAIL 2 and
 * AVATAR_NUMBER_TAIL 3; unlisted constants such as NO_TAIL read 0.
 */
package app.ui;

public final class SeparateFirstTailMappings {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        // A constant missing at run time leaves its slot 0 rather than failing.
        int[] mapping = new int[TailStyle.values().length];
        try {
            mapping[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NUMBER_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = mapping;
    }
}
