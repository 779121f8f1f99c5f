/*
 * Holds the sheet's AgeGraduationState and turns it into settings writes. The popup assigns state
 * and inflates its content into this view. dismiss closes the enclosing sheet, and the sheet's
 * dismiss listener then calls updateSettings. updateSettings sends read receipts through the
 * privacy settings feature and activity status through the active status controller.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature

class AgeGraduationSheetView(context: Context) : LinearLayout(context, null, 0) {
	private val featureFlag = FeatureFlags.flag
	private var privacySettings: PrivacySettingsFeature? = null
	var state: AgeGraduationState? = null

	private val lazyPrivacySettings: LazyValue<PrivacySettingsFeature>? = if (featureFlag < 0) LazyFactory.create { ImServiceLocator.get().imPrivacySettings } else null

	init {
		orientation = LinearLayout.VERTICAL
		gravity = Gravity.CENTER_HORIZONTAL
	}

	/**
	 * With a negative flag the feature comes from the lazy holder; otherwise the first call
	 * fetches it from ImServiceLocator and caches it in privacySettings.
	 */
	private fun getPrivacySettings(): PrivacySettingsFeature {
		if (featureFlag < 0) {
			return lazyPrivacySettings!!.getValue()
		} else {
			return privacySettings ?: ImServiceLocator.get().imPrivacySettings.also { privacySettings = it }
		}
	}

	fun dismiss() {
		val state = state
		StringBuilderUtils.log(StringBuilderUtils.obtain().append("AgeGraduationSheet dismiss, state = ").append(state))
		val pageId = TuxSheet._pnsPageId
		SheetHelper.dismissSheet(this, DismissSource.DEFAULT)
	}

	fun updateSettings() {
		val state = state
		StringBuilderUtils.log(StringBuilderUtils.obtain().append("AgeGraduationSheet updateSettings, state = ").append(state))
		if (state != null) {
			// Read receipts are encoded as 1 when on and 2 when off.
			getPrivacySettings().updatePrivacySetting(
				"message_read_status",
				if (state.readReceiptEnabled) 1 else 2,
				SchedulerProvider.getScheduler(),
				IoScheduler.getInstance(),
				{ },
				{ },
				false
			)
			// If no current status controller exists, the activity status choice is not written
			// anywhere.
			val statusController = ActiveStatusManager.getInstance().currentStatus()
			if (statusController != null) {
				val setting = if (state.activityStatusEnabled) PublicSetting.FRIENDS else PublicSetting.NO_ONE
				statusController.updateSetting(setting) { }
			}
		}
	}
}
