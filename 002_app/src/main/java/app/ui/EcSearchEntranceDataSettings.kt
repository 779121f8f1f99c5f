package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchEntranceDataConfigModel
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EcSearchEntranceDataSettings {
    val defaultSetting = EcSearchEntranceDataConfigModel()
    val setting: LazyValue<EcSearchEntranceDataConfigModel> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(460))
    val excludedTypes: LazyValue<Set<Int>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(458))
    val secondaryExcludedTypes: LazyValue<Set<Int>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(459))

    fun isNewPriorityRuleEnabled(type: Int): Boolean =
        setting.value.enableNewPriorityRule == 1 && !excludedTypes.value.contains(type)

    fun isSecondaryNewPriorityRuleEnabled(type: Int): Boolean =
        setting.value.enableNewPriorityRule == 1 && !secondaryExcludedTypes.value.contains(type)
}
