/*
 * Builds a fresh anti-aliased Paint on each call, colored from a color resource read through the
 * stored context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class CutoutStrokePaintFactory extends FunctionBase implements Function0<Paint> {
    public final Context context;

    public CutoutStrokePaintFactory(Context context2) {
        super(0);
        this.context = context2;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        Context context2 = this.context;
        paint.setAntiAlias(true);
        paint.setColor(context2.getColor(2131230822));
        // The stroke width is two density units; for example, a density of 3.0 gives a 6-pixel
        // stroke.
        paint.setStrokeWidth(DisplayUtils5.getDensity() * 2.0f);
        return paint;
    }
}
