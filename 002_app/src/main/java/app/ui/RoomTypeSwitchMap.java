/*
 * Table mapping LiveScene ordinals to case labels: 1 for LIVE_ROOM, 2 for LIVE_BROADCAST and 0 for
 * any other constant. A missing constant is caught, so the table still builds.
 */
package app.ui;

public final class RoomTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$LiveSceneType;

    static {
        LiveSceneType.values();
        int[] ordinals = new int[LiveScene.values().length];
        try {
            ordinals[LiveScene.LIVE_ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveScene.LIVE_BROADCAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LiveSceneType = ordinals;
    }
}
