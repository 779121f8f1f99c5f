/*
 * Stores a bitmap from a one-argument Kotlin callback straight into the cutout scene's
 * currentBitmap field, without calling a method.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrentBitmapBinding extends FunctionReferenceBase implements Function1<Bitmap, Unit> {
    public CurrentBitmapBinding(Object obj) {
        super(1, obj, Photo2StickerCutoutScene.class, "updateCurrentBitmap", "updateCurrentBitmap(Landroid/graphics/Bitmap;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A null argument passes the cast, so the field can be set to null.
        Bitmap bitmap = (Bitmap) p0;
        ((Photo2StickerCutoutScene) ((BoundReceiver) (Object) this).receiver).currentBitmap = bitmap;
        return Unit.INSTANCE;
    }
}
