/*
 * Refreshes a TabletBottomBarHost's tab layout mode and background for the current tab of its
 * activity. It does this only when the tablet service enables tab backgrounds, and it always
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomBarSessionUpdater extends LambdaBase implements Function0 {
    public BottomBarSessionUpdater(TabletBottomBarHost owner) {
        super(0);
        this.owner = owner;
    }

    public final TabletBottomBarHost owner;

    public final Object invoke() {
        String tabName = AwemeInfoHelper.of(ActivityResolver.findActivity(this.owner.activity)).getTabName();
        TabletBottomBarHost bottomBarSessionUpdater = this.owner;
        if (AppContext.INSTANCE.getServices().getTabletService().isTabBackgroundEnabled()) {
            bottomBarSessionUpdater.updateTabLayoutMode(tabName);
            // The dark-style check uses the same tab name that set the layout mode, so both
            // updates follow one tab.
            bottomBarSessionUpdater.changeBackground(bottomBarSessionUpdater.isDarkStyleTab(tabName));
        }

        return Unit.INSTANCE;
    }
}
