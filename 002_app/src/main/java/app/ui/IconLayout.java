/*
 * Layout callback that points the ItemLayout it receives at the single-icon toolbar layout
 * resource, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import online.lihon.tiktok.R;

public final class IconLayout extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconLayout() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ItemLayout) obj).layoutRes = R.layout.toolbar_icon;
        return Unit.INSTANCE;
    }
}
