/*
 * Maps TailStyle ordinals to case numbers with AVATAR_NUMBER_TAIL 1, NUMBER_TAIL 2 and
 * NUMBER_TAIL_SEPARATE 3; unlisted constants such as NO_TAIL read 0.
 */
package app.ui;

public final class AvatarFirstTailMappings {
    public static final int[] $SwitchMap$app$ui$TailStyle;

    static {
        // A constant missing at run time leaves its slot 0 instead of failing.
        int[] mapping = new int[TailStyle.values().length];
        try {
            mapping[TailStyle.AVATAR_NUMBER_TAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NUMBER_TAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TailStyle.NUMBER_TAIL_SEPARATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TailStyle = mapping;
    }
}
