/*
 * Pushes a crop rectangle onto the host's corner view. A null rectangle is skipped, so the view
 * keeps its last crop area rather than receiving null.
 */
package app.ui;

import android.graphics.Rect;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropRectApplier2 extends _02pH implements Function1<Rect, Unit> {
    public final EditSceneHost host;

    public CropRectApplier2(EditSceneHost editSceneHost) {
        super(1);
        this.host = editSceneHost;
    }

    @Override
    public final Object invoke(Object o) {
        Rect rect = (Rect) o;
        if (rect != null) {
            this.host.getCornerView().setCropRect(rect);
        }
        return Unit.INSTANCE;
    }
}
