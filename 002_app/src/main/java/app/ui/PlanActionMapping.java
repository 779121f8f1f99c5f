/*
 * Maps ButtonAction4 ordinals to case numbers: CONTINUE 1, CHANGE_PLAN 2, REACTIVATE 3,
 * CANCEL_AUTO_RENEW 4. Any action not listed keeps 0 and takes the default branch.
 */
package app.ui;

// Ordinal lookup table for switches over ButtonAction4.
public final class PlanActionMapping {
    public static final int[] $SwitchMap$app$ui$ButtonAction4;

    static {
        int[] map = new int[ButtonAction4.values().length];
        // Each entry sits in its own try, so a constant missing at run time drops only that entry
        // while the class still loads.
        try {
            map[ButtonAction4.CONTINUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.CHANGE_PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.REACTIVATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.CANCEL_AUTO_RENEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonAction4 = map;
    }
}
