/*
 * Runs the second back step of the cutout settings panel. It finds the navigation controller for
 * the controller's fragment and calls LJIJ on it. When the fragment is null it does nothing and
 * still returns Unit. create rebuilds the step from the captured controller only.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController$back$1$2", f = "CutoutSettingsListPanelController.kt", l = {}, m = "invokeSuspend")
public final class NavigateBackAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsPanelController this$0;

    public NavigateBackAction(SettingsPanelController settingsPanelController, Continuation<? super NavigateBackAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = settingsPanelController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new NavigateBackAction(this.this$0, (Continuation<? super NavigateBackAction>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("CutoutSettingsListPanelController@51da.back$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The fragment is read when the body runs. If it was cleared after launch, the navigation
        // call is skipped.
        Fragment fragment = this.this$0.fragment;
        if (fragment != null) {
            // findNavController throws IllegalStateException when the fragment has no
            // NavController in its hierarchy. Nothing here catches that.
            NavHostFragment.findNavController(fragment).LJIJ();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("CutoutSettingsListPanelController@51da.back$1$2");
        return unit;
    }
}
