/*
 * Sets the cutout panel's toggles from the current edit record and shows a hint toast once per
 * account. If the record has a cutout, the body checks whether it is the real-time portrait kind.
 * It shows the matching toast only while that kind's per-account preference flag is still false,
 * and sets the flag first. It then sets the auto-fit, stroke and portrait cutout states on the
 * panel view to whether a cutout exists, the last one silently. create copies the controller into
 * a fresh instance, and invoke runs the body at once.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.controller.CutoutSettingsListPanelController$setupByDefault$1$1", f = "CutoutSettingsListPanelController.kt", l = {}, m = "invokeSuspend")
public final class SetupDefaultCutoutContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Source of the edit record, fragment and panel view; all three are read when the body runs,
    // not at creation.
    public final SettingsPanelController controller;

    public SetupDefaultCutoutContinuation(SettingsPanelController controller2, Continuation<? super SetupDefaultCutoutContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation) new SetupDefaultCutoutContinuation(this.controller, (Continuation<? super SetupDefaultCutoutContinuation>) continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SetupDefaultCutoutContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutoutSettingsListPanelController@51da.setupByDefault$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        HslEditRecord effect = this.controller.effect;
        boolean z;
        // With no record there is no cutout, so z is false and all three panel states below are
        // set to false.
        if (effect != null) {
            z = FeatureUtils.hasCutout(effect);
            if (z) {
                SettingsPanelBase settingsPanelBase = this.controller;
                // If the fragment or its context is gone the toast is skipped, but z is already
                // set, so the panel states still match the cutout.
                Fragment fragment = settingsPanelBase.fragment;
                if (fragment != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The record is read again from the controller; a null here skips only the
                        // toasts.
                        HslEditRecord baseEffect = settingsPanelBase.effect;
                        if (baseEffect != null) {
                            boolean hasRealTimePortraitCutout = FeatureUtils.hasRealTimePortraitCutout(baseEffect);
                            // The keys are per account. For example, an id of 42 gives
                            // cke_has_show_real_time_portrait_cutout_toast_42, so each account
                            // sees each toast once.
                            String format = ViewUtils.format("cke_has_show_real_time_portrait_cutout_toast_%s", Arrays.copyOf(new Object[]{AccountIdProvider.get()}, 1));
                            String format2 = ViewUtils.format("cke_has_show_portrait_cutout_toast_%s", Arrays.copyOf(new Object[]{AccountIdProvider.get()}, 1));
                            // Both flags are read, but only the one matching the cutout kind is
                            // checked.
                            boolean z2 = PrefsStore.getBoolean(format);
                            boolean z3 = PrefsStore.getBoolean(format2);
                            if (hasRealTimePortraitCutout) {
                                if (!z2) {
                                    // The flag is stored before the toast is shown, so a later run
                                    // skips the toast even if this one never appeared.
                                    PrefsStore.putBoolean(format, true);
                                    ToastUtils.instance.show(context, context.getString(2131821075), false);
                                }
                            } else if (!z3) {
                                PrefsStore.putBoolean(format2, true);
                                // The plain portrait branch mirrors the real-time one, with its
                                // own key and its own message string.
                                ToastUtils.instance.show(context, context.getString(2131821082), false);
                            }
                        }
                    }
                }
            }
        } else {
            z = false;
        }
        CutoutPanelView cutoutPanelView = this.controller.panelView;
        if (cutoutPanelView != null) {
            // The panel is updated even when the toasts were skipped; with no panel view, nothing
            // is set.
            cutoutPanelView.setCutoutState(CutoutType.AUTO_FIT, z);
            cutoutPanelView.setCutoutState(CutoutType.STROKE, z);
            // PORTRAIT_CUTOUT uses the silent setter, while the other two states use
            // setCutoutState.
            cutoutPanelView.setCutoutStateSilently(CutoutType.PORTRAIT_CUTOUT, z);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutoutSettingsListPanelController@51da.setupByDefault$1$1");
        return unit;
    }
}
