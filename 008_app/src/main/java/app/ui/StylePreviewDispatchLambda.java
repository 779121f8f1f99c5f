/*
 * Deferred selection that holds a scene and a style. Each invoke calls scene.selectStyle with that
 * same style. Unlike StylePreviewSelectLambda, it launches no preview coroutine.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewDispatchLambda extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;
    public final StyleEditCallback style;

    public StylePreviewDispatchLambda(AIMEStylePreviewScene scene, StyleEditCallback style) {
        super(0);
        this.scene = scene;
        this.style = style;
    }

    @Override
    public final Object invoke() {
        scene.selectStyle(style);
        return Unit.INSTANCE;
    }
}
