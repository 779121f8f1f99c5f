/*
 * Builds an ordinal-indexed table for switching on AigcFeatureType, with AI_EXTEND as case 1 and
 * all other constants as 0.
 */
package app.ui;

// Switch-map helper for AigcFeatureType.
public final class AiExtendSwitchMapB {
    public static final int[] $SwitchMap$app$ui$AigcFeatureType;

    static {
        int[] map = new int[AigcFeatureType.values().length];
        // A NoSuchFieldError is ignored so the class still loads.
        try {
            map[AigcFeatureType.AI_EXTEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AigcFeatureType = map;
    }
}
