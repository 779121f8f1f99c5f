/*
 * Builds a table mapping each SendButtonState ordinal to a case number. ACTIVE_SEND through
 * VOICE_TALK_V2 get 1 to 6 in listed order, so STOP reads 5. Any state not listed reads 0. Each
 * assignment has its own try block, so a constant missing at runtime drops only that entry.
 */
package app.ui;

/** Switch-case table for SendButtonState. */
public final class SendButtonSwitchMapA {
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
