package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object CameraPermissionUtils {

    private val modeLazy = LazyValues.create(AFwS134S0000000_14_I1.`get$arr$`(663))

    val isPermissionEnabled: Boolean
        get() = getPermissionMode() != 0 && !AbsApplication.getServiceProvider().accountService.isLogin

    fun shouldRequestCameraPermission(): Boolean {
        return getPermissionMode() == 5 && !AbsApplication.getServiceProvider().accountService.isLogin
    }

    private fun getPermissionMode(): Int {
        return if(CameraPermissionSwitch.isEnabled) {
            (modeLazy.value as Number).toInt()
        } else {
            SettingsManager.getInstance().getIntValue(31744, 0, "studio_opt_camera_permission", true)
        }
    }
}
