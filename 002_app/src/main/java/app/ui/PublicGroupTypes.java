/*
 * Sends or queries inbox tracking for the public group chat type only. Both methods wrap one
 * GroupCompositeType, built from the public group chat type value and an empty second value, in a
 * single-element list. They pass that list to ChatInboxTracker's static methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType;

import java.util.Collections;

public final class PublicGroupTypes {
    public static void publish(ChatInboxTracker tracker, InboxEvent event) {
        GroupCompositeType type = new GroupCompositeType(ChatType.PUBLIC_GROUP.getValue(), "");
        ChatInboxTracker.send(Collections.singletonList(type), event);
    }

    public static InboxResult query(ChatInboxTracker tracker) {
        GroupCompositeType type = new GroupCompositeType(ChatType.PUBLIC_GROUP.getValue(), "");
        return ChatInboxTracker.query(Collections.singletonList(type));
    }
}
