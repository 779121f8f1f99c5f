/*
 * Feed row of type CommentType.POLL_ITEM holding the PollItemData that NameTextWatcher writes
 * names into.
 */
package app.ui;

public final class PollItemRow extends FeedItem9 {
    public final PollItemData row;

    public PollItemRow(PollItemData row) {
        this.row = row;
    }

    @Override
    public CommentType getType() {
        return CommentType.POLL_ITEM;
    }
}
