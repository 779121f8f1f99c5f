/*
 * Handles the cancel of a confirm dialog by reporting a success result with confirm false, cancel
 * true and the text of the input field. The doneFlag holder is checked and then set before
 * anything is sent, so a repeated cancel, or any other code that has already set the flag, sends
 * no second callback.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;

import org.json.JSONObject;

/**
 * 取消按钮会返回交互状态。
 */
public final class ConfirmDialogCancelListener implements DialogInterface.OnCancelListener {
  public final BooleanHolder doneFlag;
  public final DialogBridgeMethod method;
  public final Number callId;
  public final boolean hasInput;
  public final ObjectHolder<EditTextView> inputRef;

  public ConfirmDialogCancelListener(BooleanHolder doneFlag, DialogBridgeMethod method, Number callId, boolean hasInput, ObjectHolder<EditTextView> inputRef) {
    this.doneFlag = doneFlag;
    this.method = method;
    this.callId = callId;
    this.hasInput = hasInput;
    this.inputRef = inputRef;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    try {
      if (!this.doneFlag.element) {
        this.doneFlag.element = true;
        JSONObject resultJson = new JSONObject();
        boolean ihi = this.hasInput;
        ObjectHolder<EditTextView> cv = this.inputRef;
        resultJson.put("confirm", false);
        resultJson.put("cancel", true);
        // Content stays the empty string when there is no input field, when the field holder has
        // no element, or when the text lookup yields null.
        String str = "";
        if (ihi) {
          EditTextView editText = cv.element;
          // The input field is read from its holder at cancel time, not at construction, so a
          // field attached later is still used.
          Editable editable = (editText != null) ? EditTextUtils.getText(editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehbZbdkjh+wulnh3d1aWCvUEA1n+EiZbMuxg7SZJnVLF5MIwWWcolvDeuDn0qaXKjsC9bNSpdx4bzeXah+WZ5XNtPAhIohLrPZyzF5y6/FncfQX2s=", null)) : null;
          if (editable != null) {
            String string = editable.toString();
            if (string != null)
              str = string;
          }
        }
        resultJson.put("content", str);
        this.method.callbackSuccess(this.callId, resultJson);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // 不经包装地重新抛出受检异常
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
