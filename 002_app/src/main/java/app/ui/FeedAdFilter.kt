/*
 * Decides whether a feed item is skipped. History items and sessions whose current identifier is
 * in the blocked list are never skipped. Otherwise the result depends on a feed switch that is
 * read once and cached. Ads also need AdFeatureFlag unless IGetApps exempts them, and photo-mode
 * items also need PhotoFeatureFlag.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IGetApps
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class FeedAdFilter {
    companion object {
        val instance: FeedAdFilter = FeedAdFilter()

        val feedAdSwitch = lazy(FeedAdSwitchProvider())

        fun isFeedAdSwitchOn(): Boolean = feedAdSwitch.value

        fun shouldSkipFeed(aweme: Aweme?, isHistory: Boolean): Boolean {
            if (isHistory) return false
            if (AppSettingsHolder.instance.currentIdentifier() in BlockedListHolder.blockedList.value) return false
            // With no item there is no type to check, so the switch alone decides.
            if (aweme == null) return isFeedAdSwitchOn()

            return when {
                aweme.isAd -> {
                    // A missing IGetApps service yields null, which does not equal true, so the ad
                    // goes on to the flag check.
                    val whiteList = pluggableSpi(IGetApps::class.java)?.isExempt(aweme) == true
                    if (whiteList) false else isFeedAdSwitchOn() && AdFeatureFlag.flag.value
                }

                aweme.isPhotoMode() -> {
                    isFeedAdSwitchOn() && PhotoFeatureFlag.flag.value
                }

                else -> isFeedAdSwitchOn()
            }
        }
    }
}
