/*
 * Entry state with the key "no_story", which UserStoryEntryMapper returns when no story entry
 * should show.
 */
package app.ui;

public final class NoStoryState extends PairObserver {
    public NoStoryState() {
        super("no_story");
    }
}
