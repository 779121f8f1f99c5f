/*
 * Navigation state carrying no data, built through a no-argument constructor.
 */
package app.ui;

public final class EmptyNavigationSource implements NavigationState {
    public EmptyNavigationSource() {
    }
}
