/*
 * Creates a new anti-aliased Paint on every call, so callers never share one mutable Paint
 * instance.
 */
package app.ui;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class AntiAliasPaintFactory extends LambdaBase implements Function0<Paint> {
    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    public AntiAliasPaintFactory() {
        super(0);
    }
}
