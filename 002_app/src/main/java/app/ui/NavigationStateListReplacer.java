/*
 * State reducer that keeps the current navigation event and replaces the list of navigation bar
 * items.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavigationStateListReplacer extends LambdaBase implements Function1 {
    public final List<DecorationNavBarItem> items;

    public NavigationStateListReplacer(List<DecorationNavBarItem> list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        DecorationNavigationState decorationNavigationState = (DecorationNavigationState) obj;
        List<DecorationNavBarItem> list = this.items;
        EventHolder<NavigationState> eventHolder = decorationNavigationState.navigationEvent;
        // The existing event holder is reused, so only the item list differs in the new state.
        return new DecorationNavigationState(eventHolder, list);
    }
}
