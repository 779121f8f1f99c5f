/*
 * A Function1 over CutoutState2 that returns a copy$default copy carrying the host's current mask
 * rect. The rect is read from getPreviewMaskApi2 when the function runs, not when it is built.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateSourceUpdater extends LambdaBase implements Function1<CutoutState2, CutoutState2> {
    public final Photo2StickerMaskScene host;


    @Override
    public final Object invoke(Object o) {
        return CutoutState2.copy$default((CutoutState2) o, host.getPreviewMaskApi2().getMaskRect(), 0, false, 6);
    }

    public StateSourceUpdater(Photo2StickerMaskScene host) {
        super(1);
        this.host = host;
    }
}
