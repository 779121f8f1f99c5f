/*
 * The lookup is built once, when the class loads.
 */
package app.ui;

// Maps FragmentState ordinals to the case numbers used by switches over FragmentState.
public final class FragmentStateSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // The array is sized to every FragmentState value, so any state not listed keeps 0, a case
        // number none of the three entries use.
        int[] cases = new int[FragmentState.values().length];
        try {
            // Each entry is guarded on its own, so a constant missing at run time skips only its
            // own slot.
            cases[FragmentState.FIRST_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[FragmentState.RENDERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[FragmentState.IMMEDIATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = cases;
    }
}
