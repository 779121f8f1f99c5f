/*
 * Entry state with the fixed key story_reveal_centralized_entry_basic, which RevealEntryMapper
 * returns for zero or one reveal user.
 */
package app.ui;

public final class BasicEntryState extends EntryStateBase {
    @Override
    public final String getString() {
        return "story_reveal_centralized_entry_basic";
    }
}
