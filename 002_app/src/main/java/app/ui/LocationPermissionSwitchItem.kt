/*
 * Drives a location-permission switch from a location service obtained through pluggableSpi,
 * showing service-supplied status and detail text in place of the spec's text.
 * refreshLocationStatus copies the service's state into three fields. It then either posts a new
 * selected value to the view model or, when only the text or enabled state changed, rebuilds
 * through refresh. Clicks are forwarded to the service and followed by a fresh status read.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

/**
 * 定位开关状态的 [SwitchSpec] 实现。
 *
 * @see SwitchSpecs
 */
class LocationPermissionSwitchItem(
    val host2: PublishItemContext,
    config: ItemPosition2) : SwitchSettingItem2(SwitchSpecs.create(config.key) {
    it.compliancePrivacySettingsItems.locationPermissionSwitchStatus
}, host2) {
    var statusText: CharSequence? = null
    var detailText: CharSequence? = null
    var enabledState = false

    // Ignores the spec's enabled flag and returns the value stored by the last
    // refreshLocationStatus call.
    override fun transformEnabled(enabled: Boolean): Boolean {
        return enabledState
    }

    // In the parent this slot carries the spec's subtitle; here it is replaced by detailText, or
    // by an empty string before the first refresh.
    override fun transformTitle(context: Context, title: CharSequence): CharSequence {
        return detailText ?: ""
    }

    override fun transformSummary(context: Context, title: CharSequence): CharSequence {
        return statusText ?: title
    }

    override fun isVisible(visibility: Boolean): Boolean {
        if (ComplianceSettings.service.isLocationSettingEnabled() && !LocationPolicy.isRestricted() && LocationServicesManager.isLocationServiceAvailable(host2.context)) {
            return true
        }
        return false
    }

    override fun onRefresh() {
        if (isVisible(true)) this.refreshLocationStatus()
    }

    fun refreshLocationStatus() {
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.refreshPermissionState(host2.context)
        // If the service is missing, the previous status text is kept, while the detail text and
        // enabled state fall back to empty and false.
        val statusText = pluggableSpi(ILocationBaseServiceForMT::class.java)?.getPermissionStatusText(host2.context) ?: this.statusText
        val detailText = pluggableSpi(ILocationBaseServiceForMT::class.java)?.getPermissionDetailText(host2.context) ?: ""
        val enabledState = pluggableSpi(ILocationBaseServiceForMT::class.java)?.isPermissionSwitchOn(host2.context) ?: false
        // 1 means permission is granted and 2 means it is not, matching getSelectedValue's default
        // of 2.
        val newValue = if (pluggableSpi(ILocationBaseServiceForMT::class.java)?.hasLocationPermission(host2.context) == true) 1 else 2

        var dataSetChanged = false
        if (this.statusText != statusText) {
            this.statusText = statusText
            dataSetChanged = true
        }
        if (this.enabledState != enabledState) {
            this.enabledState = enabledState
            dataSetChanged = true
        }
        if (this.detailText != detailText) {
            this.detailText = detailText
            dataSetChanged = true
        }

        // Posting a changed value fires the featureEnabledCache observer, which refreshes anyway.
        // For that reason refresh is called directly only when the value is unchanged but the
        // displayed data differs.
        if (newValue != getSelectedValue()) viewModel.featureEnabledCache.postValue(newValue) else if (dataSetChanged) refresh()
    }

    override fun handleClick(position: Int, item: View): Boolean {
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.onPermissionSwitchClick(item)
        refreshLocationStatus()
        return true
    }
}
