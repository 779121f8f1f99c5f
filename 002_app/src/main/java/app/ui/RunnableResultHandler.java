/*
 * Handler callback that runs a runnable on the handler's looper and then releases the caller
 * blocked in PlayerMsgDispatcher.waitRunOn.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

public final class RunnableResultHandler implements Handler.Callback {
    public final Runnable runnable;
    public final CountDownLatch latch;

    public RunnableResultHandler(Runnable runnable, CountDownLatch countDownLatch) {
        this.runnable = runnable;
        this.latch = countDownLatch;
    }

    @Override
    public final boolean handleMessage(Message it) {
        this.runnable.run();
        this.latch.countDown();
        // True marks the message as handled.
        return true;
    }
}
