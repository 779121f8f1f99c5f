/*
 * An immutable value holding the aggregation flag, the selected group and selection, the
 * amount-exception flag and the group data.
 */
package app.ui

data class UsCombinedSkuParams(
    val aggregationOrderType: Boolean,
    val shopPair: Pair<BillGroup, LogisticSelection>?,
    val shopAmountException: Boolean?,
    val shopInfoList: List<BillGroup>,
    val aggregationOrderVO: AggregationOrderInfo?,
    val shopInfoVO: BillGroup?,
)
