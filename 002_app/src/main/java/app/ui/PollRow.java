/*
 * Feed row of type CommentType.POLL whose PollData receives the title typed into PollHolder.
 */
package app.ui;

public final class PollRow extends FeedItem9 {
    public final PollData poll;

    public PollRow(PollData poll) {
        this.poll = poll;
    }

    @Override
    public CommentType getType() {
        return CommentType.POLL;
    }
}
