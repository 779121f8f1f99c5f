/*
 * Function0 that resolves a theme attribute to a drawable for the given context. AnchorMarkView
 * uses it to supply its mark.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ThemeAttrSupplier extends LambdaBase implements Function0 {
    public final Context context;

    public ThemeAttrSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return ColorUtils3.getAttrDrawable(R.attr.dfk, this.context);
    }
}
