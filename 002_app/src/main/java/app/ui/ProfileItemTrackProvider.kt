/*
 * Supplies the profile item tracking service as a function object, resolving it through
 * pluggableSpi on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.platform.multiapp.IProfileItemTrackService

class ProfileItemTrackProvider : () -> IProfileItemTrackService {
    override fun invoke(): IProfileItemTrackService {
        val profileItemTrackService =
            pluggableSpi(IProfileItemTrackService::class.java)
        // When no implementation resolves, a DowngradeInstance is returned instead, so callers
        // never get null.
        return profileItemTrackService ?: IProfileItemTrackService.DowngradeInstance()
    }
}
