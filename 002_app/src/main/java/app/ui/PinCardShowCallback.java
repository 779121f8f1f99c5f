/*
 * Spark show listener that starts the pin card's auto-close countdown once the view is shown.
 */
package app.ui;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.bytedance.android.livesdk.livegoal.LiveGoalPinCardWidget;

public final class PinCardShowCallback extends BaseSparkListener {
    public final long durationMillis;
    public final LiveGoalPinCardWidget widget;

    public PinCardShowCallback(long durationMillis, LiveGoalPinCardWidget widget) {
        super();
        this.widget = widget;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onShow(KitView kitView) {
        // The timer is kept on the widget before it starts; LLJJJ receives the end time on the
        // elapsedRealtime clock, so 100000 ms plus a 5000 ms duration gives 105000.
        widget.LLJJIII = new PinCardCountdownTimer(this.durationMillis, this.widget);
        CountDownTimer countDownTimer = widget.LLJJIII;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        widget.LLJJJ = SystemClock.elapsedRealtime() + this.durationMillis;
        widget.show();
    }
}
