package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.plugin.IPluginService

object OldUserCondition : BooleanSetting2() {
    override fun getName() = "old_user"

    override fun check(): Boolean {
        val userType: UserType = LoginStateTracker.userType
        val iPluginService = pluggableSpi(IPluginService::class.java)
        // Without the plugin service, or without a device check result of 1, only the tracked
        // login state decides.
        if (iPluginService == null) {
            return userType == UserType.OLD_USER
        }
        // A device check result of 1 counts as an old user regardless of the login state.
        val deviceCheckResult = iPluginService.deviceCheckResult
        if (deviceCheckResult == null || deviceCheckResult.value != 1) {
            return userType == UserType.OLD_USER
        }
        return true
    }
}
