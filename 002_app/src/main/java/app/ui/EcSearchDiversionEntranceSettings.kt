package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchDiversionEntranceConfigModel
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EcSearchDiversionEntranceSettings {
    val defaultSetting = EcSearchDiversionEntranceConfigModel()
    val setting: LazyValue<EcSearchDiversionEntranceConfigModel> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(489))

    val config: EcSearchDiversionEntranceConfigModel get() = setting.value
    val enableAllFlag: Boolean = config.enableAll == 1
    val enableFlag: Boolean = config.enable == 1
    val enterFromFilter: List<String> = config.enterFromFilter
    val refactorFromFeed: Boolean = config.refactorFromFeed == 1
    val refactorFromFeedEnterFromFilter: List<String> = config.refactorFromFeedEnterFromFilter
    val refactorSearchSchema: String = config.refactorSearchSchema
}
