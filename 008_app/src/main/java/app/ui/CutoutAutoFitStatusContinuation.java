/*
 * Continuation for the cutout settings controller's changeAutoFitStatus. On resumption it keeps
 * the incoming value in input, marks label, and calls the controller's method again with false and
 * this object. The call is traced by a begin/end pair, and the method's result is returned
 * unchanged.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController", f = "CutoutSettingsListPanelController.kt", l = {158, 160}, m = "changeAutoFitStatus")
public final class CutoutAutoFitStatusContinuation extends ContinuationBase {
    // Not assigned anywhere in this class.
    public Object savedState;
    public Object input;
    // Position in the controller's changeAutoFitStatus state machine; the top bit is set on each
    // resumption.
    public int label;
    public final SettingsPanelController this$0;

    public CutoutAutoFitStatusContinuation(SettingsPanelController cutoutSettingsListPanelController, ContinuationHandle<? super CutoutAutoFitStatusContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = cutoutSettingsListPanelController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutSettingsListPanelController@51da.changeAutoFitStatus$1");
        this.input = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object status = this.this$0.changeAutoFitStatus(false, this);
        TraceLogger.end("CutoutSettingsListPanelController@51da.changeAutoFitStatus$1");
        return status;
    }
}
