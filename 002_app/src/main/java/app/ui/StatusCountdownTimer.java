/*
 * Counts down the status widget's round once per second, writing the time left as formatted
 * minutes and seconds into its countdown text, and notifies the widget when time runs out.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

public final class StatusCountdownTimer extends CountDownTimer {
    public final DrawGuessStatusWidget widget;

    public StatusCountdownTimer(long millis, DrawGuessStatusWidget widget) { super(millis, 1000L); this.widget = widget; }

    @Override
    public final void onFinish() {
        this.widget.onCountdownFinished();
    }

    @Override
    public final void onTick(long j) {
        // The milliseconds left are cut to whole seconds by integer division; for example, 65999
        // becomes 65.
        TextView timer = this.widget.countdownText;
        (timer != null ? timer : null).setText(DrawGuessStatusWidget.formatCountdown(widget.toMinutesAndSeconds((int) (j / 1000))));
    }
}
