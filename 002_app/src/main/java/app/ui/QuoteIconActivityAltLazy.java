/*
 * Builds the quotation icon bitmap from the current activity at 8dp by 8dp in pixels, or returns
 * null when there is no current activity. Its body matches QuoteIconActivityLazy line for line.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class QuoteIconActivityAltLazy extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ActivityRef ref = ActivityProvider2.getCurrent();
        Object result = null;
        if (ref != null) {
            Activity act = ref.getActivity();
            if (act != null) {
                // Width and height use the same 8dp conversion, so the icon is square at every
                // density.
                int width = DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
                int height = DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
                result = MarkdownStyleProvider.createIconBitmap(act, R.raw.icon_quotation, width, height);
            }
        }
        return result;
    }

    public QuoteIconActivityAltLazy() {
        super(0);
    }
}
