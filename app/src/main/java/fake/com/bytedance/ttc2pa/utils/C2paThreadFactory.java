/*
 * ThreadFactory that gives every thread it creates the name "TTC2PA-IO". Each task is wrapped so
 * that the new thread lowers its own priority to background before it runs, and any Throwable the
 * task raises is caught and handed to Logger.e instead of escaping the thread.
 */
package fake.com.bytedance.ttc2pa.utils;

import android.os.Process;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import fake.runtime.DefaultConstructorMarker2;
import fake.runtime.Intrinsics2;

import java.util.concurrent.ThreadFactory;

public final class C2paThreadFactory implements ThreadFactory {

    public static final String TAG;

    public final String mThreadName;

    public static final Companion Companion;

    @Override
    public Thread newThread(final Runnable r) {
        Intrinsics2.checkNotNullParameter(r, "r");
        return new BPEAThread(() -> {
            Intrinsics2.checkNotNullParameter(r, "$r");
            Intrinsics2.checkNotNullParameter(this, "this$0");
            // This runs inside the new thread, so only that thread drops to background priority
            // and the caller's priority is left alone.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            try {
                r.run();
            } catch (Throwable th) {
                Logger logger = Logger.INSTANCE;
                logger.e(TAG, "C2paThreadFactory error when running in thread " + mThreadName, th);
            }
        }, mThreadName);
    }

    public C2paThreadFactory() {
        mThreadName = "TTC2PA-IO";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker2 marker) {
            this();
        }
    }

    static {
        Companion = new Companion();
        TAG = C2paThreadFactory.class.getSimpleName();
    }
}
