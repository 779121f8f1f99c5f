/*
 * Maps each PanelMode ordinal to a switch case number: 1 for CREATION, 2 for CONSUMPTION_OTHERS, 3
 * for CONSUMPTION_SELF. Unmapped ordinals stay 0, and NoSuchFieldError is ignored.
 */
package app.ui;

public final class ThoughtPanelModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelMode;

    static {
        int[] cases = new int[PanelMode.values().length];
        try {
            cases[PanelMode.CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PanelMode.CONSUMPTION_OTHERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PanelMode.CONSUMPTION_SELF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelMode = cases;
    }
}
