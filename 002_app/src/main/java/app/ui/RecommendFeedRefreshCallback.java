/*
 * Receives three feature flags, writes them into shared static fields on AvatarConfig and
 * AvatarUtils, and then asks the component to refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;

public final class RecommendFeedRefreshCallback implements RecommendFeedRefreshListener {
    public final RecommendFeedComponent component;

    public RecommendFeedRefreshCallback(RecommendFeedComponent component) {
        this.component = component;
    }

    @Override
    public void onFeedUpdate(boolean featureEnabled, boolean secondaryEnabled, boolean tertiaryEnabled) {
        AvatarConfig.featureEnabled = featureEnabled;
        AvatarConfig.secondaryEnabled = secondaryEnabled;
        AvatarUtils.tertiaryEnabled = tertiaryEnabled;
        // Runs after the flags are stored, so the refresh reads the new values.
        component.refreshFeed();
    }
}
