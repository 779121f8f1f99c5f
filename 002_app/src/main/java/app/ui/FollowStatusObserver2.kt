/*
 * Reacts to follow-status changes for the author of the story item bound to a bottom-bar
 * component. A status for any other user is ignored. A status of 1 or 2 schedules a delayed task
 * on the component. A status of 0 cancels that task, binds the video to a located CompeteAbility
 * when SettingGateOne is on, and pushes a new state into the component's view model.
 */
package app.ui

import androidx.lifecycle.Observer

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryBottomBarContainerComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteAbility

import kotlin.jvm.internal.AwS22S0010000_24_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1

class FollowStatusObserver2<T>(
    @JvmField val component: StoryBottomBarContainerComponent,
    @JvmField val shouldCheckAuthor: Boolean
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val status = value as FollowStatus
        // A status without a user id cannot be matched to the author, so it is dropped.
        val userId = status.userId ?: return

        val params = ItemParamsHolder2.get(component) as VideoItemParams
        val authorUid = params.aweme?.authorUid

        if (userId != authorUid) return

        if (shouldCheckAuthor) {
            // Reaching here means the user id matched a non-null author uid, so the aweme read
            // again here is expected to be non-null.
            val aweme = (ItemParamsHolder2.get(component) as VideoItemParams).aweme!!
            if (AuthorUtils.checkAuthor(aweme.author, false)) return
        }

        // Any status value other than 0, 1 or 2 falls through and does nothing.
        when (status.followStatus) {
            1, 2 -> {
                // The job handle is stored on the component so that a later status of 0 can cancel
                // it; 1500L is the delay passed to postDelayed.
                component.autoCutJob = ExperimentManager.instance.scheduler.postDelayed(1500L,
                    AwS422S0200000_26_I1(ItemParamsHolder2.get(component) as VideoItemParams, component, 70))
            }
            0 -> {
                component.autoCutJob?.cancel(null)

                if (SettingGateOne.isSettingOneEnabled()) {
                    val host = component.abilityHostLazy.value as AbilityHost?
                    val ability = host?.let { h ->
                        AbilityLocator.locate(h, CompeteAbility::class.java, null)
                    }
                    if (ability != null) {
                        val videoParams = ItemParamsHolder2.get(component) as VideoItemParams
                        ability.bindVideo(videoParams)
                    }
                }

                component.viewModelDelegate.getValue(component,
                    StoryBottomBarContainerComponent.propertyArray[0]
                ).setState(AwS22S0010000_24_I1(true, 29))
            }
        }
    }
}
