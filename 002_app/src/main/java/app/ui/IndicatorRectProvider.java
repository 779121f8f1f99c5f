/*
 * Computes, on every call, the rectangle for a small bar centred on the current screen width.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

public final class IndicatorRectProvider extends LambdaBase implements Function0 {
    public final Context context;

    public IndicatorRectProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // size is the horizontal midpoint in pixels; the 36dp width is converted to pixels and
        // half of it is taken off each side.
        int size = ScreenUtils.getScreenWidth(context) / 2;
        float f2 = (float) 2;
        // 36dp wide bar centred horizontally, from 2dp to 6dp down
        float intValue = ((float) size) - (DpConverter.dpToPx(Integer.valueOf(36)) / f2);
        float intValue2 = (float) DpConverter.dpToPx(Integer.valueOf(2));
        float intValue3 = ((float) size) + (DpConverter.dpToPx(Integer.valueOf(36)) / f2);
        float intValue4 = (float) DpConverter.dpToPx(Integer.valueOf(6));
        // Example: a 1080 px wide screen with dpToPx giving 3 px per dp yields size 540 and 108 px
        // width, so left 486, top 6, right 594, bottom 18.
        return new RectF(intValue, intValue2, intValue3, intValue4);
    }
}
