/*
 * Forwards an overlay image load failure, given as a long value and a Throwable, to its overlay
 * board view's error reporting under the label overlay_image.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayImageErrorHandler extends AbstractLambda implements Function2 {
    public final OverlayImageBoardView overlayBoard;

    public OverlayImageErrorHandler(OverlayImageBoardView overlayImageBoardView) {
        super(2);
        this.overlayBoard = overlayImageBoardView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Throwable th = (Throwable) obj2;
        this.overlayBoard.reportLoadError(th, longValue, "overlay_image");
        return Unit.INSTANCE;
    }
}
