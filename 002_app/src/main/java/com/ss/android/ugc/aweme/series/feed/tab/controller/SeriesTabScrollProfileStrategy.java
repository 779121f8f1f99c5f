/*
 * Scroll-to-profile strategy for the tab registered under the name "Drama". It keeps a mutable
 * enabled flag that starts true, defers enable() to the inherited check, and reads global feed
 * settings on every call to decide blocking.
 */
package com.ss.android.ugc.aweme.series.feed.tab.controller;

import app.ui.HostActivity;
import app.ui.FeedSettings;
import app.ui.PlayerManager3;

import com.ss.android.ugc.aweme.homepage.ui.slide.AbsTabScrollProfileStrategy;

public final class SeriesTabScrollProfileStrategy extends AbsTabScrollProfileStrategy {
    public boolean scrollProfileEnabled;

    public SeriesTabScrollProfileStrategy(HostActivity hostActivity) {
        super(hostActivity, "Drama");
        this.scrollProfileEnabled = true;
    }

    @Override
    public final boolean getScrollProfileEnabled() {
        return this.scrollProfileEnabled;
    }

    @Override
    public final void setScrollProfileEnabled(boolean enabled) {
        this.scrollProfileEnabled = enabled;
    }

    @Override
    public final boolean enable() {
        return checkEnabled();
    }

    @Override
    public final boolean isScrollBlocked() {
        FeedSettings settings = PlayerManager3.getSettings();
        // Missing settings count as blocked, so the result is true when settings are null or when
        // profileEnabled is false.
        return settings == null || !settings.profileEnabled;
    }
}
