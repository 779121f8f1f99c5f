/*
 * Controls profile scrolling on the "Drama" tab. The strategy is enabled only when the setting and
 * the injected condition are both true. Scrolling is disallowed while the current player is full
 * screen. The active flag starts as true and holds whatever setScrollEnabled last set.
 */
package com.ss.android.ugc.aweme.series.feed.tab.v2

import app.ui.HostActivity
import app.ui.PlayerStateManager

import com.ss.android.ugc.aweme.homepage.ui.slide.AbsTabScrollProfileStrategy

class DramaPicksScrollProfileStrategy(
    hostActivity: HostActivity,
    val enableCondition: () -> Boolean,
) : AbsTabScrollProfileStrategy(hostActivity, "Drama") {

    var active = true

    override fun isScrollAllowed(): Boolean {
        // If no player state exists, the tab counts as not full screen, so scrolling is allowed.
        return !(PlayerStateManager.current()?.isFullScreen ?: false)
    }

    override fun enable(): Boolean {
        return isSettingEnabled() && enableCondition.invoke()
    }

    override fun setScrollEnabled(value: Boolean) {
        active = value
    }

    override fun isScrollEnabled(): Boolean {
        return active
    }
}
