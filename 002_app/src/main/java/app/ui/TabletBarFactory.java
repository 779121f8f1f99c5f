/*
 * Builds a new TabletBottomBarController on each invoke for the owner's barHost, with a
 * TabletBarGetter bound to the same owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabletBarFactory extends LambdaBase implements Function0 {
    public TabletBarFactory(TabletBottomBarHost owner) {
        super(0);
        this.owner = owner;
    }

    public final TabletBottomBarHost owner;

    public final Object invoke() {
        return new TabletBottomBarController(owner.barHost, new TabletBarGetter(owner));
    }
}
