/*
 * Immutable holder of a user story with its string key and cached time.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.UserStory;

public final class StoryCacheEntry {
    public final long cached_at;
    public final String key;
    public final UserStory story;

    public StoryCacheEntry(String key, UserStory story, long cached_at) {
        this.key = key;
        this.story = story;
        this.cached_at = cached_at;
    }
}
