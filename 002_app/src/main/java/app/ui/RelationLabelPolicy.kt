/*
 * Decides whether a relation label may be shown for an aweme. It returns false at the first failed
 * check: composed content, missing page params, hot home feed blocked by the variant or the hot
 * flag, an ad, minor mode, no playlist info, or duet mode. It returns true only when every check
 * passes.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams

object RelationLabelPolicy {

    fun isRelationLabelAllowed(
        aweme: Aweme,
        feedPageParams: BaseFeedPageParams?,
        isComposedContent: Boolean
    ): Boolean {
        if (isComposedContent) return false
        if (feedPageParams == null) return false
        // Under variant A, the hot home feed is blocked only for an invalid author. The hot flag
        // check below blocks the hot home feed for any author.
        if (FeedSettings.isVariantA()) {
            if (feedPageParams.eventType == "homepage_hot") {
                if (!AuthorUtils.isAuthorValid(aweme.author)) {
                    return false
                }
            }
        }
        if (FilterSettings.hotFlagLazy.value as Boolean) {
            if (feedPageParams.eventType.equals("homepage_hot")) {
                return false
            }
        }
        if (aweme.isAd) return false
        // Minor mode is read from the compliance service on every call.
        val complianceService = ComplianceServiceProvider.getComplianceService()
        val isMinorMode = complianceService.isMinorMode()
        if (isMinorMode) return false
        if (aweme.playlist_info == null) return false
        val baseParam = feedPageParams.param
        if (baseParam.isFromDuetModeOrDuetModeDetail) return false
        return true
    }
}
