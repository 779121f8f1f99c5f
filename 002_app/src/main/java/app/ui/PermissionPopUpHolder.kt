package app.ui

import com.bytedance.helios.apimonitor.permission.PermissionPopUpConfig
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object PermissionPopUpHolder {
    @JvmField
    val permissionPopUpConfig =
        PermissionPopUpConfig(true)
            .also {
                SettingsLookup.registerDefault(it, "pns_permission_pop_up_service_settings")
            }

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(229))
}
