/*
 * Returns the theme attribute id R.attr.a2c, boxed, on each invoke; it returns the id itself, not
 * a resolved color.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThemeColorAttrProvider extends LambdaBase implements Function0 {
    public ThemeColorAttrProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return online.lihon.tiktok.R.attr.a2c;
    }
}
