/*
 * Maps MatchType ordinals to case numbers: MATCH_TYPE_1V1 is 1 and every other constant is 0.
 */
package app.ui;

public final class ComboGiftMatchSwitchMap {
    public static final int[] $SwitchMap$app$ui$MatchType;

    static {
        int[] map = new int[MatchType.values().length];
        try {
            map[MatchType.MATCH_TYPE_1V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MatchType = map;
    }
}
