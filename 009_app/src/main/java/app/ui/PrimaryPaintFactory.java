/*
 * Creates a filled, anti-aliased Paint whose color is looked up from a color resource against the
 * captured context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class PrimaryPaintFactory extends LambdaBase implements Function0<Paint> {
    public final Context context;

    public PrimaryPaintFactory(Context context) {
        super(0);
        this.context = context;
    }

    public Object invoke() {
        Paint paint = new Paint();
        Context context = this.context;
        Integer color = AttrResolver.findColor(2131100567, context);
        // findColor may return null, and then a fixed fallback color is used, so the paint always
        // gets a color.
        paint.setColor(color != null ? color.intValue() : -16711936);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }
}
