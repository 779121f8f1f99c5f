/*
 * Navigation event marking that editing finished; one shared instance is posted.
 */
package app.ui;

public final class NavigationFinishEvent extends NavigationEvent {
    public static final NavigationFinishEvent instance = new NavigationFinishEvent();

    public NavigationFinishEvent() {

    }
}
