/*
 * Wires claim handling to the cache from VoucherCache's static holder, a coroutine scope built
 * from a supervisor job and a shared dispatcher, and an elapsed-realtime clock. Static helpers
 * check that required voucher strings are non-blank, log rejected payloads, parse JSON without
 * throwing, and accept only positive numeric timestamps.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class VoucherClaimManager {
   public final VoucherCache cache;
   public final Function0<Long> clock;
   public final CoroutineScopeBase scope;

   public VoucherClaimManager() {
      // The no-argument form passes null, and the single-argument constructor ignores its
      // argument.
      this(null);
   }

   public VoucherClaimManager(Object unused) {
      // Taking the value from the static holder creates the cache on first use.
      VoucherCache value = VoucherCache.instanceHolder.getValue();
      ContextCoroutineScope contextScope = CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), CoroutineDispatchers.dispatcher));
      ElapsedRealtimeSupplier supplier = ElapsedRealtimeSupplier.INSTANCE;
      this.cache = value;
      this.scope = contextScope;
      // Since the clock is elapsedRealtime, any time it yields is milliseconds since boot, not
      // wall-clock time.
      this.clock = supplier;
   }

   /**
    * Checks only id, type and token, three of the seven fields that VoucherCache.hasAllFields
    * requires.
    */
   public static boolean hasRequiredFields(LiveVoucherInfo info) {
      return !StringsKt.isBlank(info.id) && !StringsKt.isBlank(info.type) && !StringsKt.isBlank(info.token);
   }

   public static void logRejectedPayload(String reason, String actual) {
      SearchLogger2 logger = SearchLogger2.logger;
      // With reason "expired" and actual "0", the logged line reads "[VideoToLiveVoucher] claim
      // payload rejected, reason=expired, actual=0".
      String message = StringBuilderPool.release(StringBuilderPool.acquire().append("[VideoToLiveVoucher] claim payload rejected, reason=").append(reason)
              .append(", actual=").append(actual));
      logger.getClass();
      SearchLogger2.log(message);
   }

   public static JSONObject parseJsonObject(String json) {
      // Null or blank input returns an empty object at once, without a parse attempt.
      if ((json != null && !StringsKt.isBlank(json) ? 0 : 1) != 0) {
         return new JSONObject();
      }

      Object result;
      // Any Throwable from parsing, such as a JSONException for text like "[1,2]" that is not a
      // JSON object, becomes a failure result and yields the empty fallback. Callers therefore
      // never get null or an exception.
      try {
         result = new JSONObject(json);
         Result.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }

      JSONObject fallback = new JSONObject();
      return (JSONObject) (Result.isFailure_impl(result) ? fallback : result);
   }

   /**
    * Returns the original string only when it parses to a long greater than 0. For example, "1700"
    * comes back unchanged, while "0", "-5", "abc" and null all give null.
    */
   public static String validateTimestamp(String value) {
      if (value != null) {
         Long parsed = BoxingKt.getLongOrNull(value);
         if (parsed != null && parsed > 0L) {
            return value;
         }
      }

      return null;
   }
}
