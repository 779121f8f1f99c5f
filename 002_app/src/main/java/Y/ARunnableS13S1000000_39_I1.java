/*
 * Runs one of six small tasks keyed by kind, each using only the eventName string. Kinds 0 to 2
 * push it to DiagnosisDropFrameMonitorTask.Companion.updateScene, and kind 3 drains the
 * FeedExecutor pending queue stored under it. Kind 4 shows it in a toast, and kind 5 passes it to
 * every registered realtime-click listener. Kinds 0 to 2 and 5 sit inside a TraceLogger section
 * and an ExceptionFilter guard; kinds 3 and 4 each drop one of these, as noted at their methods.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.FeedExecutor;
import X.ExceptionFilter;
import X.ToastUtils;
import X.RecordRegistry;
import X.RecordListener2;

import com.ss.android.ugc.aweme.diagnosis.DiagnosisDropFrameMonitorTask;

import java.util.Iterator;
import java.util.Queue;

public class ARunnableS13S1000000_39_I1 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    public String eventName;

    public ARunnableS13S1000000_39_I1(String name, int id) {
        this.kind = id;
        this.eventName = name;
    }

    /**
     * Without an explicit name the event defaults to "optimize_firstonlayout", which is also the
     * key kind 3 would look up in the pending queues.
     */
    public ARunnableS13S1000000_39_I1(int id) {
        this.kind = id;
        this.eventName = "optimize_firstonlayout";
    }

    /**
     * Kinds 0, 1 and 2 make the identical updateScene call with an empty second argument; they
     * differ only in the trace section label.
     */
    public static final void runSceneEnter(ARunnableS13S1000000_39_I1 runnableInfo) {
        TraceLogger.beginSection("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener$2$1$onEnter$1");
        try {
            DiagnosisDropFrameMonitorTask.Companion.updateScene(runnableInfo.eventName, "");
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DiagnosisDropFrameMonitorTask@bc0a.sceneUpdateListener$2$1$onEnter$1");
    }

    public static final void runDropFrameInit(ARunnableS13S1000000_39_I1 runnableInfo) {
        TraceLogger.beginSection("DiagnosisDropFrameMonitorTask@bc0a.init$2$1");
        try {
            DiagnosisDropFrameMonitorTask.Companion.updateScene(runnableInfo.eventName, "");
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DiagnosisDropFrameMonitorTask@bc0a.init$2$1");
    }

    public static final void runDropFramePaused(ARunnableS13S1000000_39_I1 runnableInfo) {
        TraceLogger.beginSection("DiagnosisDropFrameMonitorTask@bc0a.init$pausedObserver$1$1");
        try {
            DiagnosisDropFrameMonitorTask.Companion.updateScene(runnableInfo.eventName, "");
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DiagnosisDropFrameMonitorTask@bc0a.init$pausedObserver$1$1");
    }

    public static final void runPostToCommit(ARunnableS13S1000000_39_I1 runnableInfo) {
        // Unlike its siblings, this task has no ExceptionFilter guard: a runnable that throws
        // stops the drain, leaves later entries queued and propagates out of run().
        String eventName = runnableInfo.eventName;
        TraceLogger.beginSection("ChoreographerUtils@308a.postToCommit$2L");
        // A missing key means nothing was queued, and the method only closes the section.
        Queue<Runnable> queue = FeedExecutor.pendingQueues.get(eventName);
        if (queue != null) {
            // Drain every runnable queued under this key
            while (!queue.isEmpty()) {
                // isEmpty is rechecked on every pass, so runnables added to this queue during the
                // drain also run; null polls are skipped.
                Runnable runnable = queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        TraceLogger.endSection("ChoreographerUtils@308a.postToCommit$2L");
    }

    /**
     * There is no trace section here, and a suppressed throwable just returns. For eventName "abc"
     * the toast reads "GiftQueue client connected: abc".
     */
    public static final void runGiftQueueConnected(ARunnableS13S1000000_39_I1 runnableInfo) {
        try {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("GiftQueue client connected: ");
            builder.append(runnableInfo.eventName);
            ToastUtils.showToast(StringBuilderUtils.release(builder));
        } catch (Throwable th) {
            if (ExceptionFilter.shouldSuppress(th)) {
                return;
            }
            throw th;
        }
    }

    public static final void runRealtimeClick(ARunnableS13S1000000_39_I1 runnableInfo) {
        TraceLogger.beginSection("AdExtensionShownAdRecords@f4a3.onRealtimeClick$1");
        try {
            // The try wraps the whole loop, so a suppressed throwable from one listener skips
            // every listener after it.
            Iterator<RecordListener2> it = RecordRegistry.listeners.iterator();
            while (it.hasNext()) {
                it.next().onRealtimeClick(runnableInfo.eventName);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AdExtensionShownAdRecords@f4a3.onRealtimeClick$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind values outside 0 to 5 do nothing.
        switch (this.kind) {
            case 0:
                runSceneEnter(this);
                return;
            case 1:
                runDropFrameInit(this);
                return;
            case 2:
                runDropFramePaused(this);
                return;
            case 3:
                runPostToCommit(this);
                return;
            case 4:
                runGiftQueueConnected(this);
                return;
            case 5:
                runRealtimeClick(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
