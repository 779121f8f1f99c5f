/*
 * A Function0 that builds a new CutoutListenerState around a new CutoutHostAdapter for the held
 * Photo2StickerMaskScene on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CutoutControllerFactory extends LambdaBase implements Function0<CutoutListenerState> {
    public final Photo2StickerMaskScene host;


    @Override
    public final Object invoke() {
        return new CutoutListenerState(new CutoutHostAdapter(host));
    }

    public CutoutControllerFactory(Photo2StickerMaskScene host) {
        super(0);
        this.host = host;
    }
}
