/*
 * Singleton for running work on the main looper or on a dedicated worker thread, either
 * fire-and-forget or blocking. Blocking calls send an empty message to a Handler whose callback
 * runs the work and counts down a one-count latch that the caller awaits. Callable results come
 * back through a list. The worker path needs init first.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.player.sdk.v3.MsgHandler;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public enum PlayerMsgDispatcher {
    INS;

    private PlayerMsgDispatcher() {
    }

    public final MsgHandler mainHandler = new MsgHandler(Looper.getMainLooper());

    /**
     * Null until init runs; runOnMsg depends on it.
     */
    public MsgHandler workerHandler;

    public final void init() {
        // Thread priority comes from a feature flag; the handler is created only while none is set
        // yet.
        HandlerThread thread = new HandlerThread("player_msg_dispatcher", ((Number) FeatureFlags2.MSG_DISPATCHER_PRIORITY.getValue()).intValue());
        thread.start();
        if (this.workerHandler == null) {
            this.workerHandler = new MsgHandler(ViewUtils.getLooper(thread));
        }
    }

    public final void runOnMain(Runnable runnable) {
        MsgHandler handler = this.mainHandler;
        ObjectHolder runnableRef = new ObjectHolder();
        runnableRef.value = runnable;
        Message msg = Message.obtain();
        msg.obj = new MessageRunnable(runnableRef.value);
        ViewUtils.sendMessage(handler, msg);
    }

    public final void runOnMsg(Runnable runnable) {
        ViewUtils.post(this.workerHandler, runnable);
    }


    /**
     * Blocks until the target looper has run the runnable, so calling it on that looper's own
     * thread would wait forever; an interrupt ends the wait early.
     */
    public final PlayerMsgDispatcher waitRunOn(Looper looper, Runnable runnable) {
        CountDownLatch latch = new CountDownLatch(1);
        ViewUtils.sendMessage(new BPEAHandler(looper, new RunnableResultHandler(runnable, latch)), Message.obtain());
        try {
            latch.await();
        } catch (InterruptedException ex) {

        }
        return this;
    }


    /**
     * Runs inline, with no message or latch.
     */
    public final PlayerMsgDispatcher waitRunOnCurrent(Runnable runnable) {
        runnable.run();
        return this;
    }

    public PlayerMsgDispatcher waitRunOnMain(Runnable runnable) {
        waitRunOn(Looper.getMainLooper(), runnable);
        return this;
    }

    public <T> T waitRunOnMain(Callable<T> callable) {
        ArrayList results = new ArrayList();
        CountDownLatch latch = new CountDownLatch(1);
        ViewUtils.sendMessage(new BPEAHandler(Looper.getMainLooper(), new CallableResultHandler(results, callable, latch)), Message.obtain());
        try {
            latch.await();
        } catch (InterruptedException ex) {

        }
        // Empty when the callable threw or the wait was interrupted first; both cases give null,
        // as does a callable that returns null.
        if (results.size() > 0) {
            T v = (T) ListProtector.get(results, 0);
            return v;
        }
        return null;
    }
}
