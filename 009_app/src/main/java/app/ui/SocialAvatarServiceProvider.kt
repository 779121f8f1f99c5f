/*
 * Looks up the social avatar service through pluggableSpi on each call, returning null when none
 * is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

class SocialAvatarServiceProvider
        : Function0<ISocialAvatarService?> {
    override fun invoke(): ISocialAvatarService? {
        return pluggableSpi(ISocialAvatarService::class.java)
    }
}
