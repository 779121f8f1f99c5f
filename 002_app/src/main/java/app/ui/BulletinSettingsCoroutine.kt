/*
 * Fetches the settings list for the view model's bulletinId through its lazily obtained operator
 * and applies it with a null first argument, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

class BulletinSettingsCoroutine(
    private val viewModel: BulletinProfileViewModel,
) {
    suspend fun invoke() {
        TraceLogger.begin("BulletinProfileViewModel@3b06.initSettings$1")
        val operator = viewModel.getOperatorLazy()
        // This cast throws if the operator is not a BulletinAccountService.
        val bulletinService = operator.operator as BulletinAccountService
        val settingsList = bulletinService.fetchSettings(viewModel.bulletinId.toString())
        viewModel.applySettingList(null, settingsList)
        TraceLogger.end("BulletinProfileViewModel@3b06.initSettings$1")
    }
}
