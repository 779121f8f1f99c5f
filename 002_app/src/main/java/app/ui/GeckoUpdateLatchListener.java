/*
 * Update handler that counts down a shared CountDownLatch on each failure callback and on each
 * progress callback.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.concurrent.CountDownLatch;

public final class GeckoUpdateLatchListener extends IUpdateHandler {
    public final CountDownLatch latch;

    public GeckoUpdateLatchListener(CountDownLatch latch) {
        super();
        this.latch = latch;
    }

    @Override
    public final void handleFailed(UpdatePackage updatePackage2, Throwable t) {
        latch.countDown();
    }

    @Override
    public final void handleProgress(long l, UpdatePackage updatePackage2) {
        // With a latch count of one, the first progress report releases the waiting thread, not
        // only a finished update.
        latch.countDown();
    }
}
