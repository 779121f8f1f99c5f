/*
 * Handles a failed V2 model fetch only while the shared handled flag is false. It then formats the
 * elapsed time and error text and passes the exception to an optional callback. Unlike
 * ModelFetchFailureCallback, it logs no analytics event.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelFetchV2FailureCallback extends LambdaBase implements Function1<Exception, Unit> {
   public final Function1<Exception, Unit> callback;
   public final long startTime;
   public final BooleanRef handled;

   @Override
   public final Object invoke(Object arg) {
      Throwable error = (Throwable)arg;
      // This class only reads handled and never sets it, so whatever sets it decides whether a
      // failure is reported at all.
      if (!this.handled.element) {
         long cost = SystemClock.elapsedRealtime() - this.startTime;
         StringBuilder builder = StringBuilderUtils.obtain();
         String message;
         if (error != null) {
            message = error.getMessage();
         } else {
            message = null;
         }

         // For example, a cost of 75 with a null error yields "fetchModelsV2 onFailed, cost = 75,
         // errMsg = null".
         StringBuilderUtils.release(builder.append("fetchModelsV2 onFailed, cost = ").append(cost).append(", errMsg = ").append(message));
         Function1 onFailure = this.callback;
         if (onFailure != null) {
            onFailure.invoke(error);
         }
      }

      return Unit.INSTANCE;
   }

   public ModelFetchV2FailureCallback(long startTime, Function1 callback, BooleanRef handled) {
      super(1);
      this.handled = handled;
      this.startTime = startTime;
      this.callback = (Function1<Exception, Unit>)callback;
   }
}
