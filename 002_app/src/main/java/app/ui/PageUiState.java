/*
 * Immutable search page state: source container, int page state, a word pair of text and position,
 * and two SlotValue slots for keyboard-and-focus control and for cancelling keyboard dismissal on
 * outside touch.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class PageUiState {
    public final DiContainer source;
    public final int pageState;
    public final Pair<String, Integer> wordPair;
    public final SlotValue<Boolean> controlKeyboardAndFocus;
    public final SlotValue<Unit> cancelDismissKeyboardWhenTouchOutsideEvent;

    public PageUiState(DiContainer source, int pageState, Pair<String, Integer> wordPair, SlotValue<Boolean> controlKeyboardAndFocus, SlotValue<Unit> cancelDismissKeyboardWhenTouchOutsideEvent) {
        this.source = source;
        this.pageState = pageState;
        this.wordPair = wordPair;
        this.controlKeyboardAndFocus = controlKeyboardAndFocus;
        this.cancelDismissKeyboardWhenTouchOutsideEvent = cancelDismissKeyboardWhenTouchOutsideEvent;
    }

    /**
     * Each set mask bit keeps the old value: 1 source, 2 pageState, 4 wordPair, 8
     * controlKeyboardAndFocus, 16 the cancel slot; a clear bit takes the argument, or null for
     * source and the cancel slot. Mask 27 replaces only wordPair.
     */
    public static PageUiState copy(PageUiState state, int pageState, Pair wordPair, SlotValue controlKeyboardAndFocus, int mask) {
        DiContainer source = (mask & 1) != 0 ? state.source : null;
        if((mask & 2) != 0) {
            pageState = state.pageState;
        }

        if((mask & 4) != 0) {
            wordPair = state.wordPair;
        }

        if((mask & 8) != 0) {
            controlKeyboardAndFocus = state.controlKeyboardAndFocus;
        }

        SlotValue cancelDismissKeyboardWhenTouchOutsideEvent = (mask & 16) != 0 ? state.cancelDismissKeyboardWhenTouchOutsideEvent : null;
        // Throws NullPointerException for a null state even when no mask bit read it.
        state.getClass();
        return new PageUiState(source, pageState, wordPair, controlKeyboardAndFocus, cancelDismissKeyboardWhenTouchOutsideEvent);
    }
}
