/*
 * Turns a numeric status into an Int, replacing it with 4 in the profile case when the user's
 * story status is 0 or -1. Whenever the status is not replaced, it is saved in resultHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class StoryInboxIntCallback(
    private val isFromProfile: Boolean,
    private val scene: Boolean?,
    private val user: FeedType?,
    private val userModel: User?,
    private val resultHolder: IntHolder
) : Function1<Any?, Int> {

    override fun invoke(status: Any?): Int {
        var status = (status as Number).toInt()

        // All three conditions must hold; a null scene counts as false.
        if (isFromProfile && scene == true && user == FeedType.PROFILE) {
            status = when {
                userModel?.storyStatus == 0 -> 4
                userModel?.storyStatus == -1 -> 4
                else -> {
                    resultHolder.element = status
                    status
                }
            }
        } else {
            resultHolder.element = status
        }

        return status
    }
}
