/*
 * Handles the contact-us button of a KYC risk dialog. The action-handler service opens the URI
 * string held in uriRef, a KYC failure with action "contact_us", category "other" and type "risk"
 * is recorded, and the dialog is dismissed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class KycContactUsHandler implements DialogInterface.OnClickListener {
    public final String category = "other";
    public final Context context;
    public final ErrorReportInfo info;
    /**
     * The value is read through the holder when the button is clicked, so whatever string element
     * holds at that moment is the one opened, not its value at construction.
     */
    public final ValueRef<String> uriRef;
    public final String type = "risk";

    public KycContactUsHandler(Context context, ValueRef valueRef, ErrorReportInfo errorReportInfo) {
        this.context = context;
        this.uriRef = valueRef;
        this.info = errorReportInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        ServiceManager.getService(IActionHandlerService.class).handle(this.context, this.uriRef.element);
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i2 = this.info.bizType;
        String str2 = this.category;
        String str3 = this.type;
        String str4 = this.info.requestId;
        int i3 = this.info.errorCode;
        int i4 = this.info.subCode;
        int i5 = this.info.dialogId;
        Throwable exc = this.info.exception;
        // A null exception and a null message are both sent as an empty string.
        if (exc == null) {
            str = "";
        } else {
            str = exc.getMessage();
            if (str == null) {
                str = "";
            }
        }
        RechargeTracker.trackKycFailure(rechargeTracker, i2, str2, str3, str4, i3, i4, i5, str, "contact_us", null, null, null, Boolean.FALSE, null, 24064);
        dialogInterface.dismiss();
    }
}
