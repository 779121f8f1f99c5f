/*
 * Sends a bridge call to the UI thread once params and a live activity are present, and converts
 * open-balance results into bridge JSON. handleCall acquires an AsyncLease for the call id and
 * then posts ARunnableS10S0500000_25_I1 with this method, the params, the activity and that lease.
 * toResultJson is the converter that ActivityCompletionBlock uses for both outcomes.
 */
package app.ui;

import Y.ARunnableS10S0500000_25_I1;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ActivityBridgeMethod extends BaseBridgeMethod4 {
  public final WeakReference<Activity> activityRef;
  public final BridgeCallback callback;
  public final boolean mockMode;

  public ActivityBridgeMethod(WeakReference<Activity> activityRef, BridgeHost host, boolean mockMode, BridgeCallback callback) {
    super(host);
    this.activityRef = activityRef;
    this.mockMode = mockMode;
    this.callback = callback;
  }

  @Override
  public final JSONObject handleCall(Number callId, JSONObject params) {
    super.handleCall(callId, params);
    if (this.mockMode) {
      return BridgeErrors.mockResult(this, callId);
    }
    // These early errors only return code -1 and fire no failure callback.
    if (params == null) return errorResult(-1, null, "params is null", new JSONObject());
    Activity activity = this.activityRef.get();
    if (activity == null) return errorResult(-1, null, "activity is null", new JSONObject());
    AsyncLease handle = acquireLease(callId);
    activity.runOnUiThread(new ARunnableS10S0500000_25_I1(this, callId, params, activity, handle, 5));
    return successResult(new JSONObject());
  }

  public static JSONObject toResultJson(OpenBalanceResult result) {
    try {
      JSONObject obj = new JSONObject();
      // A null result gives null for every key, and org.json's put with a null value removes the
      // key, so the object comes back empty.
      obj.put("error_code", result != null ? result.getErrorCode() : null);
      obj.put("error_msg", result != null ? result.getErrorMsg() : null);
      obj.put("is_success", result != null ? result.isSuccess() : null);
      return obj;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
