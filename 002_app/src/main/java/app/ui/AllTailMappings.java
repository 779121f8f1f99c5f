/*
 * Maps each TailStyle ordinal to a case number: AVATAR_NUMBER_TAIL 1, NO_TAIL 2,
 * NUMBER_TAIL_SEPARATE 3, NUMBER_TAIL 4; any other constant reads 0.
 */
package app.ui;

public final class AllTailMappings {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        // Each store is caught on its own, so a constant absent at run time only leaves its slot
        // at 0.
        int[] mapping = new int[TailStyle.values().length];
        try {
            mapping[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NO_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NUMBER_TAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = mapping;
    }
}
