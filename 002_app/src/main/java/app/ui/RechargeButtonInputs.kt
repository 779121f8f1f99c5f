package app.ui

/** 映射逻辑需要的“原材料”。 */
data class RechargeButtonInputs(
    val selectedDiamondPrice: SelectedDiamondPrice? = null,
    val rechargeListNonEmpty: Boolean = true,
    val needDisplayMultiCurrency: Boolean = false,
    val fxRatesByFromCurrency: Map<String, FxConversionRate> = emptyMap(),
    val productListLoaded: Boolean? = null,
    val enabled: Boolean = true,
)
