/*
 * Decides whether the publish visibility notice should appear, and records each time it is shown.
 * A redesign path driven by RedesignExt and a legacy path are used together. The legacy path
 * counts displays in RedesignExt's key-value store, and shouldShowNotice compares that count with
 * its limit.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import visibility.RedesignExt

object VisibilityNoticeHelper {

    @JvmStatic
    fun hasSelectedVisibility(): Boolean {
        val record = ComplianceServiceProvider.getService().getAgreementRecord("video_visibility_select")
        return record != null && 1 == record.status
    }

    @JvmStatic
    fun hasAdsAuthorization(model: VideoPublishEditModel): Boolean {
        // Elvis binds tighter than !=. The check is true when the ads switch is on, or when
        // sparkAdsAuth is non-null and differs from the literal "{}".
        return model.creativeModel.commerceModel.tcmModel.adsAuthorizationSwitch || model.creativeModel.commerceModel.tcmModel.sparkAdsAuth ?: "{}"!="{}"
    }

    @JvmStatic
    fun recordNoticeShown(model: VideoPublishEditModel) {
        // The redesign event fires only when the redesign is enabled and its notice is pending.
        // default_status maps 1 to "Only you" and 2 to "Friend". Any other value falls back to the
        // user's privacy settings.
        if (RedesignJediSelection.isEnabled()) {
            if (RedesignExt.isRedesignNoticePending()) {
                RedesignExt.onNoticeShown()
                val params = ParamBuilder()
                params.putEncoded("enter_from", "halfsheet")
                params.putEncoded(
                    "default_status",
                    when (RedesignExt.defaultVisibility()) {
                        1 -> "Only you"
                        2 -> "Friend"
                        else -> {
                            val userPrivacySetting = ComplianceServiceProvider.getService().getPrivacyUserSettings()
                            if (userPrivacySetting != null && PrivacySettingsExt.isFollowersOnly(userPrivacySetting)) "Follower" else "Everyone"
                        }
                    }
                )
                params.putEncoded("creation_id", model.creationId)
                EventTracker2.trackEvent("show_visibility_notice", params.values)
            }
        }

        // This is re-checked after onNoticeShown. While the redesign notice is still pending, the
        // legacy counter is left untouched.
        if (RedesignJediSelection.isEnabled() && RedesignExt.isRedesignNoticePending()) {
            return
        }

        if (hasSelectedVisibility()) {
            return
        }
        // Increments the same counter that shouldShowNotice reads. A count of 4 still shows the
        // notice, and after this step it becomes 5, which suppresses it.
        if (VisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization(model)) {
            val prefs = RedesignExt.keva
            val key = RedesignExt.noticeShowCountKey
            val value = prefs.getInt(key, 0)
            prefs.storeInt(key, value + 1)
        }
    }

    @JvmStatic
    fun shouldShowNotice(model: VideoPublishEditModel): Boolean {
        if (RedesignJediSelection.isEnabled() && RedesignExt.isRedesignNoticePending()) {
            return true
        }
        // Returns true here, although recordNoticeShown does not count displays in this case.
        if (hasSelectedVisibility()) {
            return true
        }
        if (VisibilityNoticeSetting.isEnabled() && !hasAdsAuthorization(model)) {
            // The notice is shown at most five times
            val count = RedesignExt.keva.getInt(RedesignExt.noticeShowCountKey, 0)
            return count < 5
        }
        return false
    }
}
