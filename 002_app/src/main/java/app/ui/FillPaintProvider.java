/*
 * Builds a new fill-style Paint on every call, coloured from the theme attribute R.attr.a0p
 * resolved against the stored context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class FillPaintProvider extends LambdaBase implements Function0 {
    public final Context context;

    public FillPaintProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        Context context = this.context;
        paint.setStyle(Paint.Style.FILL);
        Integer color = AttrResolver.resolveColor(R.attr.a0p, context);
        // A null result from AttrResolver falls back to colour 0, which is fully transparent in
        // Android's ARGB ints, so the paint then draws nothing visible.
        paint.setColor(color != null ? color.intValue() : 0);
        return paint;
    }
}
