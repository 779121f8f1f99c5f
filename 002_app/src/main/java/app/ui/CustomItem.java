/*
 * Feed row with no data of its own whose type is CommentType.CUSTOM.
 */
package app.ui;

public final class CustomItem extends FeedItem9 {

    @Override
    public CommentType getType() {
        return CommentType.CUSTOM;
    }
}
