/*
 * State reducer that keeps the navigation bar items and emits the captured navigation state as a
 * new event.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavigationStateMapper extends LambdaBase implements Function1 {
    public final NavigationState source;

    public NavigationStateMapper(NavigationState navigationState) {
        super(1);
        this.source = navigationState;
    }

    @Override
    public final Object invoke(Object obj) {
        DecorationNavigationState decorationNavigationState = (DecorationNavigationState) obj;
        // A fresh EventHolder is made on every call, so posting the same source twice still yields
        // two distinct holders.
        EventHolder<NavigationState> eventHolder = new EventHolder<>(this.source);
        List<DecorationNavBarItem> list = decorationNavigationState.navBarItems;
        return new DecorationNavigationState(eventHolder, list);
    }
}
