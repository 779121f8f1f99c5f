/*
 * Observer callback that sets a non-null Rect as the crop control scene's edit view crop rect;
 * null values are skipped, and Unit is returned either way.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropRectApplier extends LambdaBase implements Function1<Rect, Unit> {
    public final CropControlScene owner;

    public CropRectApplier(CropControlScene scene) {
        super(1);
        this.owner = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        Rect rect = (Rect) obj;
        if (rect != null) {
            this.owner.getEditView().setCropRect(rect);
        }
        return Unit.INSTANCE;
    }
}
