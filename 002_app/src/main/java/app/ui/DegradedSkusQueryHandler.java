/*
 * Handles a bridge call for degraded SKUs. It checks the call, then hands the work to the
 * activity's UI thread, and meanwhile returns an empty success right away. The static converter
 * turns a PaymentDegradeResult into the JSON object sent back; DegradedSkusCompletion uses that
 * converter with the stored callId. The activity is held weakly, so a dispatch after it has been
 * collected fails with an error.
 */
package app.ui;

import app.runnable.DispatchRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DegradedSkusQueryHandler extends BaseBridgeMethod {
   /**
    * Activity reference, if this activity has been GC'ed, dispatch() will return error.
    */
   public final WeakReference<Activity> activityRef;
   /** Controls whether this handler returns notSupported in dispatch(). */
   public final boolean disabled;

   public DegradedSkusQueryHandler(WeakReference activityRef, BridgeContext context) {
      super(context);
      this.activityRef = activityRef;
      // Always false in this constructor, so the notSupported branch in dispatch is never taken
      // for instances built here.
      disabled = false;
   }

   /**
    * Builds the reply object. With a null result, or a null list, degradedSkus is an empty array.
    * Each other key comes from the result's getters. Putting a null value into an org.json
    * JSONObject removes the key, so a null result yields just {"degradedSkus":[]}.
    */
   public static JSONObject degradedSkusToJson(PaymentDegradeResult result) {
      try {
         JSONArray array = new JSONArray();
         if (result != null) {
            List skus = result.getDegradedSkus();
            if (skus != null) {
               // Each element is cast to DegradedSkuTier, and each entry gets tierId, errorCode
               // and errorMsg in that order.
               for (Object sku : skus) {
                  JSONObject entry = new JSONObject();
                  entry.put("tierId", ((DegradedSkuTier)sku).getTierId());
                  entry.put("errorCode", ((DegradedSkuTier)sku).getErrorCode());
                  entry.put("errorMsg", ((DegradedSkuTier)sku).getErrorMsg());
                  array.put(entry);
               }
            }
         }
         JSONObject json = new JSONObject();
         json.put("status", result != null ? result.getStatus() : null);
         json.put("requestId", result != null ? result.getRequestId() : null);
         json.put("degradedSkus", array);
         json.put("errorCode", result != null ? result.getErrorCode() : null);
         json.put("errorMsg", result != null ? result.getErrorMsg() : null);
         return json;
      } catch (Throwable e) {
         // Any Throwable, including a checked JSONException from put, leaves this method as is,
         // without being wrapped.
         throw rethrow(e);
      }
   }

   @Override
   public final JSONObject dispatch(Number callId, JSONObject param) {
      super.dispatch(callId, param);
      if (disabled) {
         return BridgeErrors.notSupported(this, callId);
      }
      // Returns an error with code -1 right away, before the activity is looked up.
      if (param == null) {
         return BaseBridgeMethod.errorResult(-1, null, "params is null", new JSONObject());
      }
      Activity activity = (Activity) this.activityRef.get();
      if (activity == null) {
         return BaseBridgeMethod.errorResult(-1, null, "activity is null", new JSONObject());
      }
      // The real query runs later on the UI thread, so the success returned next only acknowledges
      // the call and carries an empty object, not the query result.
      activity.runOnUiThread(new DispatchRunnable(this, param, callId, 23));
      return BaseBridgeMethod.successResult(new JSONObject());
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Through erasure, the cast to T does nothing at run time, so the original throwable is
      // thrown. The RuntimeException return type lets callers write "throw rethrow(e)" so the
      // compiler sees the path end.
      throw (T) thrown;
   }
}
