package app.ui;

// Ordinal lookup table used by switches over the anchor type
public final class ComponentTypeMapping {
    public static final int[] $SwitchMap$app$ui$AnchorInfo2;

    static {
        // Only SUB_PERKS and SUB_GOAL get cases; every other anchor type reads 0.
        int[] anchors = new int[AnchorInfo2.values().length];
        try {
            anchors[AnchorInfo2.SUB_PERKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchors[AnchorInfo2.SUB_GOAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnchorInfo2 = anchors;
    }
}
