/*
 * Maps HostState ordinals to switch case numbers: HOSTSTOP to 1, HOSTDETACH to 2, and every other
 * state to 0.
 */
package app.ui;

public final class HostStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HostState.values().length];
        // If a constant cannot be resolved at run time, its slot stays 0.
        try {
            mapping[HostState.HOSTSTOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[HostState.HOSTDETACH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
