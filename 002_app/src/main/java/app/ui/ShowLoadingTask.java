/*
 * Shows a loading dialog on the UI thread for a bridge call and reports the outcome. run wraps
 * showLoading with tracing and lets CrashGuard decide whether a throwable is swallowed.
 * showLoading first asks the owner whether dispatch is still allowed and then calls
 * BridgeUiState.dismissLoading. It builds and configures a new dialog, stores it in
 * BridgeUiState.loadingDialog, shows it and sends an empty success result.
 */
package app.ui;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 在 UI 线程展示 loading 对话框，统一处理异常并填充结果。
 */
public final class ShowLoadingTask implements Runnable {
  public final LoadingBridgeMethod owner;
  public final Number callId;
  public final Activity activity;
  public final String message;
  public final boolean cancelable;

  public ShowLoadingTask(LoadingBridgeMethod owner, Number callId, Activity activity, String message, boolean cancelable) {
    this.owner = owner;
    this.callId = callId;
    this.activity = activity;
    this.message = message;
    this.cancelable = cancelable;
  }

  public final void showLoading() {
    try {
      if (!this.owner.isDispatchAllowed(this.callId, "show_loading_ui_dispatch")) {
        return;
      }
      try {
        BridgeUiState.dismissLoading();
        LoadingDialog3 dialog = new LoadingDialog3(this.activity);
        // A null message throws here and ends in the failure path below.
        if (this.message.length() > 0) {
          dialog.setMessage(this.message);
        }
        // setCancelable and setCanceledOnTouchOutside are forced to false whatever the cancelable
        // argument is; that argument reaches only setUserCancelable.
        dialog.setUserCancelable(this.cancelable);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDimEnabled(false);
        BridgeUiState.loadingDialog = dialog;
        ViewUtils.showDialog(dialog);
        this.owner.callbackSuccess(this.callId, new JSONObject());
      } catch (Exception e) {
        // On failure, the loading slot in BridgeUiState is released before the code-2 failure
        // callback, whose message has the exception text appended.
        BridgeUiState.release("loading");
        JSONObject js = new JSONObject();
        js.put("error_code", 2);
        js.put("error_msg", "show loading failed: " + e.getMessage());
        this.owner.callbackFailure(this.callId, js);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final void run() {
    Tracer.begin("ShowLoadingMethodNative@70b0.handle$3");
    try {
      showLoading();
    } catch (Throwable e) {
      if (!CrashGuard.shouldSwallow(e)) {
        throw e;
      }
    }
    // Tracer.end is skipped when a throwable is rethrown.
    Tracer.end("ShowLoadingMethodNative@70b0.handle$3");
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
