/*
 * Wraps one drawing step as a two-argument Kotlin function that takes a Canvas and a Paint, the
 * Function2<Canvas, Paint, Unit> shape. Each call resizes a shared RectF from the canvas and draws
 * the whole bitmap into it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapDrawAction extends ArityLambda implements Function2 {
    public final RectF targetRect;
    public final float topRatio;
    public final Bitmap bitmap;

    @Override
    public final Object invoke(Object canvasObject, Object paintObject) {
        Canvas canvas = (Canvas) canvasObject;
        Paint paint = (Paint) paintObject;
        // A canvas-wide square, placed at the given fraction of the canvas height.
        this.targetRect.set(0.0f, ((float) canvas.getHeight()) * this.topRatio, (float) canvas.getWidth(), (((float) canvas.getHeight()) * this.topRatio) + ((float) canvas.getWidth()));
        canvas.drawBitmap(this.bitmap, null, this.targetRect, paint);
        return Unit.INSTANCE;
    }

    public BitmapDrawAction(float topRatio, Bitmap bitmap, RectF targetRect) {
        super(2);
        this.targetRect = targetRect;
        this.topRatio = topRatio;
        this.bitmap = bitmap;
    }
}
