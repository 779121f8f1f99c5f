/*
 * Adapts SeekBar events from a ThumbSlider to the SliderListener held by a LegacySlider, reporting
 * getActualProgress instead of the raw progress argument.
 */
package app.ui;

import android.widget.SeekBar;

public final class TouchSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final LegacySlider delegate;

    public TouchSliderListener(LegacySlider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ThumbSlider thumbSlider;
        // Seek bars that are not ThumbSlider are ignored in all three callbacks.
        if (!(seekBar instanceof ThumbSlider) || (thumbSlider = (ThumbSlider) seekBar) == null) {
            return;
        }
        // Thumb tracking is switched on for every progress change, whether or not it came from the
        // user, and start and stop leave it untouched.
        thumbSlider.setThumbTracking(true);
        // A null listener on the delegate means the event is dropped after tracking has already
        // been set.
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onProgressChanged(seekBar, thumbSlider.getActualProgress(), fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ThumbSlider thumbSlider;
        if (!(seekBar instanceof ThumbSlider) || (thumbSlider = (ThumbSlider) seekBar) == null) {
            return;
        }
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onTrackingStarted(thumbSlider.getActualProgress());
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ThumbSlider thumbSlider;
        if (!(seekBar instanceof ThumbSlider) || (thumbSlider = (ThumbSlider) seekBar) == null) {
            return;
        }
        SliderListener listener = this.delegate.listener;
        if (listener != null) {
            listener.onTrackingStopped(thumbSlider.getActualProgress());
        }
    }
}
