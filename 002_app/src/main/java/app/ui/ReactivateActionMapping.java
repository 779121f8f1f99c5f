/*
 * Only REACTIVATE gets case 1; every other ButtonAction4 ordinal stays 0, so a switch using this
 * table has one case plus the default.
 */
package app.ui;

// Ordinal lookup table for switches over ButtonAction4.
public final class ReactivateActionMapping {
    public static final int[] $SwitchMap$app$ui$ButtonAction4;

    static {
        int[] map = new int[ButtonAction4.values().length];
        try {
            map[ButtonAction4.REACTIVATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonAction4 = map;
    }
}
