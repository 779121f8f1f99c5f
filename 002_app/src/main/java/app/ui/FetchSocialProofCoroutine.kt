/*
 * Asks the story reveal service for social proof, and when at least two relevant users come back,
 * stores them on the overlay and refreshes it. The overlay is shown with animation only in static
 * mode. Any exception during the fetch is swallowed, so the exit trace still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.model.TiktokV1StoryGetSocialProofResponse
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.internal.AwS50S0100100_23_I1
import kotlinx.coroutines.CoroutineScope

class FetchSocialProofCoroutine(
    private val overlay: SceneOverlay
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.enter("RevealSocialProofComponent@3b14.fetchSocialProof\$1")

        try {
            // When no service is registered, nothing happens and the overlay keeps its previous
            // data.
            val service = pluggableSpi(IStoryRevealService::class.java)
            if (service != null) {
                val response = service.getSocialProof(1)
                if (response != null) {
                    // The unchecked cast throws on another response type, and the catch below
                    // absorbs that.
                    val responseData = response as TiktokV1StoryGetSocialProofResponse
                    val relevantUsers: List<User>? = responseData.relevantUsers
                    // A null user list becomes empty, so it fails the size check below rather than
                    // throwing.
                    val userList = if (relevantUsers != null) {
                        ListUtils3.toList(relevantUsers)
                    } else {
                        emptyList()
                    }

                    val totalCount = responseData.totalCount

                    // Needs at least two relevant users
                    if (userList.size >= 2) {
                        this.overlay.socialProofUsers = userList
                        // The response's totalCount is what gets stored in lastUpdateTime.
                        this.overlay.lastUpdateTime = totalCount

                        // Built from the same user list and total just stored on the overlay, so
                        // the text and the stored fields agree.
                        val socialProofText = AwS50S0100100_23_I1(userList, totalCount, 0)

                        this.overlay.updateWith(socialProofText)

                        // Outside static mode the data is updated but the overlay is not shown
                        // here.
                        if (this.overlay.isStaticMode) {
                            this.overlay.showWithAnimation()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while fetching are ignored
        }

        TraceLogger.exit("RevealSocialProofComponent@3b14.fetchSocialProof\$1")
    }
}
