/*
 * Single shared instance of a TrackValue that declares no members of its own.
 */
package app.ui;

public final class SearchPlaceholder extends TrackValue {
    public static final SearchPlaceholder INSTANCE = new SearchPlaceholder();
}
