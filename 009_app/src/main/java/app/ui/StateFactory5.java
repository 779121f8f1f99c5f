/*
 * Factory that builds a preview mask action, giving it a NoOpUnitAction so that its callback
 * argument does nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateFactory5 extends LambdaBase implements Function0<Video2StickerPreviewMaskAction> {
    public StateFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Video2StickerPreviewMaskAction(new NoOpUnitAction());
    }
}
