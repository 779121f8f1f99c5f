/*
 * Suspend block that RemoveOffPopupCoroutine runs on the background dispatcher; inside its own
 * trace section it reads remove-off props from the privacy-setting service, returning null when
 * the service is absent or has no props.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps

class RemoveOffPropsFetcher : suspend (Any?) -> RemoveOffProps? {
    override suspend fun invoke(coroutineScope: Any?): RemoveOffProps? {
        TraceLogger.beginSection("PrivacyServiceImpl@87d1.showRemoveOffPopup${'$'}1${'$'}props${'$'}1")
        val props = with(
            pluggableSpi(IPrivacySettingAPIService::class.java) as IPrivacySettingAPIService?
        ) {
            this?.getRemoveOffProps()
        }
        TraceLogger.endSection("PrivacyServiceImpl@87d1.showRemoveOffPopup${'$'}1${'$'}props${'$'}1")
        return props
    }
}
