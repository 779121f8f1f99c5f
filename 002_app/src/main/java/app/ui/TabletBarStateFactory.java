/*
 * Creates a new TabletBottomBarImpl on every invoke and keeps no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TabletBarStateFactory extends LambdaBase implements Function0 {
    public TabletBarStateFactory() {
        super(0);
    }

    public final Object invoke() {
        return new TabletBottomBarImpl();
    }
}
