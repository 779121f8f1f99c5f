/*
 * Seek bar listener that forwards every progress change, whether from the user or from code, to
 * the panel's callback when one is set. Touch start and stop are ignored.
 */
package app.ui;

import android.widget.SeekBar;

public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	public final OpacityPanel panel;

	public OpacitySeekListener(OpacityPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		ActionCallback4 callBack = panel.getCallBack();
		if (callBack != null) {
			callBack.onOpacityChanged(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
