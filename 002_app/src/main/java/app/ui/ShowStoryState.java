/*
 * Entry state with the key "show_story", which UserStoryEntryMapper returns when a story entry
 * should show.
 */
package app.ui;

public final class ShowStoryState extends PairObserver {
    public ShowStoryState() {
        super("show_story");
    }
}
