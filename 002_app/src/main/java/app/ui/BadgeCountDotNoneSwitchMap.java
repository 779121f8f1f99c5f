/*
 * Maps each BadgeType ordinal to a switch case number: COUNT to 1, DOT to 2, NONE to 3. Every
 * other constant stays 0.
 */
package app.ui;

public final class BadgeCountDotNoneSwitchMap {

    public static final int[] $SwitchMap$X$BadgeType;

    static {
        int[] map = new int[BadgeType.values().length];
        // Each entry sits in its own try block, so a constant missing at runtime raises
        // NoSuchFieldError that is swallowed, and only that entry is skipped.
        try {
            map[BadgeType.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.DOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType = map;
    }
}
