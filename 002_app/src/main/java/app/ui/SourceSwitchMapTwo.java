/*
 * Its own copy of the InviteSource case table: LIVE_EVENT_REGISTERED_FRIENDS 1, FRIENDS 2,
 * GROUP_CHAT 3, SUGGEST 4, and every unlisted constant 0.
 */
package app.ui;

public final class SourceSwitchMapTwo {
    public static final int[] $SwitchMap$app$ui$InviteSource;

    static {
        // The array is sized to all constants, so any source indexes within bounds and unlisted
        // ones read 0.
        int[] ordinals = new int[InviteSource.values().length];
        try {
            ordinals[InviteSource.LIVE_EVENT_REGISTERED_FRIENDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteSource.FRIENDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteSource.GROUP_CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteSource.SUGGEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InviteSource = ordinals;
    }
}
