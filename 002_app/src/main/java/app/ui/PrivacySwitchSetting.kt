/*
 * Specializes the switch section for privacy settings. The row is shown only when allowed and when
 * the dependency service enables it. After a completed request, the change is reported, and for
 * selected value 1 the service is also notified.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

/**
 * 隐私开关：写回成功后上报，开启时再通知依赖服务。
 */
class PrivacySwitchSetting(
    pageCtx: PublishItemContext,
    data: OptionGroup
) : SwitchSettingSection(pageCtx, data) {

    override fun shouldShowTip(allow: Boolean): Boolean {
        val grey =
            if (allow) (pluggableSpi<IPrivacySettingsDepService>()?.isSwitchSettingEnabled() == true) else false
        return grey
    }

    override fun onRequestDone(index: Int, selected: Int, result: BaseResponse) {
        PrivacyReporter.reportSettingChange(index, selected, "privacy_and_safety_settings", false)
        if (selected == 1) {
            pluggableSpi<IPrivacySettingsDepService>()?.onSwitchSettingEnabled()
        }
    }
}
