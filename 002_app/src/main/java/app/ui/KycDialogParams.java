/*
 * Groups the context, ErrorReportInfo and text that a KYC dialog is built from; all three are
 * final once the object is constructed.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.wallet.CustomErrorExtra;

public final class KycDialogParams {
    public final Context context;
    public final ErrorReportInfo info;
    public final String text;

    public KycDialogParams(Context context, CustomErrorExtra customErrorExtra, ErrorReportInfo errorReportInfo, String str) {
        this.context = context;
        this.info = errorReportInfo;
        this.text = str;
    }
}
