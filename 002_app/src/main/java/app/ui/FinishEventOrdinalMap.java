/*
 * Builds a table once, when the class loads, that maps each FinishCardEvent ordinal to a case
 * number from 1 to 12, following the order listed here, for switch statements over the event. The
 * array is sized to the enum's current constant count, so any ordinal without an entry keeps the
 * value 0.
 */
package app.ui;

public final class FinishEventOrdinalMap {
    public static final int[] $SwitchMap$app$ui$FinishCardEvent;

    static {
        int[] iArr = new int[FinishCardEvent.values().length];
        // Each assignment has its own try, so a constant missing from FinishCardEvent at run time
        // raises NoSuchFieldError for that entry only; its slot stays 0 and the remaining entries
        // are still filled.
        try {
            iArr[FinishCardEvent.LIVE_FINISH_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FinishCardEvent.FINISH_WIDGET_MOCK_LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[FinishCardEvent.FINISH_WIDGET_REAL_LOADED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[FinishCardEvent.BLUR_FRAME_BITMAP_READY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[FinishCardEvent.FINISH_WIDGET_DATA_READY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[FinishCardEvent.LIVE_EVENT_INFO_READY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[FinishCardEvent.MULTI_GUEST_FEED_READY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[FinishCardEvent.FINISH_CARD_START_ANIM.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[FinishCardEvent.FINISH_CARD_ANIM_END.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[FinishCardEvent.DISMISS_CARD_START.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[FinishCardEvent.CARD_DISMISSED.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[FinishCardEvent.FINISH_SESSION_RESET.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        $SwitchMap$app$ui$FinishCardEvent = iArr;
    }
}
