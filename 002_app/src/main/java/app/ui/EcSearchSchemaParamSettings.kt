package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchSchemaParamDefaultValue
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EcSearchSchemaParamSettings {
    val defaultSetting = EcSearchSchemaParamDefaultValue(null, null)
    val setting: LazyValue<EcSearchSchemaParamDefaultValue> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(463))
}
