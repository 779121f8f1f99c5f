/*
 * Returns the attribute resource id itself, unresolved, so it needs no context or theme.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ThemeAttrIdLambda extends LambdaBase implements Function0<Object> {

    public ThemeAttrIdLambda() {
        super(0);
    }

    // a04 是 attr id（R.attr.a04）
    @Override
    public Object invoke() {
        return online.lihon.tiktok.R.attr.a04;
    }
}
