/*
 * Dialog button action for the cloud draft cameo preview. It prepares the scene, resumes the
 * "player" component if one with an API exists, starts a CameoResumeCoroutine in the scene's
 * scope, and closes the dialog.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene;
import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameoSheetResumeAction extends LambdaBase implements Function1 {
    public final CloudDraftCameoPreviewScene scene;

    public CameoSheetResumeAction(CloudDraftCameoPreviewScene cloudDraftCameoPreviewScene) {
        super(1);
        this.scene = cloudDraftCameoPreviewScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
        CloudDraftCameoPreviewScene scene = this.scene;
        // Runs before the player lookup, so the component is searched for in the prepared scene.
        scene.prepareScene();
        PlayerComponent playerComponent = ((AIGCBaseScene) ((CameoPreviewScene) scene).sceneHolder.value).findComponent("player");
        if (playerComponent != null) {
            PlayerComponentApi3 api = (PlayerComponentApi3) playerComponent.getApi();
            if (api != null) {
                api.resume();
            }
        }
        // The dismiss below follows as soon as this launch call returns. It does not depend on
        // what the coroutine later does.
        CoroutineLauncher.launch(scene.scope, null, null, new CameoResumeCoroutine(scene, null), 3);
        ((Dialog2) dialogHolder3.getDialog()).dismiss(null);
        return Unit.INSTANCE;
    }
}
