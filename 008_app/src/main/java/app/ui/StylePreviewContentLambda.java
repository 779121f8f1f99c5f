/*
 * Recomposition entry for the preview content. It calls scene.renderPreview again with the
 * composer it is given and the state string and exposure flag captured from the earlier call.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StylePreviewContentLambda extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final AIMEStylePreviewScene scene;
    public final String state;
    public final boolean trackExposure;
    public final int $changed;

    public StylePreviewContentLambda(AIMEStylePreviewScene scene, String state, boolean trackExposure, int changed) {
        super(2);
        this.scene = scene;
        this.state = state;
        this.trackExposure = trackExposure;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Bit 1 is ORed into the saved change flags before FlagUtils.updateFlags, so a saved 0x6
        // becomes 0x7.
        scene.renderPreview(FlagUtils.updateFlags($changed | 1), (Composer) p1, state, trackExposure);
        return Unit.INSTANCE;
    }
}
