/*
 * Builds one ordinal-to-case table for switches over PaywallScene, with SHORT_DRAMA as 1,
 * SUBSCRIPTION as 2 and UNSPECIFIED as 3, and 0 for any other constant or for one missing at run
 * time.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over PaywallScene.
 */
public final class TypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$PaywallScene;

    static {
        int[] scenes = new int[PaywallScene.values().length];
        try {
            scenes[PaywallScene.SHORT_DRAMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scenes[PaywallScene.SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scenes[PaywallScene.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PaywallScene = scenes;
    }
}
