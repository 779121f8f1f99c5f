/*
 * Forwards SeekBar events to the callbacks of the owner's ComponentSet scope, converting progress
 * into a fraction of the bar's maximum.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final DialogHandle2 owner;
    public final ProgressBarHolder progressBar;

    public SliderProgressListener(DialogHandle2 owner, ProgressBarHolder progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are forwarded, while start and stop always are. Progress
        // 30 with a max of 100 sends 0.3, and a max of 0 gives Infinity or NaN instead of
        // throwing.
        if (fromUser) {
            ((ComponentSet) ((BaseFragment2) this.owner).getScope()).onProgress.invoke((float) progress / (float) ((ProgressBar) this.progressBar).getMax());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ((ComponentSet) ((BaseFragment2) this.owner).getScope()).onStartTracking.invoke();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ((ComponentSet) ((BaseFragment2) this.owner).getScope()).onStopTracking.invoke();
    }
}
