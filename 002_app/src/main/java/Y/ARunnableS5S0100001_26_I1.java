/*
 * Runnable that carries a target and a float and runs one of two tasks by type. Type 0 passes the
 * float to a VideoHolder3's progressListener. Type 1 scrolls a ScrollContainerHolder's
 * HorizontalScrollView to that float and then posts a follow-up runnable to the same view. Both
 * tasks sit between TraceLogger begin and end calls and filter throwables through ExceptionFilter.
 */
package Y;

import X.ExceptionFilter;
import X.ScrollContainerHolder;
import X.TraceLogger;
import X.VideoHolder3;

import android.widget.HorizontalScrollView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function1;

public class ARunnableS5S0100001_26_I1 implements Runnable {
   public final int type;
   public Object target;
   public float scrollX;

   public static final void handleMessageTask(ARunnableS5S0100001_26_I1 task) {
      TraceLogger.begin("TakoVideoPlayerView@ccd2.handleMessage$1");

      try {
         // The listener is optional; when none is set, the task does nothing beyond tracing.
         Function1 data = ((VideoHolder3)task.target).progressListener;
         if (data != null) {
            // scrollX is boxed to a Float for the Function1 call.
            data.invoke(task.scrollX);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("TakoVideoPlayerView@ccd2.handleMessage$1");
   }

   public static final void resetTask(ARunnableS5S0100001_26_I1 task) {
      TraceLogger.begin("PhotoEditorRotationHelper@9e11.reset$1");

      try {
         HorizontalScrollView scrollView = ((ScrollContainerHolder)task.target).scrollView;
         if (scrollView == null) {
            scrollView = null;
         }

         // The float is truncated toward zero, so 12.9 scrolls to x = 12; y is always 0.
         scrollView.scrollTo((int)task.scrollX, 0);
         ScrollContainerHolder holder = (ScrollContainerHolder)task.target;
         scrollView = holder.scrollView;
         if (scrollView == null) {
            scrollView = null;
         }

         // The follow-up runnable gets the holder and the value 254 and is handed to
         // HandlerHook.viewPost on the scroll view just scrolled.
         HandlerHook.viewPost(scrollView, new ARunnableS122S0100000_26_I1(holder, 254));
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("PhotoEditorRotationHelper@9e11.reset$1");
   }

   public ARunnableS5S0100001_26_I1(Object target, float scrollX, int type) {
      this.type = type;
      this.target = target;
      this.scrollX = scrollX;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            handleMessageTask(this);
            return;
         case 1:
            resetTask(this);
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
