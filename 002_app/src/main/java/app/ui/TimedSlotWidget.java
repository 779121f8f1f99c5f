/*
 * Slot widget base that stamps a shared TimingState with the current wall-clock time on create,
 * then zeroes it and marks it destroyed on destroy.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.slot.AbsSlotWidget;

public abstract class TimedSlotWidget<W, VM extends ViewModel, T extends Enum<T>>
        extends AbsSlotWidget<W, VM, T> {

    public final TimingState timing = new TimingState();

    @Override
    public void onCreate(Bundle args) {
        timing.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        timing.startTimeMillis = 0L;
        // TimingState starts with destroyed true and onCreate never clears it, so only
        // startTimeMillis tells a live widget apart.
        timing.destroyed = true;
    }
}
