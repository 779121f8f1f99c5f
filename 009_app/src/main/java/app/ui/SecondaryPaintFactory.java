/*
 * Creates a solid, anti-aliased fill Paint colored from a color resource resolved against the
 * captured context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class SecondaryPaintFactory extends LambdaBase implements Function0<Paint> {
    public final Context context;

    public SecondaryPaintFactory(Context context) {
        super(0);
        this.context = context;
    }

    public Object invoke() {
        Paint paint = new Paint();
        Context context = this.context;
        Integer color = AttrResolver.findColor(2131100569, context);
        // When findColor returns null, a hard-coded fallback color is used instead. Both the
        // resource and the fallback differ from PrimaryPaintFactory's.
        paint.setColor(color != null ? color.intValue() : -7829368);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }
}
