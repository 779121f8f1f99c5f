/*
 * Tracks which order-submit SKUs the buyer has chosen a refundable sample for. bindBillInfo
 * rebuilds the SKU list and the status map from each new bill, and the subscribed listener applies
 * later selection changes. attach refreshes prices and then hands the list and statuses to a
 * SpecialJob. The version, enabled flag, extras and feature lookups all read the status map, so
 * they reflect the latest bind plus any events received since. An empty list is pushed if attach
 * runs before any bind.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class RefundableSampleCollector(val model: OrderSubmitAssemViewModel) :
    BaseOspDelegate<RefundableSampleState>(), OrderSubmitPlugin {

    /**
     * Always replaced as a whole, never changed in place; bindBillInfo, attach and the listener
     * each assign a new list.
     */
    @Volatile
    var refundableSkus: List<RefundableSampleSkuInfo> = emptyList()
    /**
     * Kept so that unregistering removes the same instance that was subscribed.
     */
    private var selectListener: BonusCellContract? = null

    override fun registerEventListener() {
        val listener = RefundableSampleSelectListener(this)
        selectListener = listener
        pluggableSpi(IEventCenter::class.java)?.subscribe(EVENT_NAME, listener)
    }

    override fun unregisterEventListener() {
        selectListener?.let { pluggableSpi(IEventCenter::class.java)?.unsubscribe(EVENT_NAME, it) }
        selectListener = null
    }

    override fun createState() = RefundableSampleState()

    /**
     * Counts the selected SKUs, so the version changes as the number of selections changes; for
     * example, two selected SKUs give 2.
     */
    override fun getVersion() =
        getState().selectStatuses.count { it.value == RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED }

    override fun isEnabled() =
        getState().selectStatuses.any { it.value == RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_SELECTED }

    /**
     * Builds one "productId,statusValue" pair per SKU, joined by ";", with status NONE when the
     * map has no entry. For example, SKUs from products A and B give "A,x;B,y". The number is the
     * list size, not the selected count.
     */
    override fun getExtras(): Map<String, Any?> {
        val selectStatuses = getState().selectStatuses
        val products = refundableSkus.joinToString(";") {
            "${it.productId},${(selectStatuses[it.uniqueKey]
                ?: RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE).value}"
        }

        return mapOf(
            "affiliate_product" to products,
            "affiliate_product_number" to refundableSkus.size
        )
    }

    /**
     * The feature string is used as a unique key; an unknown key gives null.
     */
    override fun getFeature(feature: String) = getState().selectStatuses[feature]

    override fun bindBillInfo(data: BillInfoData) {
        // Cleared first so selections from an earlier bill never survive, even when the module is
        // switched off below.
        updateState { selectStatuses.clear() }

        val sampleModule = data.refundableSampleModule
        // Returns early without resetting refundableSkus when the module is missing or multi-SKU
        // samples are off.
        if (sampleModule?.refundSampleMultiSku != true) return

        // Flattens shops into main orders and then into packed SKUs, treating null lists as empty.
        val skuList = data.newShopOrders?.flatMap {
            it.mainOrderInfos.orEmpty()
        }?.flatMap {
            it.packedSkus.orEmpty()
        }.orEmpty()

        // A SKU is kept only if it supports a refundable sample and has a non-empty skuId and
        // unique key. A status value from the server that matches no entry falls back to NONE.
        refundableSkus = skuList.mapNotNull {
            val info = it.refundableSampleInfo ?: return@mapNotNull null
            if (info.isSupportRefundableSample != true) return@mapNotNull null
            val skuId = it.skuId ?: return@mapNotNull null
            if (skuId.isEmpty()) return@mapNotNull null
            val uniqueKey = it.uniqueKey?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

            val status =
                RefundableSampleStatus.entries.find {
                    it.value == info.refundableSampleSelectStatus
                } ?: RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE

            // The price text is matched by unique key from the current summary and is empty if
            // none is found yet; attach refreshes it later.
            RefundableSampleSkuInfo(
                skuId,
                it.productId.orEmpty(),
                uniqueKey,
                model.getState_2().summaryInfo?.summary?.refundableSampleSkuPriceInfoList
                    ?.find {
                        it.uniqueKey == uniqueKey
                    }?.payment?.priceStr.orEmpty(), status
            )
        }

        // Every packed SKU gets a status, and those dropped from the list get NONE. SKUs with no
        // unique key all share the key "", so the last one wins.
        updateState {
            skuList.forEach {
                selectStatuses.put(it.uniqueKey ?: "", refundableSkus.find { sku ->
                    sku.uniqueKey == it.uniqueKey
                }?.selectStatus
                    ?: RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE)
            }
        }
    }

    override fun attach(context: Context) {
        val job = SpecialJob.Factory.from(context)

        // Prices are looked up again because the summary may have changed since bind. A SKU keeps
        // its old amount when no price entry matches.
        model.getState_2()
            .summaryInfo?.summary?.refundableSampleSkuPriceInfoList?.let { priceList ->
                refundableSkus = refundableSkus.map {
                    if (it.uniqueKey.isEmpty()) return@map it
                    val amount = priceList.find { sku -> sku.uniqueKey == it.uniqueKey }
                        ?.payment?.priceStr
                        ?: it.amount
                    it.copy(amount = amount)
                }
            }

        // select_status comes from the state map rather than from each SKU's own selectStatus, so
        // selections made through events are included.
        job.putData(
            mapOf(
                "refundable_sku" to refundableSkus.map {
                    mapOf(
                        "sku_id" to it.skuId,
                        "unique_key" to it.uniqueKey,
                        "product_id" to it.productId,
                        "select_status" to (getState().selectStatuses[it.uniqueKey]
                            ?: RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE).value,
                        "amount" to it.amount
                    )
                },
                "track_params" to mapOf(
                    "page_name" to "order_submit",
                    "previous_page" to "order_submit"
                )
            ), SPECIAL_DATA_KEY
        )
    }

    companion object {
        /**
         * The listener subscribes and unsubscribes under this same name.
         */
        private const val EVENT_NAME = "ec_refundable_sample_select_changed"
        private val SPECIAL_DATA_KEY = "refundable_secondary_data"
    }
}
