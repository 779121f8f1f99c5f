/*
 * Checks an action-sheet bridge call and hands the display work to the UI thread. handleCall reads
 * the itemList array and rejects it when it is missing, empty or longer than six entries. It
 * copies the entries into a string list and, if the activity is still alive, swaps the shared
 * current-UI marker to actionSheet. It then posts ARunnableS4S1400000_25_I1 with the call id, the
 * previous marker, the items and the activity. Each of the three rejections both fires the failure
 * callback and returns an error result.
 */
package app.ui;

import Y.ARunnableS4S1400000_25_I1;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionSheetMethod extends BaseBridgeMethod4 {
  public final WeakReference<Activity> activityRef;
  public final boolean mockMode;

  public ActionSheetMethod(WeakReference activityRef, BridgeHandlerContext ctx, boolean mockMode) {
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
      // A null params object is treated as empty, so it ends in the missing-itemList error instead
      // of throwing.
      JSONObject safeParams = (params != null) ? params : new JSONObject();
      JSONArray itemListJson = safeParams.optJSONArray("itemList");

      if (itemListJson == null || itemListJson.length() == 0) {
        JSONObject err = new JSONObject();
        err.put("error_code", 1);
        err.put("error_msg", "itemList is required and cannot be empty");
        this.callbackFailure(callId, err);
        return errorResult(1, null, "itemList is required and cannot be empty", new JSONObject());
      }

      // The limit is inclusive: six items pass, while seven fail with code 1.
      if (itemListJson.length() > 6) {
        JSONObject err = new JSONObject();
        err.put("error_code", 1);
        err.put("error_msg", "itemList cannot exceed 6 items");
        this.callbackFailure(callId, err);
        return errorResult(1, null, "itemList cannot exceed 6 items", new JSONObject());
      }

      ArrayList items = new ArrayList();
      int c = itemListJson.length();
      for (int i = 0; i < c; i++) {
        // Entries are read through optString, so numbers or booleans become their text form.
        items.add(itemListJson.optString(i, ""));
      }

      Activity activity = this.activityRef.get();
      if (activity == null) {
        JSONObject err = new JSONObject();
        err.put("error_code", 2);
        err.put("error_msg", "activity is null");
        this.callbackFailure(callId, err);
        return errorResult(2, null, "activity is null", new JSONObject());
      }
      // getAndSet hands the previous marker to the posted task, and the marker already reads
      // actionSheet before that task runs.
      String previousUi = BridgeUiState.currentUi.getAndSet("actionSheet");
      activity.runOnUiThread(new ARunnableS4S1400000_25_I1(this, callId, previousUi, items, activity, 2));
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
