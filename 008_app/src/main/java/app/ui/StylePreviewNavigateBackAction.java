/*
 * Pops the preview by forwarding a back press to the NavigationScene found for the scene.
 * StylePreviewQuotaHandler hands it to the quota dialog as its back action, and it does nothing
 * when no NavigationScene is found.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewNavigateBackAction extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewNavigateBackAction(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Unit invoke() {
        NavigationScene navigationScene = NavigationLookup.find(this.scene);
        if (navigationScene != null) {
            navigationScene.onBackPressed();
        }

        return Unit.INSTANCE;
    }
}
