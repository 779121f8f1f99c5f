/*
 * KycActionCallback that forwards each prompt event to RechargeTracker under a fixed event id and
 * ErrorReportInfo. onShow logs a show event. The other three log a KYC action whose two booleans
 * tell the outcomes apart: confirm sends true,false, dismiss sends false,true and cancel sends
 * false,false.
 */
package app.ui;

public final class KycSceneCallback implements KycActionCallback {
    public final int eventId;
    public final ErrorReportInfo info;

    public KycSceneCallback(int i, ErrorReportInfo errorReportInfo) {
        this.eventId = i;
        this.info = errorReportInfo;
    }

    @Override
    public final void onCancel() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.eventId;
        ErrorReportInfo errorReportInfo = this.info;
        rechargeTracker.getClass();
        RechargeTracker.trackKycAction(i, errorReportInfo, false, false);
    }

    @Override
    public final void onConfirm() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.eventId;
        ErrorReportInfo errorReportInfo = this.info;
        rechargeTracker.getClass();
        RechargeTracker.trackKycAction(i, errorReportInfo, true, false);
    }

    @Override
    public final void onDismiss() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.eventId;
        ErrorReportInfo errorReportInfo = this.info;
        rechargeTracker.getClass();
        // For example, a dismiss with event id 5 calls trackKycAction(5, info, false, true).
        RechargeTracker.trackKycAction(i, errorReportInfo, false, true);
    }

    @Override
    public final void onShow() {
        RechargeTracker rechargeTracker = RechargeTracker.INSTANCE;
        int i = this.eventId;
        ErrorReportInfo errorReportInfo = this.info;
        rechargeTracker.getClass();
        RechargeTracker.trackKycShow(i, errorReportInfo);
    }
}
