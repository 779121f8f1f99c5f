package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;

public final class CopyrightMessageCallback implements Handler.Callback {
    public final CopyrightViolationHelper helper;

    public CopyrightMessageCallback(CopyrightViolationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        CopyrightViolationHelper helper = this.helper;
        TraceLogger.begin("CopyrightViolationHelper@26e1.<init>$2L");

        int what = msg.what;
        boolean result;
        if (what == 1) {
            Dialog firstDialog = helper.firstDialog;
            if (firstDialog != null && !firstDialog.isShowing()) {
                ViewUtils.show(helper.firstDialog);
                result = true;
            } else {
                result = false;
            }
        } else if (what == 2) {
            Dialog secondDialog = helper.secondDialog;
            if (secondDialog != null && !secondDialog.isShowing()) {
                helper.fallbackAction.run();
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        // Returning false, for any other code or when the dialog is absent or already visible,
        // leaves the message to the Handler's own handleMessage.
        return result;
    }
}
