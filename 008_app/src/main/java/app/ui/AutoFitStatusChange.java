/*
 * Runs when the auto-fit cutout option is turned on or off on the settings panel controller. When
 * it is turned on, it shows a tip toast once per key kept in PrefsStore. In both cases it then
 * sets the AUTO_FIT option on the panel view to the same visibility. create builds a new instance
 * from the captured flag and controller, and invoke runs that copy straight through to
 * invokeSuspend.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController$changeAutoFitStatus$2", f = "CutoutSettingsListPanelController.kt", l = {}, m = "invokeSuspend")
public final class AutoFitStatusChange extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holds whether auto-fit is on. It decides whether the tip is shown and which state the
    // AUTO_FIT option gets.
    public final boolean $visible;
    public final SettingsPanelController this$0;

    public AutoFitStatusChange(SettingsPanelController settingsPanelController, Continuation continuation, boolean z) {
        super(2, continuation);
        this.$visible = z;
        this.this$0 = settingsPanelController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        boolean visible = this.$visible;
        SettingsPanelController controller = this.this$0;
        return new AutoFitStatusChange(controller, continuation, visible);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("CutoutSettingsListPanelController@51da.changeAutoFitStatus$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (this.$visible) {
            Fragment fragment = this.this$0.fragment;
            // A missing fragment, or one with no context, skips only the tip. The option state
            // below is still updated.
            if (fragment != null) {
                Context context = fragment.getContext();
                if (context != null) {
                    // The tip is shown only once per account
                    String key = CommonUtils.format("cke_has_show_auto_fit_toast_%s", Arrays.copyOf(new Object[]{AccountIdProvider.get()}, 1));
                    // The flag is written only after the toast is shown. A key that is already set
                    // never shows the tip again.
                    if (!PrefsStore.getFlag(key)) {
                        ToastHelper.INSTANCE.show(context, context.getString(R.string.creation_cutout_oneclickmatting_tips), false);
                        PrefsStore.setFlag(key, true);
                    }
                }
            }
        }
        CutoutPanelView panelView = this.this$0.panelView;
        Unit unit;
        // The method returns null instead of Unit when the panel view is gone. The trace exit runs
        // on both paths.
        if (panelView != null) {
            panelView.setOptionEnabled(CutoutType.AUTO_FIT, this.$visible);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.exit("CutoutSettingsListPanelController@51da.changeAutoFitStatus$2");
        return unit;
    }
}
