/*
 * One-shot timer whose tick interval equals its duration; onTick does nothing, and when the
 * duration elapses onFinish passes PinCardCloseReason.AUTO to the widget.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.livegoal.LiveGoalPinCardWidget;

public final class PinCardCountdownTimer extends CountDownTimer {
    public final LiveGoalPinCardWidget widget;

    public PinCardCountdownTimer(long durationMillis, LiveGoalPinCardWidget widget) {
        super(durationMillis, durationMillis);
        this.widget = widget;
    }

    @Override
    public final void onFinish() {
        widget.I(PinCardCloseReason.AUTO);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
