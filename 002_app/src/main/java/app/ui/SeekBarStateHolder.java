/*
 * Holds the current and previous seek bar state and the callback run on a change; both states
 * start as DEFAULT, so they are equal at first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekBarStateHolder {
    public final Function2<SeekBarState, SeekBarAction, Unit> onStateChanged;
    public SeekBarState previousState;
    public SeekBarState state;
    public SeekBarStateHolder(StateChangeHandler2 onStateChanged) {
        this.onStateChanged = onStateChanged;
        state = SeekBarState.DEFAULT;
        previousState = state;
    }
}
