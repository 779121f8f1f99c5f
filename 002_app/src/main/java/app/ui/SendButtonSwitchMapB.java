/*
 * Fills an array sized by SendButtonState.values() with case numbers: ACTIVE_SEND is 1,
 * ACTIVE_SEND_WITH_VOICE_ICON 2, EMPTY 3, NOT_ACTIVE_SEND 4, STOP 5 and VOICE_TALK_V2 6. Unlisted
 * states read 0. A NoSuchFieldError on any constant skips only its own slot.
 */
package app.ui;

/** Switch-case table for SendButtonState. */
public final class SendButtonSwitchMapB {
    public static final int[] $SwitchMap$app$ui$SendButtonState;

    static {
        int[] cases = new int[SendButtonState.values().length];
        try {
            cases[SendButtonState.ACTIVE_SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SendButtonState.ACTIVE_SEND_WITH_VOICE_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SendButtonState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SendButtonState.NOT_ACTIVE_SEND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SendButtonState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SendButtonState.VOICE_TALK_V2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SendButtonState = cases;
    }
}
