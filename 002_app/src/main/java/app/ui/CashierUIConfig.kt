/*
 * Display switches for cashier screens; the no-argument constructor turns brand icons and express
 * mode on and leaves the font unset.
 */
package app.ui

data class CashierUIConfig(
    val showLegacyCcdcBrandIcons: Boolean,
    val paymentMethodDisplayNameTuxFont: Int?,
    val enableRecListExpressMode: Boolean
) {
    constructor() : this(
        showLegacyCcdcBrandIcons = true,
        paymentMethodDisplayNameTuxFont = null,
        enableRecListExpressMode = true,
    )
}
