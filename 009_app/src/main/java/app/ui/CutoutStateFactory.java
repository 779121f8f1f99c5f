/*
 * A Function0 that creates a CutoutState2 from the mask rect the host's preview mask API reports
 * at the moment of the call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CutoutStateFactory extends LambdaBase implements Function0<CutoutState2> {
    public final Photo2StickerMaskScene host;


    @Override
    public final Object invoke() {
        return new CutoutState2(host.getPreviewMaskApi2().getMaskRect(), 6);
    }

    public CutoutStateFactory(Photo2StickerMaskScene host) {
        super(0);
        this.host = host;
    }
}
