/*
 * Runnable that delivers a progress value and a flag to one of two receivers by type. Type 0 calls
 * updateProgress on a CreativeDialogWrapper between TraceLogger begin and end calls and filters
 * throwables through ExceptionFilter. Type 1 calls a music callback directly, with no tracing or
 * filtering.
 */
package Y;

import X.ExceptionFilter;
import X.MusicCallback;
import X.ProgressHolder;
import X.TraceLogger;

import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

public class ARunnableS5S0111000_30_I1 implements Runnable {
   public final int type;
   public Object target;
   public int progress;
   public boolean flag;

   public static final void updateProgressTask(ARunnableS5S0111000_30_I1 task) {
      TraceLogger.begin("CreativeDialogWrapper@af05.updateProgress$1");

      try {
         ((CreativeDialogWrapper)task.target).updateProgress(task.progress, task.flag);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("CreativeDialogWrapper@af05.updateProgress$1");
   }

   /**
    * Type 1: the target is a ProgressHolder, and its panel's callback is optional, so the update
    * is dropped when the callback is null. Any exception here reaches the caller of run()
    * unfiltered.
    */
   public static final void updateProgressDirect(ARunnableS5S0111000_30_I1 task) {
      ProgressHolder holder = (ProgressHolder)task.target;
      int progress = task.progress;
      boolean flag = task.flag;
      MusicCallback musicCallback = holder.panel.callback;
      if (musicCallback != null) {
         musicCallback.onProgress(progress, flag);
      }
   }

   public ARunnableS5S0111000_30_I1(Object target, int progress, boolean flag, int type) {
      this.type = type;
      this.target = target;
      this.progress = progress;
      this.flag = flag;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            updateProgressTask(this);
            return;
         case 1:
            updateProgressDirect(this);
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
