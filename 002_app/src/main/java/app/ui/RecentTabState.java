/*
 * Defines a SearchState subclass with no members, exposed as one shared INSTANCE.
 */
package app.ui;

public final class RecentTabState extends SearchState {
    public static final RecentTabState INSTANCE = new RecentTabState();
}
