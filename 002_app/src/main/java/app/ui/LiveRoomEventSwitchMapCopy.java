/*
 * Same ordinal table as LiveRoomEventSwitchMap: LIVE_ROOM_PRELOAD maps to 1, EXCHANGE_SUCCESS to 2
 * and everything else to 0, and missing constants are skipped.
 */
package app.ui;

public final class LiveRoomEventSwitchMapCopy {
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
