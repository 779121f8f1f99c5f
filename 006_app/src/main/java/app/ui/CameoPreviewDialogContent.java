/*
 * Composable content for the cameo preview dialog. It shows a confirm button wired to
 * CameoPreviewConfirmAction and a cancel button wired to CameoPreviewCancelAction, and both
 * actions are built from the same scene and onConfirm callback. Each action is remembered in its
 * own group, so it is recreated only when the scene or callback changes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameoPreviewDialogContent extends LambdaBase implements Function2 {
    public final Context context;
    public final CloudDraftCameoPreviewScene scene;
    public final Function0<Unit> onConfirm;

    public CameoPreviewDialogContent(Context context, CloudDraftCameoPreviewScene scene, Function0<Unit> function0) {
        super(2);
        this.context = context;
        this.scene = scene;
        this.onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The whole body is skipped only when the flags mark nothing as changed and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer2.skipping()) {
            composer2.skipToGroupEnd();
        } else {
            String string = this.context.getString(2131826298);
            composer2.startGroup(-1633490746);
            // The non-short-circuit | makes both change checks run on every pass, even when the
            // first already reports a change.
            boolean changed = composer2.changed(this.scene) | composer2.changedInstance(this.onConfirm);
            final CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene = this.scene;
            final Function0<Unit> function0 = this.onConfirm;
            Object rememberedValue = composer2.rememberedValue();
            // A changed scene or callback, or an empty slot, replaces the remembered confirm
            // action. Otherwise the previous instance is reused.
            if (changed || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new CameoPreviewConfirmAction(cloudDraftCameoPreviewScene, function0);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composer2.endGroup();
            AlertDialog2.showConfirmDialog(48, 0, (Composer) composer2, string, (Function0<Unit>) function02, true);
            String string2 = this.context.getString(2131826297);
            // This second group uses the same key as the first, so the two are told apart only by
            // their order. Swapping or removing one shifts which remembered value each reads.
            composer2.startGroup(-1633490746);
            boolean changed2 = composer2.changed(this.scene) | composer2.changedInstance(this.onConfirm);
            final CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene2 = this.scene;
            final Function0<Unit> function04 = this.onConfirm;
            Object rememberedValue2 = composer2.rememberedValue();
            // Same rule as the confirm action: rebuilt on a changed scene or callback, or an empty
            // slot.
            if (changed2 || rememberedValue2 == ComposerEmpty.Empty) {
                rememberedValue2 = new CameoPreviewCancelAction(cloudDraftCameoPreviewScene2, function04);
                composer2.updateRememberedValue(rememberedValue2);
            }
            Function0 function03 = (Function0) rememberedValue2;
            composer2.endGroup();
            AlertDialog2.showCancelDialog(48, 0, (Composer) composer2, string2, (Function0<Unit>) function03, true);
        }
        return Unit.INSTANCE;
    }
}
