/*
 * Decides, as a suspendable step wrapped in a trace begin and end, whether to queue the profile
 * recommendation intro panel. It proceeds only when the host's current tab is "For You".
 */
package app.ui

import android.util.Log
import com.bytedance.hox.Hox
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService
import kotlinx.coroutines.CoroutineScope

class ProfileRecIntroPanelCoroutine(
    private val activity: HostActivity,
    private val introPanel: IntroPanelData?,
    private val service: ProfileRecommendationService
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$1")

        val isInFypTab = Hox.Companion.get(activity).isCurrentTab("For You")
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("isFYP: ")
                .append(isInFypTab)
        )

        val result: Any?
        if (isInFypTab) {
            // When a panel exists, it is saved as the service's pending panel before the entry
            // tagged ug_profile_intro_popup is enqueued, and that entry's callback calls
            // showIntroPanel. Without a panel, the service skips the intro.
            if (introPanel != null) {
                service.pendingIntroPanel = introPanel
                PopupManager.enqueue(
                    DialogResultHolder(
                        activity,
                        ProfileRecPopupType.showToast,
                        { service.showIntroPanel(activity) }
                    ),
                    PopupTag("ug_profile_intro_popup")
                )
            } else {
                service.skipIntroPanel()
            }
            result = Unit
        } else {
            // Outside that tab, the result is Log.d's return value rather than Unit.
            result = Log.d("PRS_Service", "skip flow, not in feed")
        }

        TraceLogger.end("ProfileRecommendationService@e133.maybeShowProfileRecIntroPanel\$1\$1\$1")
        return result
    }
}
