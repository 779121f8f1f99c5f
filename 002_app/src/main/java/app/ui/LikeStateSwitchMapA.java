/*
 * Maps each LikeState ordinal to a switch case number: LIKE is 1, DISLIKE is 2, and any other
 * state, such as DEFAULT, stays 0.
 */
package app.ui;

/**
 * LikeState 的 switch 分支映射表
 */
public final class LikeStateSwitchMapA {
    public static final int[] $SwitchMap$app$ui$LikeState;

    static {
        int[] stateMap = new int[LikeState.values().length];
        try {
            stateMap[LikeState.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LikeState.DISLIKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LikeState = stateMap;
    }
}
