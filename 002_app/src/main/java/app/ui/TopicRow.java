/*
 * Feed row of type CommentType.TOPIC carrying the SpaceTopicContent that TopicHolder shows and
 * compares against the selection.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;

public final class TopicRow extends FeedItem9 {
    public final SpaceTopicContent content;

    public TopicRow(SpaceTopicContent content) {
        this.content = content;
    }

    @Override
    public CommentType getType() {
        return CommentType.TOPIC;
    }
}
