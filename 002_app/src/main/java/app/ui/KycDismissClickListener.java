/*
 * Handles the dismiss button of a KYC dialog, logging one of two events before dismissing. If the
 * error info has contactUs set, it sends a contact-us event with action "dismiss" and the extra
 * params. Otherwise it sends a KYC failure with action "cancel", using the scene and source
 * strings from construction. Request code 4005209 also logs a "dismiss" wallet dialog click for
 * room recharge, as KycContactUsClickListener does for "contact_us".
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Map;

public final class KycDismissClickListener implements DialogInterface.OnClickListener {
    public final ErrorReportInfo info;
    public final int requestCode;
    public final String scene;
    public final String source;

    public KycDismissClickListener(ErrorReportInfo errorReportInfo, int i, String str, String str2) {
        this.info = errorReportInfo;
        this.requestCode = i;
        this.scene = str;
        this.source = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        if (this.info.contactUs) {
            RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
            String str2 = this.info.requestId;
            Map<String, String> map = this.info.extraParams;
            rechargeTracker.getClass();
            RechargeTracker.trackContactUs(this.requestCode, str2, "dismiss", map);
        } else {
            RechargeTracker rechargeTracker2 = RechargeTracker.INSTANCE;
            int i2 = this.info.bizType;
            String str3 = this.scene;
            String str4 = this.source;
            String str5 = this.info.requestId;
            int i3 = this.info.errorCode;
            int i4 = this.info.subCode;
            int i5 = this.info.dialogId;
            Throwable exc = this.info.exception;
            // A null exception and a null message both become an empty string.
            if (exc == null) {
                str = "";
            } else {
                str = exc.getMessage();
                if (str == null) {
                    str = "";
                }
            }
            // The failure branch reports "cancel", not "dismiss", so a dismiss and a cancel share
            // the same failure action.
            RechargeTracker.trackKycFailure(rechargeTracker2, i2, str3, str4, str5, i3, i4, i5, str, "cancel", null, null, null, null, null, 32256);
        }
        if (this.requestCode == 4005209) {
            WalletEventTracker.trackDialogClick("dismiss", "recharge", "room_recharge");
        }
        dialogInterface.dismiss();
    }
}
