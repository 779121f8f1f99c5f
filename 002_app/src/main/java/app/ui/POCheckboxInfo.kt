/*
 * Holds a checkbox's default state and its checked and unchecked payment options.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption

data class POCheckboxInfo(
    val defaultSelected: Boolean? = false,
    val selectedPO: PaymentOption? = null,
    val unSelectedPO: PaymentOption? = null
)
