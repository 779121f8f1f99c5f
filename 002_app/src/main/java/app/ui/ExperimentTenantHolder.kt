package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object ExperimentTenantHolder {
    val countSetting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(975))
    val setting: LazyValue<Int> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(973))
    val tenantFlagSetting: LazyValue<Boolean> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(974))

    val isTenantFlagEnabled: Boolean get() = tenantFlagSetting.value
    val count: Int get() = countSetting.value
}
