/*
 * Listener for the end of a lottie animation. It records, keyed by the view's hashCode, whether
 * the animation finished and how long it took since startTime. It then copies the flag to the
 * widget's finishedOk and counts the latch down.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

import java.util.concurrent.CountDownLatch;

public final class TreasureBoxFinishListener implements AnimationFinishListener {
    public final long $startTime;
    public final LottieAnimationView mLottieAnimationView;
    public final CountDownLatch latch;
    public final ActivityTreasureBoxWidget this$0;

    public TreasureBoxFinishListener(LottieAnimationView mLottieAnimationView, ActivityTreasureBoxWidget this$0, CountDownLatch latch, long $startTime) {
        this.mLottieAnimationView = mLottieAnimationView;
        this.this$0 = this$0;
        this.latch = latch;
        this.$startTime = $startTime;
    }

    @Override
    public final void onFinish(boolean z) {
        ActivityTreasureBoxWidget widget_ref = this$0;
        widget_ref.lottieFinished.put(Integer.valueOf(mLottieAnimationView.hashCode()), Boolean.valueOf(z));
        // Elapsed time is measured in wall-clock milliseconds: a start of 1000 and a finish at
        // 1750 stores 750.
        widget_ref.lottieDurations.put(Integer.valueOf(mLottieAnimationView.hashCode()), Long.valueOf(System.currentTimeMillis() - $startTime));
        // finishedOk is a single widget field, so with several views it holds the result reported
        // last.
        this$0.finishedOk = z;
        // Count-down comes last, so a thread returning from await sees the maps and the flag
        // already written.
        latch.countDown();
    }
}
