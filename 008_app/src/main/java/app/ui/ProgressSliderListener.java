/*
 * Adapts SeekBar events from a ProgressSeekBar to the SliderListener held by a NewSlider,
 * reporting getActualProgress instead of the raw progress argument. The start and stop callbacks
 * also switch the bar's tracking flag.
 */
package app.ui;

import android.widget.SeekBar;

public final class ProgressSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final NewSlider delegate;

    public ProgressSliderListener(NewSlider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ProgressSeekBar progressSeekBar;
        // Events from any other SeekBar type are dropped.
        if (!(seekBar instanceof ProgressSeekBar) || (progressSeekBar = (ProgressSeekBar) seekBar) == null) {
            return;
        }
        // The listener is read from the delegate on every event, so it can be set or cleared
        // later; when it is null, nothing is reported.
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onProgressChanged(seekBar, progressSeekBar.getActualProgress(), fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ProgressSeekBar progressSeekBar;
        if (!(seekBar instanceof ProgressSeekBar) || (progressSeekBar = (ProgressSeekBar) seekBar) == null) {
            return;
        }
        // Tracking is set before the listener hears of the start, and it is cleared before the
        // listener hears of the stop.
        progressSeekBar.setTracking(true);
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onTrackingStarted(progressSeekBar.getActualProgress());
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ProgressSeekBar progressSeekBar;
        if (!(seekBar instanceof ProgressSeekBar) || (progressSeekBar = (ProgressSeekBar) seekBar) == null) {
            return;
        }
        progressSeekBar.setTracking(false);
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onTrackingStopped(progressSeekBar.getActualProgress());
        }
    }
}
