/*
 * Handles the confirm button of a KYC contact-us dialog. It first runs the injected confirm action
 * with the stored context and URI and ignores the Boolean it returns. It then logs one event and
 * dismisses the dialog. When the error info has contactUs set, it sends a contact-us event with
 * the extra params; otherwise it sends a KYC failure event using the scene and source strings
 * given at construction. Request code 4005209 also logs a wallet dialog click for room recharge.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class KycContactUsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int dialogType;
    public final ErrorReportInfo info;
    public final Function2<Context, Uri, Boolean> onConfirmAction;
    public final int requestCode;
    public final String scene;
    public final String source;
    public final Uri uri;

    public KycContactUsClickListener(Function2<? super Context, ? super Uri, Boolean> function2, Context context, Uri uri, ErrorReportInfo errorReportInfo, int i, String str, String str2, int i2) {
        // The cast narrows the wildcard function type to the field's type; this class only calls
        // invoke, with a Context and a Uri.
        this.onConfirmAction = (Function2<Context, Uri, Boolean>) function2;
        this.context = context;
        this.uri = uri;
        this.info = errorReportInfo;
        this.requestCode = i;
        this.scene = str;
        this.source = str2;
        this.dialogType = i2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        this.onConfirmAction.invoke(this.context, this.uri);
        if (this.info.contactUs) {
            RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
            String str2 = this.info.requestId;
            Map<String, String> map = this.info.extraParams;
            rechargeTracker.getClass();
            RechargeTracker.trackContactUs(this.requestCode, str2, "contact_us", map);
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
            // A null exception and a null message are both reported as an empty string.
            if (exc == null) {
                str = "";
            } else {
                str = exc.getMessage();
                if (str == null) {
                    str = "";
                }
            }
            // The action is "contact_us" only when dialogType equals this constant; every other
            // dialog type is logged as "cancel".
            RechargeTracker.trackKycFailure(rechargeTracker2, i2, str3, str4, str5, i3, i4, i5, str, this.dialogType == 2131853803 ? "contact_us" : "cancel", null, null, null, Boolean.FALSE, null, 24064);
        }
        if (this.requestCode == 4005209) {
            WalletEventTracker.trackDialogClick("contact_us", "recharge", "room_recharge");
        }
        dialogInterface.dismiss();
    }
}
