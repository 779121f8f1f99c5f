/*
 * Defines a SearchState subclass with no members, exposed as one shared INSTANCE.
 */
package app.ui;

public final class FriendsTabState extends SearchState {
    public static final FriendsTabState INSTANCE = new FriendsTabState();
}
