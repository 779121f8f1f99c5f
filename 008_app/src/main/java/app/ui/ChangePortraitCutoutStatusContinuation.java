/*
 * Continuation for the settings view model's changePortraitCutoutStatus. On resumption it records
 * the incoming value in result, marks label, and re-enters that method with this object as the
 * continuation. The call is bracketed by a begin/end trace pair, and its result is handed back
 * unchanged.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel", f = "AMESettingsListPanelViewModel.kt", l = 59, m = "changePortraitCutoutStatus")
public final class ChangePortraitCutoutStatusContinuation extends ContinuationBase {
    public Object result;
    /**
     * Position in changePortraitCutoutStatus's state machine; its sign bit is set each time
     * invokeSuspend runs.
     */
    public int label;
    public final AMESettingsListPanelViewModel this$0;

    public ChangePortraitCutoutStatusContinuation(AMESettingsListPanelViewModel aMESettingsListPanelViewModel, ContinuationHandle<? super ChangePortraitCutoutStatusContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = aMESettingsListPanelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMESettingsListPanelViewModel@c975.changePortraitCutoutStatus$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Fixed arguments 0L and false accompany this continuation, and the returned object is
        // passed back to the resumer as is.
        Object status = this.this$0.changePortraitCutoutStatus(0L, this, false);
        TraceLogger.end("AMESettingsListPanelViewModel@c975.changePortraitCutoutStatus$1");
        return status;
    }
}
