/*
 * Runnable holding a target and two ints that it uses in one of two ways by type. Type 0 publishes
 * the ints as a Pair on a CameraFocusHolder's focusSubject. Type 1 applies them to a HomeRowsView
 * as a selected index and a scroll position. Each task sits between TraceLogger begin and end
 * calls and passes throwables through ExceptionFilter.
 */
package Y;

import X.BooleanPairSubject;
import X.CameraFocusHolder;
import X.ExceptionFilter;
import X.HomeRowsView;
import X.TraceLogger;

import kotlin.Pair;

public class ARunnableS5S0102000_21_I1 implements Runnable {
   public final int type;
   public Object target;
   public int value1;
   public int value2;

   public static final void onFocusTask(ARunnableS5S0102000_21_I1 task) {
      TraceLogger.begin("CameraFocusCallback@a1be.onFocus$1");

      try {
         BooleanPairSubject subject = ((CameraFocusHolder)task.target).focusSubject;
         // The ints are boxed so the Pair holds Integer values; for example value1 120 and value2
         // 340 publish Pair(120, 340).
         Integer first = task.value1;
         Integer second = task.value2;
         subject.publish(new Pair<>(first, second));
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("CameraFocusCallback@a1be.onFocus$1");
   }

   public static final void onIdChangedTask(ARunnableS5S0102000_21_I1 task) {
      TraceLogger.begin("MixStudioHomeRowsContainer@ed73.onIdChanged$2");

      try {
         // Nothing happens if the view is no longer attached to a window when this runs. Otherwise
         // value1 becomes selectedIndex, any scroll in progress is stopped, and the list jumps to
         // position value2.
         if (((HomeRowsView)task.target).isAttachedToWindow()) {
            ((HomeRowsView)task.target).selectedIndex = task.value1;
            ((HomeRowsView)task.target).stopScroll();
            ((HomeRowsView)task.target).scrollToPosition(task.value2);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("MixStudioHomeRowsContainer@ed73.onIdChanged$2");
   }

   public ARunnableS5S0102000_21_I1(Object target, int value1, int value2, int type) {
      this.type = type;
      this.target = target;
      this.value1 = value1;
      this.value2 = value2;
   }

   // Dispatches to the task selected by type.
   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            onFocusTask(this);
            return;
         case 1:
            onIdChangedTask(this);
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
