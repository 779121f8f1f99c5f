/*
 * Layout callback that points the ItemLayout it receives at the icon-with-text toolbar layout
 * resource, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import online.lihon.tiktok.R;

public final class IconWithTextLayout extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconWithTextLayout() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ItemLayout) obj).layoutRes = R.layout.toolbar_icon_with_text;
        return Unit.INSTANCE;
    }
}
