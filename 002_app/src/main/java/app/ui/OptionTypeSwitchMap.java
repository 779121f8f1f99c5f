/*
 * Holds two tables that turn an enum constant's ordinal into a case number from 1 to 3 for
 * switches over PgcOptionType and PaywallScene. Constants not listed keep 0, and a caught
 * NoSuchFieldError leaves a slot at 0 instead of failing class initialization.
 */
package app.ui;

/**
 * Ordinal lookup tables for switches over PgcOptionType and PaywallScene.
 */
public final class OptionTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$PgcOptionType;
    public static final int[] $SwitchMap$app$ui$PaywallScene;

    static {
        int[] optionTypes = new int[PgcOptionType.values().length];
        try {
            optionTypes[PgcOptionType.PGC_OPTION_TYPE_SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionTypes[PgcOptionType.PGC_OPTION_TYPE_ONE_TIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionTypes[PgcOptionType.PGC_OPTION_TYPE_UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PgcOptionType = optionTypes;
        int[] scenes = new int[PaywallScene.values().length];
        try {
            // SUBSCRIPTION is case 1 here and SHORT_DRAMA case 2, the reverse of TypeSwitchMap, so
            // a switch has to use the table its case numbers were written against.
            scenes[PaywallScene.SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scenes[PaywallScene.SHORT_DRAMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scenes[PaywallScene.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PaywallScene = scenes;
    }
}
