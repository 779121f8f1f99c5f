/*
 * Maps profile-related host calls onto pluggable profile, alias, preload and popup services. Each
 * call looks its service up again and supplies a fixed fallback when the service is missing: true
 * for the ProfileEx check, false for the popup, null for lookups. Missing services leave the void
 * calls as no-ops.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.profile

import app.ui.AvatarPresenter
import app.ui.HostActivity
import app.ui.PopupChannel
import app.ui.PopupPage
import app.ui.PopupScene
import app.ui.RankListAnalytics

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.feature.profile.ProfileFeature
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import com.ss.android.ugc.aweme.profile.util.UpdateProfilePopupLauncher
import com.ss.android.ugc.profile.platform.multiapp.IProfileExService
import com.ss.android.ugc.ur.alias.IAliasService

class ProfileFeatureImpl : ProfileFeature {
    override fun isProfileExEnabled(): Boolean {
        // If the service is absent, the feature is treated as enabled.
        return pluggableSpiForReal(IProfileExService::class.java)?.isEnabled() ?: true
    }
    override fun getAvatarPresenter(): AvatarPresenter? {
        return pluggableSpi(IProfileService::class.java)?.avatarPresenter
    }
    /**
     * A null uid short-circuits to null without looking up the alias service.
     */
    override fun resolveAlias(uid: String?): String? {
        return if (uid != null) {
            pluggableSpi(IAliasService::class.java)?.resolve(uid)
        } else {
            null
        }
    }
    override fun preloadProfile(user: User) {
        pluggableSpiForReal(IUserProfilePreload::class.java)
            ?.preloadProfile(user)
    }
    override fun showUpdateProfilePopup(activity: HostActivity): Boolean {
        // The popup always opens on the notification page, in the inbox-first-page scene and on
        // the DM channel. The method returns false when no launcher exists, and otherwise returns
        // the launcher's own answer.
        return pluggableSpiForReal(UpdateProfilePopupLauncher::class.java)?.let { launcher ->
            launcher.show(activity, PopupPage.NOTIFICATION_PAGE, PopupScene.INBOX_FIRST_PAGE, PopupChannel.DM)
        } ?: false
    }
    override fun logEvent(type: String, action: String, label: String) {
        RankListAnalytics.report(type, action, label)
    }
    /**
     * Intentionally does nothing.
     */
    override fun onEmptyHook() {
    }
}
