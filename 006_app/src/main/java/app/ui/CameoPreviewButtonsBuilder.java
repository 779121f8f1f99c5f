/*
 * Configures a dialog builder with two buttons for the cloud draft cameo preview. The type-2
 * button runs CameoSheetResumeAction and the type-1 button runs CameoSheetDismissAction. Their
 * labels use the same string resources as CameoPreviewDialogContent.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameoPreviewButtonsBuilder extends LambdaBase implements Function1 {
    public final Context context;
    public final CloudDraftCameoPreviewScene scene;

    public CameoPreviewButtonsBuilder(Context context, CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene) {
        super(1);
        this.context = context;
        this.scene = cloudDraftCameoPreviewScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        // Buttons are added in this order, resume first, then dismiss. Both actions capture the
        // same scene.
        dialogBuilder4.addButton(2, this.context.getString(2131826298), new CameoSheetResumeAction(this.scene));
        dialogBuilder4.addButton(1, this.context.getString(2131826297), new CameoSheetDismissAction(this.scene));
        return Unit.INSTANCE;
    }
}
