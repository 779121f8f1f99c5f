package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

@SettingKey("opt_location_rules_enable_first_sug")
internal object LocationRulesFlag {
    val valueLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(582))

    val isEnabled: Boolean
        get() = (valueLazy.getValue() as Number).toInt() == EXPECTED_VALUE

    @DefaultMarker
    const val EXPECTED_VALUE: Int = 1
}
