/*
 * Table indexed by PlayerState7 ordinal, giving 1 to 6 for INIT through RELEASE; slots of any
 * other constant stay 0.
 */
package app.ui;

public final class PlayerStateSwitchMap {
    // Maps PlayerState7 ordinals to switch case indexes
    public static final int[] STATE_CASES;

    static {
        int[] cases = new int[PlayerState7.values().length];
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its slot 0.
        try {
            cases[PlayerState7.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PlayerState7.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PlayerState7.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PlayerState7.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PlayerState7.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PlayerState7.RELEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        STATE_CASES = cases;
    }
}
