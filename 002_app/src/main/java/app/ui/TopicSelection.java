/*
 * Mutable state for a topic choice: category name, chosen content, topic info, per-category topic
 * lists, category and query.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;

import java.util.ArrayList;
import java.util.List;

import webcast.api.pgc_sub.PGCTopicByCategory;

public final class TopicSelection
{
    public String categoryName;
    public SpaceTopicContent selectedContent;
    public SpaceTopicInfo topicInfo;
    public List<PGCTopicByCategory> topicsByCategory;
    public SpaceTopicCategory topicCategory;
    public String query;
    
    /**
     * Starts with an empty topic list and a new SpaceTopicCategory, so both are non-null, while
     * the other four fields start null.
     */
    public TopicSelection(int mask)
    {
        topicsByCategory = new ArrayList();
        topicCategory = new SpaceTopicCategory();
        categoryName = null;
        selectedContent = null;
        topicInfo = null;
        query = null;
    }
}
