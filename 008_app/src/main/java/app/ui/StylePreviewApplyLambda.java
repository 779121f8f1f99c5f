/*
 * Apply action for the style preview. It reads the style id and resource id from the scene's
 * edit-preview state, hands both to the scene's apply listener, then notifies StyleApplyHelper.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StylePreviewApplyLambda extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewApplyLambda(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        String styleResourceId = scene.getState().editPreviewApi.styleResourceId;
        String styleId = scene.getState().editPreviewApi.styleId;
        // With a null style id nothing happens. With a style id but a null resource id or no
        // listener, the listener call is skipped but notifyApplied still runs.
        if (styleId != null) {
            if (styleResourceId != null) {
                Function2 listener = scene.applyListener;
                if (listener != null) {
                    // The listener receives the resource id first and the style id second.
                    listener.invoke(styleResourceId, styleId);
                }
            }
            StyleApplyHelper.notifyApplied(scene);
        }
        return Unit.INSTANCE;
    }
}
