/*
 * Gives REACTIVATE case 1 and leaves every other ButtonAction4 at 0, the default branch, exactly
 * like ReactivateActionMapping.
 */
package app.ui;

// Ordinal lookup table for switches over ButtonAction4.
public final class ReactivateActionMappingAlt {
    public static final int[] $SwitchMap$app$ui$ButtonAction4;

    static {
        int[] map = new int[ButtonAction4.values().length];
        try {
            map[ButtonAction4.REACTIVATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonAction4 = map;
    }
}
