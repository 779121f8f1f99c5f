/*
 * Maps HumanSizeType ordinals to switch case numbers: DEFAULT to 1, HUMAN_SMALL to 2 and HUMAN_BIG
 * to 3.
 */
package app.ui;

public final class DefaultSizeSwitchMap {
    public static final int[] $SwitchMap$app$ui$HumanSizeType;

    static {
        // A constant missing at run time is skipped, leaving its slot 0.
        int[] is = new int[HumanSizeType.values().length];
        try {
            is[HumanSizeType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HumanSizeType.HUMAN_SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HumanSizeType.HUMAN_BIG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HumanSizeType = is;
    }
}
