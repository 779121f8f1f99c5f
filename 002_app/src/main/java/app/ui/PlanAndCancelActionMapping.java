/*
 * Numbers the same four ButtonAction4 values differently from PlanActionMapping: CHANGE_PLAN 1,
 * CANCEL_AUTO_RENEW 2, CONTINUE 3, REACTIVATE 4. A switch keyed to one table would pick the wrong
 * cases with the other.
 */
package app.ui;

// Ordinal lookup table for switches over ButtonAction4.
public final class PlanAndCancelActionMapping {
    public static final int[] $SwitchMap$app$ui$ButtonAction4;

    static {
        int[] map = new int[ButtonAction4.values().length];
        try {
            map[ButtonAction4.CHANGE_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.CANCEL_AUTO_RENEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.CONTINUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ButtonAction4.REACTIVATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonAction4 = map;
    }
}
