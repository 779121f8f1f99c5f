/*
 * KycActionCallback that reports a KYC risk prompt to RechargeTracker. onShow sends a show report
 * and onConfirm sends a risk report; both use category "other" and type "risk", plus the bizType,
 * request id, error code and sub code from ErrorReportInfo. Cancel and dismiss report nothing.
 */
package app.ui;

public final class KycErrorReporter implements KycActionCallback {
    public final String category = "other";
    public final String type = "risk";
    public final ErrorReportInfo info;

    public KycErrorReporter(ErrorReportInfo errorReportInfo) {
        this.info = errorReportInfo;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.info.bizType;
        String str = this.category;
        String str2 = this.type;
        String str3 = this.info.requestId;
        int i2 = this.info.errorCode;
        int i3 = this.info.subCode;
        rechargeTracker.getClass();
        RechargeTracker.reportKycRisk(i, i2, i3, str, str2, str3);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onShow() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.info.bizType;
        String str = this.category;
        String str2 = this.type;
        String str3 = this.info.requestId;
        int i2 = this.info.errorCode;
        int i3 = this.info.subCode;
        int i4 = this.info.dialogId;
        Throwable exc = this.info.exception;
        String str5;
        // The message falls back to an empty string when either the exception or its message is
        // null. The show report also receives the fixed value "unknown" and one null argument.
        if (exc == null || (str5 = exc.getMessage()) == null) {
            str5 = "";
        }
        rechargeTracker.getClass();
        RechargeTracker.reportKycShow(str, i, i2, str2, str3, str5, "unknown", null, i3, i4);
    }
}
