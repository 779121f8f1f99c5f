/*
 * Maps each PageStage ordinal to switch case numbers 1 to 3 for PAGE_BUILD, PAGE_APPEAR and
 * DATA_BUILD; any other ordinal stays 0.
 */
package app.ui;

public final class PageStageSwitchMap {
    public static final int[] $SwitchMap$app$ui$PageStage;

    static {
        int[] ordinals = new int[PageStage.values().length];
        // Each entry catches NoSuchFieldError, so a missing enum constant leaves its slot at 0
        // instead of failing class initialisation.
        try {
            ordinals[PageStage.PAGE_BUILD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageStage.PAGE_APPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageStage.DATA_BUILD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageStage = ordinals;
    }
}
