/*
 * Maps BadgeType ordinals to switch case numbers: DOT to 1 and COUNT to 2. NONE and any other
 * constant stay 0, which selects a default branch.
 */
package app.ui;

public final class BadgeDotCountSwitchMap {

    public static final int[] $SwitchMap$X$BadgeType;

    static {
        int[] map = new int[BadgeType.values().length];
        try {
            map[BadgeType.DOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType = map;
    }
}
