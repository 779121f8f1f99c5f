/*
 * Layout callback that points the ItemLayout it receives at the landscape-icon toolbar layout
 * resource, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import online.lihon.tiktok.R;

public final class LandscapeIconLayout extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public LandscapeIconLayout() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ItemLayout) obj).layoutRes = R.layout.toolbar_landscape_icon;
        return Unit.INSTANCE;
    }
}
