/*
 * Behaves exactly like PortalLottieFinishCallback: it stores the success flag and the elapsed
 * time, then counts down the latch. It serves the other setting branch.
 */
package app.ui;

import X._04r6;
import X._06N9;

import java.util.concurrent.CountDownLatch;

public final class PortalLottieFinishCallbackAlt implements AnimationFinishListener {
    public final _04r6 lottieVisible;
    public final _06N9 elapsedTime;
    public final long startTime;
    public final CountDownLatch latch;

    public PortalLottieFinishCallbackAlt(_04r6 booleanRef, _06N9 longRef, long time, CountDownLatch countDownLatch) {
        this.lottieVisible = booleanRef;
        this.elapsedTime = longRef;
        this.startTime = time;
        this.latch = countDownLatch;
    }

    @Override
    public final void onFinish(boolean success) {
        boolean zeroFinish = success;
        this.lottieVisible.element = zeroFinish;
        // Wall-clock difference; for example, a start at 1000 ms and a finish at 1350 ms stores
        // 350.
        this.elapsedTime.element = System.currentTimeMillis() - this.startTime;
        // Counted down last, so a thread released from await is guaranteed to see both writes
        // above.
        this.latch.countDown();
    }
}
