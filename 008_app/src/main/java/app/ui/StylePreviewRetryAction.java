/*
 * Triggers the scene's reload on invoke; it performs exactly the same call as
 * StylePreviewReloadAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewRetryAction extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewRetryAction(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Unit invoke() {
        scene.reload();

        return Unit.INSTANCE;
    }
}
