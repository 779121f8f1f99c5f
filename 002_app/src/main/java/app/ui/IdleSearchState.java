/*
 * Defines a SearchStatus subclass with no members, exposed as one shared INSTANCE.
 */
package app.ui;

public final class IdleSearchState extends SearchStatus {
    public static final IdleSearchState INSTANCE = new IdleSearchState();
}
