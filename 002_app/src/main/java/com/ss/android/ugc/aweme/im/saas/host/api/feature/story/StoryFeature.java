/*
 * Declares the "story" feature: a story-enabled flag, story index and current id lookups, a
 * per-user refresh, a shareability check on a chat message, and one observer slot.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.story;

import app.ChatMessage2;
import app.StoryFeatureCompanion;
import app.StoryObserver;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.profile.model.User;

@Feature(id = "story", name = "Story")
public interface StoryFeature {
    /**
     * A boxed Boolean may be null, and unboxing a null into a boolean throws a
     * NullPointerException.
     */
    Boolean getStoryEnabled();
    void refreshStoryOf(User user);
    boolean isStoryShareable(ChatMessage2 item);
    int getStoryIndex(String storyId);
    String getCurrentStoryId();
    void setStoryObserver(StoryObserver observer);

    StoryFeatureCompanion companion = StoryFeatureCompanion.INSTANCE;
}
