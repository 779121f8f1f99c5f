/*
 * Handles taps for the sub-video view holder: touches always get the default result, and
 * finishDetailPage closes either a scroll container fragment or the whole activity. Closing
 * happens only when the located fragment is a detail page, either directly or through a found
 * ability, and only when finishScrollSafList is true.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.video.component

import app.ui.AbilityFinder2
import app.FragmentFinder
import app.ui.SafFragment
import app.TouchResult
import app.TouchResults
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.collection.sub.component.BaseSubVHTapTouchInterceptComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility

class SubVideoVHTouchInterceptComponent : BaseSubVHTapTouchInterceptComponent<SubVideoVHTouchInterceptComponent>() {
    override fun interceptTouch(x: Float, y: Float, action: Int, timestamp: Long): TouchResult {
        return TouchResults.DEFAULT
    }

    override fun finishDetailPage(finishScrollSafList: Boolean) {
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null && (fragment is IDetailBaseAbility || AbilityFinder2.find(fragment) != null)) {
            if (finishScrollSafList) {
                // If the service is absent, the container is null and the code falls back to
                // finishing the activity.
                val safService = pluggableSpi(IDetailFeedSafService::class.java)
                val safContainer = safService?.findSafContainer(hierarchyData.pageContext?.fragment)

                // A SafFragment container is closed on its own and leaves the activity open; any
                // other result finishes the activity hosting this component.
                if (safContainer is SafFragment) {
                    safContainer.finish()
                    return
                } else {
                    FragmentFinder.findActivity(this)?.finish()
                }
            }
            return
        }
    }
}
