/*
 * Shows a toast on the UI thread for a bridge call and reports the outcome. run traces showToast
 * and lets CrashGuard decide whether a throwable is swallowed. showToast checks the owner's
 * dispatch permission and builds a ToastBuilder with the message, the duration and an icon chosen
 * by iconType. It then shows the toast and sends an empty success result.
 */
package app.ui;

import android.app.Activity;

import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * 在 UI 线程展示 toast，兼容多种 icon 类型。
 */
public final class ShowToastTask implements Runnable {
  public final ToastBridgeMethod owner;
  public final Number callId;
  public final Activity activity;
  public final String message;
  public final int duration;
  public final String iconType;

  public ShowToastTask(ToastBridgeMethod owner, Number callId, Activity activity, String message, int duration, String iconType) {
    this.owner = owner;
    this.callId = callId;
    this.activity = activity;
    this.message = message;
    this.duration = duration;
    this.iconType = iconType;
  }

  public final void showToast() {
    try {
      if (!this.owner.isDispatchAllowed(this.callId, "show_toast_ui_dispatch")) {
        return;
      }
      try {
        ToastBuilder b = new ToastBuilder(this.activity);
        b.setMessage(this.message);
        b.setDuration(this.duration);
        String iconType = this.iconType;
        // A null iconType, "none" or any value not listed leaves the toast without an icon. Only
        // success and error also set a tint, while loading sets the icon alone.
        if (iconType != null) {
          switch (iconType) {
            case "success":
              b.setIcon(R.raw.icon_tick_circle_fill);
              b.setIconTint(R.attr.a16);
              break;
            case "error":
              b.setIcon(R.raw.icon_exclamation_mark_circle_fill);
              b.setIconTint(R.attr.a1t);
              break;
            case "loading":
              b.setIcon(R.raw.icon_spinner_normal);
              break;
            case "none":
              // 不设置图标
              break;
          }
        }
        b.show();
        this.owner.callbackSuccess(this.callId, new JSONObject());
      } catch (Exception e) {
        BridgeUiState.release("toast");
        JSONObject js = new JSONObject();
        js.put("error_code", 2);
        js.put("error_msg", "show toast failed: " + e.getMessage());
        this.owner.callbackFailure(this.callId, js);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final void run() {
    Tracer.begin("ShowToastMethodNative@e23d.handle$5");
    try {
      showToast();
    } catch (Throwable e) {
      if (!CrashGuard.shouldSwallow(e)) {
        throw e;
      }
    }
    // Tracer.end is skipped when a throwable is rethrown.
    Tracer.end("ShowToastMethodNative@e23d.handle$5");
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
