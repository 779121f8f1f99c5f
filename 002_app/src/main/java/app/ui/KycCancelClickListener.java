/*
 * Records a KYC failure with the action "cancel" when a dialog's cancel button is pressed, and
 * then dismisses the dialog. Category and type are fixed to "other" and "risk", and every other
 * field comes from the shared ErrorReportInfo.
 */
package app.ui;

import android.content.DialogInterface;

public final class KycCancelClickListener implements DialogInterface.OnClickListener {
    public final String category = "other";
    public final ErrorReportInfo info;
    public final String type = "risk";

    public KycCancelClickListener(ErrorReportInfo errorReportInfo) {
        this.info = errorReportInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i2 = this.info.bizType;
        String str2 = this.category;
        String str3 = this.type;
        String str4 = this.info.requestId;
        int i3 = this.info.errorCode;
        int i4 = this.info.subCode;
        int i5 = this.info.dialogId;
        Throwable exc = this.info.exception;
        // A missing exception and an exception with a null message both become an empty string, so
        // the tracker never receives null here.
        if (exc == null) {
            str = "";
        } else {
            str = exc.getMessage();
            if (str == null) {
                str = "";
            }
        }
        RechargeTracker.trackKycFailure(rechargeTracker, i2, str2, str3, str4, i3, i4, i5, str, "cancel", null, null, null, null, null, 32256);
        dialogInterface.dismiss();
    }
}
