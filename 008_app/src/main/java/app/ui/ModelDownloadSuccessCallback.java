/*
 * Handles a finished model download in three steps. It registers newly downloaded model names
 * through ModelFileUtils. It logs an ila_download_model event with code 0, the elapsed time and a
 * download flag. It then runs the optional success callback.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ModelDownloadSuccessCallback extends LambdaBase implements Function1<Boolean, Unit> {
   public final Function0<Unit> callback;
   public final String[] modelNames;
   public final long startTime;

   @Override
   public final Object invoke(Object arg) {
      // Any throwable, including a JSONException from put, leaves invoke before the success
      // callback runs.
      try {
         boolean alreadyAvailable = ((Boolean)arg).booleanValue();
         // The cost is measured on the elapsedRealtime clock, so startTime must come from that
         // same clock. For example, a start of 1000 and a now of 1450 log a cost of 450 ms.
         long now = SystemClock.elapsedRealtime();
         long start = this.startTime;
         // Models that were already available skip registration; only fresh downloads are
         // recorded.
         if (!alreadyAvailable) {
            ModelFileUtils.onModelsDownloaded(this.modelNames);
         }

         SoChecker checker = SoChecker.INSTANCE;
         JSONObject params = new JSONObject();
         params.put("code", 0);
         params.put("cost", now - start);
         // download is 1 when the models were fetched just now and 0 when they were already
         // present.
         params.put("download", alreadyAvailable ? 0 : 1);
         checker.getClass();
         AppLogNewUtils.onEventV3("ila_download_model", params);
         Function0 onSuccess = this.callback;
         // The callback is optional; when it is null, invoke ends after logging.
         if (onSuccess != null) {
            onSuccess.invoke();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ModelDownloadSuccessCallback(long startTime, String[] modelNames, Function0<Unit> callback) {
      super(1);
      this.startTime = startTime;
      this.modelNames = modelNames;
      this.callback = callback;
   }

   // Lets the checked JSONException from JSONObject.put pass through unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
