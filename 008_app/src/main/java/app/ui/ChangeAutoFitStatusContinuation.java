/*
 * Continuation for the settings view model's changeAutoFitStatus. When resumed, it saves the
 * incoming value in result, marks label, and calls back into that method with this object. The
 * call sits inside a begin/end trace pair, and the method's return value is returned unchanged.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel", f = "AMESettingsListPanelViewModel.kt", l = 69, m = "changeAutoFitStatus")
public final class ChangeAutoFitStatusContinuation extends ContinuationBase {
    public Object result;
    /**
     * Position in changeAutoFitStatus's state machine; the top bit is added on each resumption.
     */
    public int label;
    public final AMESettingsListPanelViewModel this$0;

    public ChangeAutoFitStatusContinuation(AMESettingsListPanelViewModel aMESettingsListPanelViewModel, ContinuationHandle<? super ChangeAutoFitStatusContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = aMESettingsListPanelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMESettingsListPanelViewModel@c975.changeAutoFitStatus$1");
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Passes the fixed values 0L and false with this continuation; whatever comes back goes
        // straight to the resumer.
        Object status = this.this$0.changeAutoFitStatus(0L, this, false);
        TraceLogger.end("AMESettingsListPanelViewModel@c975.changeAutoFitStatus$1");
        return status;
    }
}
