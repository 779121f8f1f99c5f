/*
 * Bound function reference to TabletBottomBarHost.getTabletBottomControlBar. invoke returns the
 * bottom control bar from the app-wide tablet service, which callers null-check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabletBarGetter extends FunctionReferenceBase implements Function0 {
    public TabletBarGetter(TabletBottomBarHost tabletBottomBarHost) {
        super(0, tabletBottomBarHost, TabletBottomBarHost.class, "getTabletBottomControlBar", "getTabletBottomControlBar()Lcom/ss/android/ugc/aweme/tablet/api/helper/feed/ITabletBottomControlBar;", 0);
    }

    public final Object invoke() {
        return AppContext.INSTANCE.getServices().getTabletService().getTabletBottomControlBar();
    }
}
