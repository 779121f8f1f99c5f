/*
 * Runs the first back step of the cutout settings panel. It passes the pending value of the
 * captured FlagSet to the controller's applyFlags and returns Unit. It holds only the controller
 * and flag set given to its constructor. create reuses both of them for each new run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController$back$1$1", f = "CutoutSettingsListPanelController.kt", l = {}, m = "invokeSuspend")
public final class BackPanelAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsPanelController this$0;
    // pending is read when the body runs, not at construction. applyFlags gets whatever pending
    // holds at that moment.
    public final FlagSet flags;

    public BackPanelAction(SettingsPanelController settingsPanelController, FlagSet flagSet, Continuation<? super BackPanelAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = settingsPanelController;
        this.flags = flagSet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BackPanelAction(this.this$0, this.flags, (Continuation<? super BackPanelAction>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("CutoutSettingsListPanelController@51da.back$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in is rethrown here, before any flags are applied.
        ResultUtils.throwOnFailure(obj);
        this.this$0.applyFlags(this.flags.pending);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("CutoutSettingsListPanelController@51da.back$1$1");
        return unit;
    }
}
