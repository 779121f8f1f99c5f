/*
 * Maps BalanceSyncScene ordinals to case numbers: LIVE_ROOM_PRELOAD to 1, EXCHANGE_SUCCESS to 2
 * and others to 0. A NoSuchFieldError for an absent constant just leaves its slot at 0.
 */
package app.ui;

public final class LiveRoomEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$BalanceSyncScene;

    static {
        int[] map = new int[BalanceSyncScene.values().length];
        try {
            map[BalanceSyncScene.LIVE_ROOM_PRELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BalanceSyncScene.EXCHANGE_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BalanceSyncScene = map;
    }
}
