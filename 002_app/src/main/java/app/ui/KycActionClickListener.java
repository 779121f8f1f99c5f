/*
 * Handles a tap on a view inside a KYC dialog. It sends the stored URI to the action-handler
 * service with the stored context, records a KYC action for the request code and error info, and
 * then dismisses the dialog it was built with.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class KycActionClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog3 dialog;
    public final ErrorReportInfo info;
    public final int requestCode;
    public final Uri uri;

    public KycActionClickListener(Context context, Uri uri, int i, ErrorReportInfo errorReportInfo, AlertDialog3 alertDialog3) {
        this.context = context;
        this.uri = uri;
        this.requestCode = i;
        this.info = errorReportInfo;
        this.dialog = alertDialog3;
    }

    @Override
    public final void onClick(View view) {
        ServiceManager.getService(IActionHandlerService.class).handle(this.context, this.uri);
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.requestCode;
        ErrorReportInfo errorReportInfo = this.info;
        rechargeTracker.getClass();
        // Passing false for both flags is the same pair that KycSceneCallback.onCancel sends, so
        // this tap is not counted as a confirm or as a dismiss.
        RechargeTracker.trackKycAction(i, errorReportInfo, false, false);
        this.dialog.dismiss();
        DialogUtils.dismissDialog(this.dialog);
    }
}
