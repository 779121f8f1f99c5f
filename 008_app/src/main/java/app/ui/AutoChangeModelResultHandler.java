/*
 * Reacts to the result of an automatic model switch and reports back through a boolean callback
 * posted to the main thread. SKIP reports true at once. Any other result needs a Context from the
 * active editor's fragment. Success may show a one-time tip dialog, and failure shows a toast.
 * Both outcomes are tracked in analytics and report whether the result was SUCCESS. When no
 * Context is found, the callback gets false and nothing is tracked or shown.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.FeatureType;
import com.bytedance.keva.Keva;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoChangeModelResultHandler extends LambdaBase implements Function1<ModelSwitchResult, Unit> {
    public final Function1<Boolean, Unit> callback;
    public final long effectId;
    public final AdjustEffectHandle effectHandle;
    public final ModelSwitcher model;
    public final String switchReason;

    public AutoChangeModelResultHandler(ModelSwitcher modelSwitcher, AdjustEffectHandle adjustEffectHandle, String str, long j, Function1<? super Boolean, Unit> function1) {
        super(1);
        this.model = modelSwitcher;
        this.effectHandle = adjustEffectHandle;
        this.switchReason = str;
        this.effectId = j;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelSwitchResult modelSwitchResult = (ModelSwitchResult) obj;
        Logger41.info("AutoChangeModel", "autoChangeModel: selectAndChangeModel result=" + modelSwitchResult);
        // SKIP counts as success for the caller, but it bypasses the dialog, toast and analytics.
        if (modelSwitchResult == ModelSwitchResult.SKIP) {
            MainThreadScheduler.post(0, new InvokeTrueCallback(this.callback));
            return Unit.INSTANCE;
        }
        EditorSession4 access$getActiveSession = ActiveEditorHolder.get();
        Fragment fragment = access$getActiveSession == null ? null : access$getActiveSession.getFragment();
        // requireContext() throws IllegalStateException when the fragment is not attached. Only a
        // missing session or fragment gives null here.
        Context requireContext = fragment == null ? null : fragment.requireContext();
        if (requireContext != null) {
            boolean z = modelSwitchResult == ModelSwitchResult.SUCCESS;
            if (z) {
                // This persisted flag records that the tip for the non-makeup, non-filter path has
                // been shown once.
                boolean alreadySwitched = Keva.getRepo("ck_model_select_repo").getBoolean("cke_auto_switch_model_picture_key", false);
                ModelTipState tipState = ModelTipStateHolder.get();
                // tipShown is read before recordTipCheck below, so the check recorded on this call
                // does not affect this decision.
                boolean tipShown = tipState != null ? tipState.hasShownTip() : false;
                boolean showTipDialog;
                // Features other than Makeup and Filter show the dialog only while the persisted
                // flag is false, then set it to true, so later successes stay quiet. Makeup and
                // Filter decide by the tip state instead; a null tip state gives tipShown false,
                // so the dialog shows.
                if (FeatureUtils.getFeatureType(this.effectHandle) != FeatureType.FeatureType_Makeup
                        && FeatureUtils.getFeatureType(this.effectHandle) != FeatureType.FeatureType_Filter) {
                    if (alreadySwitched) {
                        showTipDialog = false;
                    } else {
                        showTipDialog = true;
                        Keva.getRepo("ck_model_select_repo").storeBoolean("cke_auto_switch_model_picture_key", true);
                    }
                } else {
                    ModelTipState makeupTipState = ModelTipStateHolder.get();
                    if (makeupTipState != null) {
                        makeupTipState.recordTipCheck();
                    }
                    if (tipShown) {
                        showTipDialog = false;
                    } else {
                        showTipDialog = true;
                        Keva.getRepo("ck_model_select_repo").storeBoolean("cke_auto_switch_model_picture_key", true);
                    }
                }
                Logger41.info("AutoChangeModel", "shouldShowChangeModelTipDialog(), return " + showTipDialog
                        + ", featureType=" + FeatureUtils.getFeatureType(this.effectHandle) + ',');
                if (showTipDialog) {
                    // The session, fragment and context are fetched again here, and any of them
                    // being null silently drops the dialog.
                    EditorSession4 dialogSession = ActiveEditorHolder.get();
                    if (dialogSession != null) {
                        Fragment dialogFragment = dialogSession.getFragment();
                        if (dialogFragment != null) {
                            Context dialogContext = dialogFragment.requireContext();
                            if (dialogContext != null) {
                                // 0x30 masks the night mode bits of uiMode; 32 means night
                                int nightMode = dialogContext.getResources().getConfiguration().uiMode & 0x30;
                                // The dark image is used only when the night bits equal 32; 0 and
                                // 16 and any other value choose the light image.
                                TipDialogConfig tipDialogConfig = new TipDialogConfig(
                                        nightMode != 0 && nightMode != 16 && nightMode == 32 ? ModelTipAssets.get().getDarkImage() : ModelTipAssets.get().getLightImage(),
                                        dialogContext.getString(2131834525), dialogContext.getString(2131834524),
                                        dialogContext.getString(2131834466), 1);
                                // The dialog is shown through the main-thread scheduler, not
                                // inline in this callback.
                                MainThreadScheduler.post(0, new ShowEffectInfoAction(tipDialogConfig, dialogContext));
                            }
                        }
                    }
                }
            } else {
                // A failed switch gives feedback only through this toast; no dialog is considered.
                ToastUtils2.INSTANCE.showToast(requireContext, requireContext.getString(2131834548));
            }
            // Analytics are sent for both success and failure, and only when a tracker is
            // available.
            EventTracker36 access$getAnalytics = AnalyticsHolder4.get();
            if (access$getAnalytics != null) {
                String str = this.switchReason;
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("switch_reason", str);
                CKEffectEditorContext.INSTANCE.getClass();
                EffectEditorSession editorSession = CKEffectEditorContext.getEditorSession();
                AdjustEffectHandle handle;
                String string;
                // The identity comes from a fresh lookup of effectId. If the session, the handle
                // or the stored identity is missing, an empty feature_id is sent.
                if (editorSession == null || (handle = editorSession.getHandle(this.effectId)) == null
                        || (string = handle.getString("cke_effect_identity")) == null) {
                    string = "";
                }
                pairArr[1] = new Pair("feature_id", string);
                pairArr[2] = new Pair("result", z ? "success" : "fail");
                access$getAnalytics.track("modelphoto_autoswitch_result", MapUtils2.mapOf(pairArr));
            }
            // The callback receives true only for SUCCESS; every other non-SKIP result reports
            // false.
            MainThreadScheduler.post(0, new InvokeBooleanCallback(this.callback, z));
        } else {
            Function1<Boolean, Unit> function1 = this.callback;
            Logger41.warn("AutoChangeModel", "autoChangeModel: context null, invoking callback(false)");
            MainThreadScheduler.post(0, new InvokeFalseCallback(function1));
        }
        return Unit.INSTANCE;
    }
}
