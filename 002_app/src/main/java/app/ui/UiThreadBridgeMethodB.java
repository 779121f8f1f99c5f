/*
 * Posts a bridge call to the UI thread while the activity is alive, step for step like
 * UiThreadBridgeMethod except that ARunnableS76S0200000_25_I1 receives 88 instead of 87. Mock mode
 * returns the mock result first, and a cleared activity reference yields code 2 through both the
 * failure callback and the returned error.
 */
package app.ui;

import Y.ARunnableS76S0200000_25_I1;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class UiThreadBridgeMethodB extends BaseBridgeMethod4 {
  public final WeakReference<Activity> activityRef;
  public final boolean mockMode;

  public UiThreadBridgeMethodB(WeakReference activityRef, BridgeHandlerContext ctx, boolean mockMode) {
    super(ctx);
    this.activityRef = activityRef;
    this.mockMode = mockMode;
  }

  @Override
  public final JSONObject handleCall(Number callId, JSONObject params) {
    try {
      super.handleCall(callId, params);
      if (this.mockMode) {
        return BridgeErrors.mockResult(this, callId);
      }
      Activity activity = this.activityRef.get();
      // The failure callback and the returned error carry the same code and message, so either
      // channel reports the cleared activity.
      if (activity == null) {
        JSONObject resultJson = new JSONObject();
        resultJson.put("error_code", 2);
        resultJson.put("error_msg", "activity is null");
        this.callbackFailure(callId, resultJson);
        return errorResult(2, null, "activity is null", new JSONObject());
      }
      // The success returned here does not wait for the posted task to run.
      activity.runOnUiThread(new ARunnableS76S0200000_25_I1(this, callId, 88));
      return successResult(new JSONObject());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
