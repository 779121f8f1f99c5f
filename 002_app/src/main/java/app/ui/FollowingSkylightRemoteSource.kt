/*
 * Supplies following-panel data straight from SkylightApi: the user response through a synchronous
 * call, and the interest-user response through fetch with the story setting as a flag.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse

/**
 * Remote data source for the following skylight panel.
 *
 * Exceptions from the following-user request are swallowed and yield `null`.
 */
class FollowingSkylightRemoteSource : SkylightFollowingSource {

    override val title: String? = null

    override fun getResponse(): SkylightFollowingUserResponse? {
        return try {
            SkylightApi.api().fetchCall().execute().body
        } catch (e: Exception) {
            null
        }
    }

    override fun getInterestUsersResponse(index: Int): FollowingInterestUsersResponse {
        // Only an explicit true setting passes true; a null or false setting passes false, and the
        // index argument is not used.
        val auroraStory = ComplianceServiceProvider.complianceService().storySetting().value
        return SkylightApi.fetch(null, auroraStory == true, true, 2)
    }

    override fun refreshUsers(refresh: Boolean): Boolean = refresh
}
