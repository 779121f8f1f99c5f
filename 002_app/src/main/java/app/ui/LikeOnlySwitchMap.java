/*
 * Maps each LikeState ordinal to a switch case number: LIKE gets 1 and every other state stays 0.
 */
package app.ui;

/**
 * LikeState 的 switch 分支映射表（仅 LIKE）
 */
public final class LikeOnlySwitchMap {
    public static final int[] $SwitchMap$app$ui$LikeState;

    static {
        int[] stateMap = new int[LikeState.values().length];
        try {
            stateMap[LikeState.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LikeState = stateMap;
    }
}
