/*
 * Runs a Callable on the handler's looper and passes its result back to a waiting thread through a
 * shared list and a latch.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableResultHandler implements Handler.Callback {
    public final List holder;
    public final Callable callable;
    public final CountDownLatch latch;

    public CallableResultHandler(List list, Callable callable, CountDownLatch countDownLatch) {
        this.holder = list;
        this.callable = callable;
        this.latch = countDownLatch;
    }

    @Override
    public final boolean handleMessage(Message it) {
        try {
            this.holder.add(this.callable.call());
        } catch (Exception ignored) {
        }
        // Reached even if call threw, which leaves the list empty, so the waiter wakes and returns
        // null.
        this.latch.countDown();
        return true;
    }
}
