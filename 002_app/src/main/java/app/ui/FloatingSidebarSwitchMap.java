/*
 * Maps LayoutMode ordinals to switch case numbers: FLOATING to 1 and SIDEBAR to 2. Other modes
 * stay 0. A missing constant is skipped through the swallowed NoSuchFieldError.
 */
package app.ui;

public final class FloatingSidebarSwitchMap {

    public static final int[] $SwitchMap$X$LayoutMode;

    static {
        int[] map = new int[LayoutMode.values().length];
        try {
            map[LayoutMode.FLOATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutMode.SIDEBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LayoutMode = map;
    }
}
