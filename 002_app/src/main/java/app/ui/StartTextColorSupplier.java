/*
 * Resolves R.attr.ff against the context to the base text color, which may be null;
 * ShimmerTextView uses it at both ends of its gradient.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class StartTextColorSupplier extends Lambda implements Function0<Object> {
    public final Context context;

    @Override
    public final Object invoke() {
        return AttrResolver.resolveAttr(R.attr.ff, context);
    }

    public StartTextColorSupplier(Context context) {
        super(0);
        this.context = context;
    }
}
