/*
 * Registers an ActivityLeakIdleHandler on the message queue of whichever thread runs it, inside a
 * named trace section; ExceptionFilter decides which failures are swallowed.
 */
package app.ui;

import android.os.Looper;
import android.os.MessageQueue;

public final class FixActivityLeakRunnable implements Runnable {
   public final DetectActivityLeakTask task;
   public final LeakReference activityRef;

   public FixActivityLeakRunnable(DetectActivityLeakTask task, LeakReference activityRef) {
      this.task = task;
      this.activityRef = activityRef;
   }

   @Override
   public final void run() {
      TraceLogger.beginSection("DetectActivityLeakTask@4e87.fixActivityLeak$1");
      try {
         // Looper.myQueue needs a Looper on the current thread, so this must run on a looper
         // thread.
         MessageQueue queue = Looper.myQueue();
         ViewUtils.addIdleHandler(new ActivityLeakIdleHandler(this.activityRef), queue);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }
      TraceLogger.endSection("DetectActivityLeakTask@4e87.fixActivityLeak$1");
   }
}
