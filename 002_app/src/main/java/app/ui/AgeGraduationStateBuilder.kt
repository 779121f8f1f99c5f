/*
 * Builds the initial AgeGraduationState once, in the constructor, from the current privacy
 * settings. Read receipts default to on when unknown. Activity status uses the stored value, or
 * else a default derived from the user's region.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature

class AgeGraduationStateBuilder(context: Context) {
	private val featureFlag = FeatureFlags.flag
	private var privacySettings: PrivacySettingsFeature? = null
	val state: AgeGraduationState

	/**
	 * Property initializers and init run in declaration order, so this must stay above init, which
	 * reads it through getPrivacySettings.
	 */
	private val lazyPrivacySettings: LazyValue<PrivacySettingsFeature>? = if (featureFlag < 0) LazyFactory.create { ImServiceLocator.get().imPrivacySettings } else null

	init {
		val readReceiptEnabled = getPrivacySettings().readReceiptEnabled() ?: true
		val activityStatusSetting = getPrivacySettings().activityStatusEnabled()
		val activityStatusEnabled = if (activityStatusSetting != null) {
			activityStatusSetting
		} else {
			// A blank region falls back to a second source; if that is empty too, the length check
			// below yields true.
			var region = CountryCodeProvider.getRegion()
			if (region.isBlank()) {
				region = CountryCodeProvider.getFallbackRegion()
			}
			SettingsManager.LIZLLL()
			// contains searches the raw comma-separated string case-sensitively, so a region found
			// anywhere in it turns activity status off, while any other region turns it on.
			val regionSet = SettingsManager.LJI("activity_status_guide_region_set_string", "AL,AD,AT,BE,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,EE,FO,FI,FR,DE,GI,GR,GG,VA,HU,IS,IE,IM,IT,JE,LV,LI,LT,LU,MT,MC,NL,MK,NO,PL,PT,RO,SM,RS,SK,SI,ES,SJ,SE,CH,GB,AX")
			// Activity status starts off in the listed regions
			if (region.length > 0 && regionSet.contains(region, false)) {
				false
			} else {
				true
			}
		}
		state = AgeGraduationState(readReceiptEnabled, activityStatusEnabled)
	}

	fun getPrivacySettings(): PrivacySettingsFeature {
		if (featureFlag < 0) {
			return lazyPrivacySettings!!.getValue()
		} else {
			return privacySettings ?: ImServiceLocator.get().imPrivacySettings.also { privacySettings = it }
		}
	}
}
