package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

/** Thread and handler helpers. */
public final class ViewUtils {
    public static Looper getLooper(HandlerThread thread) {
        return thread.getLooper();
    }

    public static void postRunnable(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    public static void postToHandler(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler, MessageQueue queue) {
        queue.addIdleHandler(idleHandler);
    }
}
