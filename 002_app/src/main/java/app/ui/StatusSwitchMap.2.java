/*
 * Maps each InviteStatus ordinal to a case number: WAIT 1, ACCEPT 2, ACCEPT_CONFIRMED 3, and every
 * other status 0.
 */
package app.ui;

public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$InviteStatus;

    static {
        // The array is sized to all constants, so any status indexes within bounds and unlisted
        // ones read 0.
        int[] ordinals = new int[InviteStatus.values().length];
        try {
            ordinals[InviteStatus.WAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteStatus.ACCEPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteStatus.ACCEPT_CONFIRMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InviteStatus = ordinals;
    }
}
