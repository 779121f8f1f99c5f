/*
 * Header row of type CommentType.HEADER that carries the list of topic categories passed to its
 * constructor, stored as the same list reference.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;

import java.util.List;

public final class HeaderItem7 extends FeedItem9 {
    public final List<SpaceTopicCategory> categories;

    public HeaderItem7(List<SpaceTopicCategory> categories) {
        this.categories = categories;
    }

    @Override
    public CommentType getType() {
        return CommentType.HEADER;
    }
}
