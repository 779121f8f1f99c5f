/*
 * Takes a Rect and moves the host's rotation overlay centre to that rect's centre point.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenterRectApplier extends Lambda implements Function1<Rect, Unit> {

    public final StickerEditHost host;

    public CenterRectApplier(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Rect rect) {
        // A null rect leaves the overlay centre unchanged. For example, Rect(0, 0, 200, 100) gives
        // centerX 100 and centerY 50.
        if (rect != null) {
            this.host.getRotationOverlay().setCenterX(rect.centerX());
            this.host.getRotationOverlay().setCenterY(rect.centerY());
        }
        return Unit.INSTANCE;
    }

}
