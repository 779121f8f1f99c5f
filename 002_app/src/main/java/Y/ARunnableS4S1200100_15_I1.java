/*
 * Runnable with two tasks built around NotificationChannelCleaner and chosen by type. Type 1 runs
 * the clean on the given Context, and type 0 reports the resulting ClearRecord and then runs the
 * caller's callback. A type 1 task hands its outcome to a new type 0 task posted through
 * NotificationChannelCleaner.cleanHandler, copying tag, startUptime and callback. It does this on
 * success, on a failed clean and when logging the failure itself throws. startUptime is carried
 * across so the report measures time from the caller's start, not from when the clean began.
 */
package Y;

import X.ClearRecord;
import X.ExceptionFilter;
import X.LogConfig;
import X.Logger4;
import X.Logger5;
import X.NotificationChannelCleaner;
import X.TraceLogger;
import X.ViewUtils;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public class ARunnableS4S1200100_15_I1 implements Runnable {
   public final int type;
   public Object target;
   public String tag;
   /**
    * This is a SystemClock.uptimeMillis value from the caller; type 0 subtracts it from the
    * current uptime to get the elapsed milliseconds it reports.
    */
   public long startUptime;
   public Object callback;

   public static final void runClearCallback(ARunnableS4S1200100_15_I1 task) {
      TraceLogger.begin("NotificationChannelCleaner@b4dd.clearBeforeJump$1$1");

      try {
         NotificationChannelCleaner cleaner = NotificationChannelCleaner.INSTANCE;
         String tag = task.tag;
         ClearRecord record = (ClearRecord)task.target;
         // Example: a start at uptime 10000 ms and a report at 10250 ms give an elapsed value of
         // 250.
         long elapsed = SystemClock.uptimeMillis() - task.startUptime;
         cleaner.getClass();
         // The callback runs only if reportClear returns normally; if reportClear throws and the
         // filter handles it, the callback is skipped.
         NotificationChannelCleaner.reportClear(tag, record, elapsed);
         ((Runnable)task.callback).run();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("NotificationChannelCleaner@b4dd.clearBeforeJump$1$1");
   }

   public static final void runClearBeforeJump(ARunnableS4S1200100_15_I1 task) {
      TraceLogger.begin("NotificationChannelCleaner@b4dd.clearBeforeJump$1");

      try {
         task.clearBeforeJump();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("NotificationChannelCleaner@b4dd.clearBeforeJump$1");
   }

   /**
    * Type 1 body; the target must be a Context. startTs is this method's own start, used for the
    * duration stored in a failure record, and is separate from the startUptime passed on to the
    * report.
    */
   public final void clearBeforeJump() {
      long startTs = SystemClock.uptimeMillis();
      // Built before the try, so a record exists even if building the failure record itself
      // throws.
      ClearRecord fallbackRecord = new ClearRecord("exception", 0L, 14);
      ClearRecord record;
      BPEAHandler handler;
      ARunnableS4S1200100_15_I1 resultTask;

      try {
         NotificationChannelCleaner cleaner = NotificationChannelCleaner.INSTANCE;
         Context context = (Context)this.target;
         cleaner.getClass();
         record = NotificationChannelCleaner.clean(startTs, context);
      } catch (Throwable e) {
         ClearRecord failedRecord;

         try {
            int logLevel = LogConfig.level;
            Logger4.logError("NotificationChannelCleaner", "clearBeforeJump failed", e);
            Logger5.reportException(e, "NotificationChannelClean_clear");
            // The failure record carries the time spent before the exception, for example 40 when
            // the clean threw 40 ms after startTs.
            failedRecord = new ClearRecord("exception", SystemClock.uptimeMillis() - startTs, 6);
         } catch (Throwable e1) {
            // The result is still posted back before rethrowing.
            ViewUtils.postToHandler(NotificationChannelCleaner.cleanHandler, new ARunnableS4S1200100_15_I1(fallbackRecord, this.tag, this.startUptime, (Runnable)this.callback, 0));
            throw e1;
         }

         handler = NotificationChannelCleaner.cleanHandler;
         // tag, startUptime and callback are copied unchanged, so the type 0 task reports against
         // the caller's original start and runs the same callback.
         resultTask = new ARunnableS4S1200100_15_I1(failedRecord, this.tag, this.startUptime, (Runnable)this.callback, 0);
         ViewUtils.postToHandler(handler, resultTask);
         // Returning here keeps the success posting below from running a second time.
         return;
      }

      handler = NotificationChannelCleaner.cleanHandler;
      resultTask = new ARunnableS4S1200100_15_I1(record, this.tag, this.startUptime, (Runnable)this.callback, 0);
      ViewUtils.postToHandler(handler, resultTask);
   }

   public ARunnableS4S1200100_15_I1(Object target, String tag, long startUptime, Object callback, int type) {
      this.type = type;
      this.target = target;
      this.tag = tag;
      this.startUptime = startUptime;
      this.callback = callback;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            runClearCallback(this);
            return;
         case 1:
            runClearBeforeJump(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.type + "_" + super.toString();
   }
}
