/*
 * Maps AigcFeatureType ordinals to switch cases: the AI_EXTEND slot gets case 1, and every other
 * slot stays 0.
 */
package app.ui;

// Switch-map helper for AigcFeatureType.
public final class AiExtendSwitchMapA {
    public static final int[] $SwitchMap$app$ui$AigcFeatureType;

    static {
        int[] map = new int[AigcFeatureType.values().length];
        // If the constant is absent, the error is swallowed and its slot stays 0.
        try {
            map[AigcFeatureType.AI_EXTEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AigcFeatureType = map;
    }
}
