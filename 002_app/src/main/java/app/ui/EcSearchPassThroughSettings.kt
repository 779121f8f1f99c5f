package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchPassThroughInterventionModel
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EcSearchPassThroughSettings {
    val defaultSetting = EcSearchPassThroughInterventionModel(
        1,
        ListFactory.listOf(
            arrayOf(
                "intervention_type",
                "task_id_list",
                "active_strategy_id_list",
                "strategy_id_list",
                "resource_id_list",
            )
        )
    )
    val setting: LazyValue<EcSearchPassThroughInterventionModel> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(462))
}
