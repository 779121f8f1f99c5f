/*
 * Builds a stroke paint whose color comes from a themed attribute and whose width comes from the
 * stroke style.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function0;

public final class StrokePaintFactory extends LambdaBase implements Function0<Paint> {
    public final Context context;
    public final StrokeStyle3 strokeStyle;

    @Override
    public final Paint invoke() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so anti-aliasing is set here and again below.
        Paint paint = new Paint(1);
        Context context = this.context;
        StrokeStyle3 strokeStyle = this.strokeStyle;
        Integer contextThemeWrapper0 = AttrResolver.resolveColor(0x7F060397, new ContextThemeWrapper(context, 0x7F120394));
        // If the color cannot be resolved, the paint keeps its default color instead of failing.
        if (contextThemeWrapper0 != null) {
            paint.setColor(contextThemeWrapper0.intValue());
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeStyle.strokeWidth);
        return paint;
    }

    public StrokePaintFactory(Context context, StrokeStyle3 strokeStyle) {
        super(0);
        this.context = context;
        this.strokeStyle = strokeStyle;
    }
}
