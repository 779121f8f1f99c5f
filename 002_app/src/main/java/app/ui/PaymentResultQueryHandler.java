/*
 * Handles a payment-result bridge call. It checks the parameters and the weakly held activity,
 * posts the work to the UI thread, and returns an empty success at once. resultToJson converts
 * PaymentResult6 into snake_case keys, and PaymentResultCompletion sends that JSON back.
 */
package app.ui;

import app.runnable.DispatchRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PaymentResultQueryHandler extends BaseBridgeMethod {
   /**
    * Activity reference, if this activity has been GC'ed, dispatch() will return error.
    */
   public final WeakReference<Activity> activityRef;
   /** Controls whether this handler returns notSupported in dispatch(). */
   public final boolean disabled;

   public PaymentResultQueryHandler(WeakReference activityRef, BridgeContext context) {
      super(context);
      this.activityRef = activityRef;
      disabled = false;
   }

   /**
    * Renames the model's keys to is_success, error_code and error_msg. With org.json, putting null
    * removes the key, so a null result gives {} and a null field is simply left out.
    */
   public static JSONObject resultToJson(PaymentResult6 result) {
      try {
         JSONObject json = new JSONObject();
         json.put("is_success", result != null ? result.isSuccess() : null);
         json.put("error_code", result != null ? result.getErrorCode() : null);
         json.put("error_msg", result != null ? result.getErrorMsg() : null);
         return json;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final JSONObject dispatch(Number callId, JSONObject param) {
      super.dispatch(callId, param);
      if (disabled) {
         // Never reached for instances built by the constructor above, since disabled is set to
         // false there.
         return BridgeErrors.notSupported(this, callId);
      }
      if (param == null) {
         return BaseBridgeMethod.errorResult(-1, null, "params is null", new JSONObject());
      }
      Activity activity = (Activity) this.activityRef.get();
      if (activity == null) {
         return BaseBridgeMethod.errorResult(-1, null, "activity is null", new JSONObject());
      }
      // The returned success only acknowledges the call; the payment result itself is produced
      // later on the UI thread.
      activity.runOnUiThread(new DispatchRunnable(this, param, callId, 21));
      return BaseBridgeMethod.successResult(new JSONObject());
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns this cast into a no-op, so the caught throwable is rethrown without a
      // wrapper and without a throws clause.
      throw (T) thrown;
   }
}
