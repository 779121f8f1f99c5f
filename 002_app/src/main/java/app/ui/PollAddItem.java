/*
 * Feed row with no data of its own whose type is CommentType.POLL_ADD.
 */
package app.ui;

public final class PollAddItem extends FeedItem9 {

    public PollAddItem() {
        // no fields
    }

    @Override
    public CommentType getType() {
        return CommentType.POLL_ADD;
    }
}
