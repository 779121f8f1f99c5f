/*
 * Reports a failed model fetch. It computes the time since startTime and logs an
 * ila_download_model event with the SDK's kILAModelDownloadFailure code and that cost. It then
 * builds a text with the cost and the error message and passes the exception to an optional
 * failure callback.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ilasdk.jni.ILASDKError;
import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ModelFetchFailureCallback extends LambdaBase implements Function1<Exception, Unit> {
   public final Function1<Exception, Unit> callback;
   public final long startTime;

   @Override
   public final Object invoke(Object arg) {
      try {
         // The argument may be null. The message then reads "errMsg = null" and the callback
         // receives null.
         Throwable error = (Throwable)arg;
         long cost = SystemClock.elapsedRealtime() - this.startTime;
         SoChecker checker = SoChecker.INSTANCE;
         JSONObject params = new JSONObject()
            .put("code", ILASDKError.kILAModelDownloadFailure.swigValue())
            .put("cost", cost);
         checker.getClass();
         AppLogNewUtils.onEventV3("ila_download_model", params);
         // The builder from obtain is handed back through release once the text is appended;
         // invoke keeps no reference to the result.
         StringBuilder builder = StringBuilderUtils.obtain();
         String message;
         if (error != null) {
            message = error.getMessage();
         } else {
            message = null;
         }

         // For example, a cost of 320 and a message of "timeout" produce "fetchModels onFailed,
         // cost = 320, errMsg = timeout".
         StringBuilderUtils.release(builder.append("fetchModels onFailed, cost = ").append(cost).append(", errMsg = ").append(message));
         Function1 onFailure = this.callback;
         if (onFailure != null) {
            onFailure.invoke(error);
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ModelFetchFailureCallback(long startTime, Function1<? super Exception, Unit> callback) {
      super(1);
      this.startTime = startTime;
      this.callback = (Function1<Exception, Unit>)callback;
   }

   // Lets the checked JSONException from JSONObject.put pass through unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
