/*
 * Counterpart of TimedSlotWidget whose lifecycle hooks are final and keep no state; its timing
 * holder is an empty EmptyHolderC8.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.slot.AbsSlotWidget;

/**
 * Slot widget base that doesn't record load/unload timestamps.
 */
public abstract class PlainSlotWidget<W, VM extends ViewModel, T extends Enum<T>>
        extends AbsSlotWidget<W, VM, T> {

    public final EmptyHolderC8 timing = new EmptyHolderC8();

    @Override
    public final void onCreate(Bundle args) {
        // The time is read but never stored, so nothing is recorded.
        System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
    }
}
