/*
 * Reports a download evaluation metric for an update package from a coroutine body. Two holders
 * captured at construction supply size and duration, and the package supplies the channel id;
 * create copies all three into a fresh instance for each completion, and invoke runs it with Unit.
 * invokeSuspend builds a service JSON object and a metric JSON object and sends them, with an
 * empty third object, to MonitorReporter.logMonitor under a fixed key.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._06N9;
import X._0ACI;

import com.bytedance.geckox.model.UpdatePackage;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@_0ACI(
   c = "com.ss.android.ugc.aweme.live.utils.GeckoDownloadZipObserver$registerGeckoUpdateListener$1$onUpdateSuccess$1",
   f = "GeckoDownloadZipObserver.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GeckoUpdateSuccessLambda extends _03X7 implements Function2 {
   public final UpdatePackage updatePackage;
   public final _06N9 sizeRef;
   public final _06N9 durationRef;

   public GeckoUpdateSuccessLambda(UpdatePackage updatePackage, _06N9 sizeRef, _06N9 durationRef, _03X3<? super GeckoUpdateSuccessLambda> completion) {
      this.updatePackage = updatePackage;
      this.sizeRef = sizeRef;
      this.durationRef = durationRef;
      super(2, (_03X3) completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new GeckoUpdateSuccessLambda(this.updatePackage, this.sizeRef, this.durationRef, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         TraceLogger.beginTrace("GeckoDownloadZipObserver@5f95.registerGeckoUpdateListener$1$onUpdateSuccess$1");
         _03Y4.LJFF();
         _03aS.LIZIZ($result);
         JSONObject serviceParams = new JSONObject();
         UpdatePackage updatePackage = this.updatePackage;
         // With a null package the value put is null, and org.json treats a put of null as
         // removing the key, so channel_id is then absent rather than set to null.
         serviceParams.put("channel_id", updatePackage != null ? updatePackage.getChannel() : null);
         JSONObject metricParams = new JSONObject();
         _06N9 sizeRef = this.sizeRef;
         _06N9 durationRef = this.durationRef;
         // Both holders are read when the body runs, not when the instance was built, so values
         // stored in them after construction are the ones reported.
         metricParams.put("size", sizeRef.element);
         metricParams.put("duration", durationRef.element);
         MonitorReporter.logMonitor("ttlive_live_gecko_download_evaluate_monitor", serviceParams, metricParams, new JSONObject());
         Unit unit = Unit.INSTANCE;
         TraceLogger.endTrace("GeckoDownloadZipObserver@5f95.registerGeckoUpdateListener$1$onUpdateSuccess$1");
         return unit;
      } catch (Throwable thrown) {
         // Any Throwable, checked or unchecked, leaves this method unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked after erasure, so it never fails and the original throwable
      // propagates as is; the RuntimeException return type only lets callers write throw in front
      // of the call.
      throw (T) thrown;
   }
}
