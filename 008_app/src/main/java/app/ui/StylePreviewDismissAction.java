/*
 * Closes the preview by sending a back press to the NavigationScene that NavigationLookup finds
 * for the scene. If no NavigationScene is found, invoke does nothing and still returns Unit.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewDismissAction extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;


    public StylePreviewDismissAction(AIMEStylePreviewScene scene) {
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
