/*
 * Receives slider progress changes and tracking start and stop, each with the actual progress.
 */
package app.ui;

import android.widget.SeekBar;

public interface SliderListener {
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    void onTrackingStarted(int progress);
    void onTrackingStopped(int progress);
}
