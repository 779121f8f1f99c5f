/*
 * Dialog button action that resumes the preview player and then closes the dialog. It looks up the
 * "player" component in the scene held by the cameo preview scene holder. If that component or its
 * API is missing, it still dismisses the dialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;
import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameoSheetDismissAction extends LambdaBase implements Function1 {
    public final CloudDraftCameoPreviewScene scene;

    public CameoSheetDismissAction(CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene) {
        super(1);
        this.scene = cloudDraftCameoPreviewScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
        CloudDraftCameoPreviewScene scene = this.scene;
        PlayerComponent playerComponent = ((AIGCBaseScene) ((CameoPreviewScene) scene).sceneHolder.value).findComponent("player");
        // A null component or a null API skips only the resume. The dismiss below always runs.
        if (playerComponent != null) {
            PlayerComponentApi3 api = (PlayerComponentApi3) playerComponent.getApi();
            if (api != null) {
                api.resume();
            }
        }
        ((Dialog2) dialogHolder3.getDialog()).dismiss(null);
        return Unit.INSTANCE;
    }
}
