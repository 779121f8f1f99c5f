/*
 * Immutable recharge-list row for a KYC voucher, reporting fixed item type 3, style 4 and its
 * class name through RechargeItem.
 */
package app.ui

data class KycVoucherItemData(
    val voucherTemplateId: String,
    val title: String,
    val subTitle: String,
    val frozen: Boolean,
    val selected: Boolean,
    val showInfo: Boolean,
) : RechargeItem {
    override fun getItemType(): Int = 3

    override fun getName(): String {
        return "KycVoucherItemData"
    }

    override fun getStyle(): Int = 4
}
