/*
 * Returns a quotation icon for a context. It prefers one of two shared lazy values and builds a
 * fresh 8dp square icon only when the chosen value is null.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class QuoteIconFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object context) {
        Context ctx = (Context) context;
        Object result;
        // The link-style value is taken only with a non-null context that ConnectivityChecker
        // reports as connected; a null context or a failed check selects headingStyleLazy.
        if (ctx != null && ConnectivityChecker.isConnected(ctx)) {
            result = MarkdownStyleProvider.linkStyleLazy.getValue();
        } else {
            result = MarkdownStyleProvider.headingStyleLazy.getValue();
        }
        // The fallback runs with ctx as given, which may still be null when this point is reached.
        if (result == null) {
            int w = DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
            int h = DensityUtils.toPixels(DimensionUtils.dpToFloat(8));
            result = MarkdownStyleProvider.createIconBitmap(ctx, R.raw.icon_quotation, w, h);
        }
        return result;
    }

    public QuoteIconFactory() {
        super(1);
    }
}
