/*
 * Maps the BadgeType ordinal of COUNT to case 1 and leaves every other constant at 0, so those
 * fall to a switch default.
 */
package app.ui;

public final class BadgeCountSwitchMap {

    public static final int[] $SwitchMap$X$BadgeType;

    static {
        int[] map = new int[BadgeType.values().length];
        try {
            map[BadgeType.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType = map;
    }
}
