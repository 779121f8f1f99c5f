/*
 * Reports a cancelled action sheet back to its bridge method. On dialog cancel it builds an error
 * object with code 3 and message "user cancel" and sends it through the owner's failure callback
 * under the stored call id.
 */
package app.ui;

import android.content.DialogInterface;

import org.json.JSONObject;

/**
 * 用户取消动作时结束 method。
 */
public final class ActionSheetCancelListener implements DialogInterface.OnCancelListener {
  public final ActionSheetMethod owner;
  public final Number callId;

  public ActionSheetCancelListener(ActionSheetMethod owner, Number callId) {
    this.owner = owner;
    this.callId = callId;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    try {
      JSONObject resultJson = new JSONObject();
      resultJson.put("error_code", 3);
      resultJson.put("error_msg", "user cancel");
      this.owner.callbackFailure(this.callId, resultJson);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
