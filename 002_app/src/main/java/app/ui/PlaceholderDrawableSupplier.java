/*
 * Zero-argument lambda that fetches the placeholder drawable from the owning scene's host context
 * each time it is invoked.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PlaceholderDrawableSupplier extends LambdaBase implements Function0 {
    public final MediaHostScene owner;

    public PlaceholderDrawableSupplier(MediaHostScene owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The context is read at call time; before the host context is available, the result is
        // null.
        Context context = owner.hostContext;
        return context != null ? context.getDrawable(R.drawable.coe) : null;
    }
}
