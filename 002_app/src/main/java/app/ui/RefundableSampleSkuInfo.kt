/*
 * Describes one SKU that offers a refundable sample, with its price text and selection state.
 */
package app.ui

internal data class RefundableSampleSkuInfo(
    val skuId: String,
    val productId: String,
    val uniqueKey: String,
    val amount: String,
    val selectStatus: RefundableSampleStatus
) {
    /**
     * Builds a blank entry with empty strings and a NONE status.
     */
    constructor() : this(
        skuId = "",
        productId = "",
        uniqueKey = "",
        amount = "",
        selectStatus = RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE
    )
}
