/*
 * Scroll-profile strategy for the tab registered under REPOST_FEED. Scrolling is allowed unless
 * feed settings exist and disable it. Sliding follows a flag set from outside, and enablement is
 * delegated to the base class's isTabEnabled.
 */
package com.ss.android.ugc.aweme.repostfeed.feed;

import app.ui.FeedSettings;
import common.HostActivity;
import app.ui.PlayerManager3;

import com.ss.android.ugc.aweme.homepage.ui.slide.AbsTabScrollProfileStrategy;

public final class RepostScrollProfileStrategy extends AbsTabScrollProfileStrategy {
    /**
     * False until setSlideEnabled is called.
     */
    public boolean slideEnabled;

    @Override
    public final boolean isScrollable() {
        FeedSettings settings = PlayerManager3.getFeedSettings();
        return settings == null || !settings.scrollDisabled;
    }

    @Override
    public final boolean isSlideEnabled() {
        return this.slideEnabled;
    }

    public RepostScrollProfileStrategy(HostActivity hostActivity) {
        super(hostActivity, "REPOST_FEED");
    }

    @Override
    public final boolean enable() {
        return isTabEnabled();
    }

    @Override
    public final void setSlideEnabled(boolean enabled) {
        this.slideEnabled = enabled;
    }
}
