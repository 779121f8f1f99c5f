/*
 * Forwards a SeekBar's touch-tracking and progress callbacks to each SeekBarTrackingListener in
 * the list, in list order.
 */
package app.ui;

import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * This is a plain ArrayList. Adding or removing a listener inside a callback makes the
     * for-each loop throw ConcurrentModificationException.
     */
    public final List<SeekBarTrackingListener> trackingListeners;
    public final SeekBarHost owner;
    public SeekBarListener2(SeekBarHost owner) {
        trackingListeners = new ArrayList<>();
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        for (SeekBarTrackingListener listener : this.trackingListeners) {
            listener.onStartTracking();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        for (SeekBarTrackingListener listener : this.trackingListeners) {
            listener.onStopTracking();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only the new progress value is passed on. The SeekBar and the from-user flag are
        // dropped, so listeners cannot tell a user drag from a programmatic change.
        for (SeekBarTrackingListener listener : this.trackingListeners) {
            listener.onProgressChanged(i);
        }
    }
}
