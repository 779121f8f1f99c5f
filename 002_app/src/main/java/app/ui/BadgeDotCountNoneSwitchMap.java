/*
 * Maps BadgeType ordinals to switch case numbers in the order DOT 1, COUNT 2, NONE 3. A constant
 * missing at runtime is skipped through the swallowed NoSuchFieldError.
 */
package app.ui;

public final class BadgeDotCountNoneSwitchMap {

    public static final int[] $SwitchMap$X$BadgeType;

    static {
        int[] map = new int[BadgeType.values().length];
        try {
            map[BadgeType.DOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType = map;
    }
}
