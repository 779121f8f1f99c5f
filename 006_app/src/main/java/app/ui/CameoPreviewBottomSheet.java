/*
 * Composable three-argument lambda (a step id, the Composer and change flags) that shows the cameo
 * preview button dialog. Its title comes from the scene's title provider, applied to the scene id.
 * Its content is a CameoPreviewDialogContent that shares the remembered CameoStepAction for this
 * step.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameoPreviewBottomSheet extends LambdaBase implements Function3 {
    public final Context context;
    public final CloudDraftCameoPreviewScene scene;

    public CameoPreviewBottomSheet(Context context, CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene) {
        super(3);
        this.scene = cloudDraftCameoPreviewScene;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // When the caller left the first argument's change bits unset, they are computed here: 4
        // if the step id changed, 2 if it did not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 4 : 2;
        }
        // The dialog is skipped only when the step id is flagged unchanged and the composer
        // reports it may skip. Otherwise it is rebuilt.
        if ((intValue2 & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroup(5004770);
            // A flagged change of the step id (bits equal 4) forces a fresh CameoStepAction, so
            // the action never keeps an outdated id. An empty slot also creates one.
            boolean z = (intValue2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new CameoStepAction(intValue);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endGroup();
            // The same remembered function0 is passed to the dialog and to the content lambda, so
            // both refer to one step action.
            AlertDialog2.showButtonDialog(function0, false, DialogStyle.Normal, false, null, (String) this.scene.getStrings().titleProvider.invoke(((AIGCBaseScene) this.scene).getSceneId()), null, null, null, (Function2) ComposableLambdaFactory.composableLambda(-2099074880, new CameoPreviewDialogContent(this.context, this.scene, function0), composer), null, composer, 805309872, 0, 1488);
        }
        return Unit.INSTANCE;
    }
}
