/*
 * Shows a location services disclosure row that is visible only while the compliance location
 * setting is on. Its status text is built by LocationServicesManager, and a click opens location
 * services instead of following the spec's schema.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager

class LocationServicesItem(val itemContext: PublishItemContext, config: LocationServicesConfig)
    : DisclosureSettingItem(DisclosureSpecs.create(config.key) { it.compliancePrivacySettingsItems.locationServicesStatus }, itemContext), LocationToggleable {

    override fun isVisible(visible: Boolean): Boolean {
        return ComplianceSettings.service.isLocationSettingEnabled() && visible
    }

    // Overrides the parent's default of true.
    override fun isEnabledByDefault(): Boolean = false

    override fun getStatusText(context: Context, statusText: CharSequence): CharSequence =
            LocationServicesManager.buildStatusText(context, itemContext.lifecycleOwner, context.getString(2131840355), context.getString(2131846119), LocationServicesManager.statusTextStyle)

    override fun onItemClick(position: Int, item: View) {
        LocationServicesManager.openLocationServices(itemContext.context, itemContext.lifecycleOwner)
    }
}
