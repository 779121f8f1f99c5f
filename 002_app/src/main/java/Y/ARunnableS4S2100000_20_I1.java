/*
 * Runnable whose two types do the same work on a RecordBackgroundVideoProcessor: mark the default
 * background video as set, then apply it with tag and extraTag and null as the third argument. The
 * types differ only in the label given to TraceLogger, so traces can tell the two call paths
 * apart. Each task rethrows a throwable only when ExceptionFilter does not handle it.
 */
package Y;

import X.ExceptionFilter;
import X.RecordBackgroundVideoProcessor;
import X.TraceLogger;

public class ARunnableS4S2100000_20_I1 implements Runnable {
   public final int type;
   public Object target;
   public String tag;
   public String extraTag;

   public static final void setDefaultBgvFirst(ARunnableS4S2100000_20_I1 task) {
      TraceLogger.begin("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$2$1");

      try {
         RecordBackgroundVideoProcessor processor = (RecordBackgroundVideoProcessor)task.target;
         // The flag is set before applyBgv, so it stays true even if applying throws.
         processor.defaultBgvSet = true;
         processor.applyBgv(task.tag, task.extraTag, null);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$2$1");
   }

   public static final void setDefaultBgvSecond(ARunnableS4S2100000_20_I1 task) {
      TraceLogger.begin("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$4$1");

      try {
         RecordBackgroundVideoProcessor processor = (RecordBackgroundVideoProcessor)task.target;
         processor.defaultBgvSet = true;
         processor.applyBgv(task.tag, task.extraTag, null);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$4$1");
   }

   /**
    * Here the target is typed as RecordBackgroundVideoProcessor, so the casts in both tasks hold
    * for any value passed through this constructor.
    */
   public ARunnableS4S2100000_20_I1(RecordBackgroundVideoProcessor target, String tag, String extraTag, int type) {
      this.type = type;
      this.target = target;
      this.tag = tag;
      this.extraTag = extraTag;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            setDefaultBgvFirst(this);
            return;
         case 1:
            setDefaultBgvSecond(this);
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
