/*
 * Creates the TabletBarSession behind TabletBottomBarController.sessionLazy from the controller's
 * host and the bar getter. Each invoke builds a new session, so reuse depends on the lazy holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.tablet.api.helper.feed.ITabletBottomControlBar;

import kotlin.jvm.functions.Function0;

public final class BarViewModelFactory extends LambdaBase implements Function0 {
    public final TabletBottomBarController controller;
    public final Function0<ITabletBottomControlBar> getter;

    public BarViewModelFactory(TabletBottomBarController controller, TabletBarGetter getter) {
        super(0);
        this.controller = controller;
        this.getter = getter;
    }

    public final Object invoke() {
        return new TabletBarSession(this.controller.host, this.getter);
    }
}
