/*
 * No-argument action that calls retry on the captured preview scene each time it is invoked, then
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewRetryLambda extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewRetryLambda(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        scene.retry();
        return Unit.INSTANCE;
    }
}
