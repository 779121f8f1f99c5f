/*
 * Continuation for the cutout settings controller's changePortraitCutoutStatusInner. invokeSuspend
 * stores the resumption value in result, marks label, and calls that method again with false and
 * itself. The call is wrapped in a begin/end trace pair, and its return value is passed straight
 * back.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController", f = "CutoutSettingsListPanelController.kt", l = {113, 114}, m = "changePortraitCutoutStatusInner")
public final class CutoutPortraitInnerContinuation extends ContinuationBase {
    public Object result;
    // Position in changePortraitCutoutStatusInner's state machine; its sign bit is set on each
    // resumption.
    public int label;
    // The controller whose method is re-entered when this continuation resumes.
    public final SettingsPanelController this$0;

    public CutoutPortraitInnerContinuation(SettingsPanelController cutoutSettingsListPanelController, ContinuationHandle<? super CutoutPortraitInnerContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = cutoutSettingsListPanelController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutSettingsListPanelController@51da.changePortraitCutoutStatusInner$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object status = this.this$0.changePortraitCutoutStatusInner(false, this);
        TraceLogger.end("CutoutSettingsListPanelController@51da.changePortraitCutoutStatusInner$1");
        return status;
    }
}
