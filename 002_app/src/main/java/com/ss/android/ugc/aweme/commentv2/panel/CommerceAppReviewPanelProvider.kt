/*
 * Supplies the ads review tab of the comment panel at priority 12, with its fragment built by the
 * commerce plugin service.
 */
package com.ss.android.ugc.aweme.commentv2.panel

import androidx.fragment.app.Fragment
import app.ui.CommentEnterInfo
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

internal class CommerceAppReviewPanelProvider : IPanelProviderProtocol {
    override val priority: Int
        get() = 12

    override fun createReviewFragment(
        commentEnterInfo: CommentEnterInfo,
        aweme: Aweme?
    ): Fragment? {
        // Returns null when the commerce plugin or its comment service cannot be resolved.
        return pluggableSpi(ICommerceService::class.java)?.getCommentService()?.createAppReviewFragment(aweme)
    }

    override fun getTabName(): String {
        return "ads_review_tab"
    }

    override fun canShowReviewPanel(commentEnterInfo: CommentEnterInfo, aweme: Aweme?): Boolean {
        // All conditions must hold: a non-null ad-traffic aweme, a raw ad that has a review area,
        // and a logged-in user. A missing account service counts as logged out.
        return aweme != null && aweme.isAdTraffic &&
            aweme.awemeRawAd?.reviewArea != null &&
            pluggableSpi(IAccountUserService::class.java)?.isLogin == true
    }
}
