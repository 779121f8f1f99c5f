/*
 * Holds the request and response shapes for a series subscription flow: creating a contract,
 * changing its plan, polling an order, reactivating and cancelling. Each property is paired with a
 * snake_case key through _02u2, and every property is nullable or defaulted, so each class can be
 * built with no arguments. Requests reuse shared pieces (TradeProductInfo, MpIapInfo,
 * TradeETInfo), and the create, change-plan and reactivate responses each return the same trio of
 * TradeContractInfo, TradeOrderInfo and MpIapResult. The outer class has no members, and the
 * nested classes are not inner, so they are reached as SeriesSubscriptionModels.Name without an
 * instance.
 */
package com.ss.android.ugc.aweme.series.vip.model

import X._02u2

/**
 * 系列订阅 API 数据模型
 */
class SeriesSubscriptionModels {

    // ─── 1. 创建合约 ───

    data class CreateContractRequest(
        @_02u2("product_info")
        val productInfo: TradeProductInfo? = null,
        @_02u2("iap_info")
        val iapInfo: MpIapInfo? = null,
        @_02u2("et_info")
        val etInfo: TradeETInfo? = null,
        @_02u2("biz_line")
        val bizLine: TradeBizLine? = null,
        @_02u2("market_info")
        val marketInfo: MarketInfo? = null,
        @_02u2("device_time_zone")
        val deviceTimeZone: String? = null
    )

    /**
     * A response built without arguments has statusCode 0 and every payload null, so code that
     * checks only statusCode should still null-check contractInfo, order and iapResult before
     * using them.
     */
    data class CreateContractResponse(
        @_02u2("status_code")
        val statusCode: Int = 0,
        @_02u2("status_msg")
        val statusMsg: String? = null,
        @_02u2("contract_info")
        val contractInfo: TradeContractInfo? = null,
        @_02u2("order")
        val order: TradeOrderInfo? = null,
        @_02u2("iap_result")
        val iapResult: MpIapResult? = null
    )

    // ─── 1.1 更换订阅套餐 ───
    
    data class ChangePlanRequest(
        @_02u2("product_info")
        val productInfo: TradeProductInfo? = null,
        @_02u2("iap_info")
        val iapInfo: MpIapInfo? = null,
        @_02u2("et_info")
        val etInfo: TradeETInfo? = null,
        @_02u2("biz_line")
        val bizLine: TradeBizLine? = null,
        @_02u2("contract_id")
        val contractId: String? = null
    )

    /**
     * Same fields and keys as CreateContractResponse but a distinct type, so changing one does not
     * change the other, and shared handling must read each type separately or map between them.
     */
    data class ChangePlanResponse(
        @_02u2("status_code")
        val statusCode: Int = 0,
        @_02u2("status_msg")
        val statusMsg: String? = null,
        @_02u2("contract_info")
        val contractInfo: TradeContractInfo? = null,
        @_02u2("order")
        val order: TradeOrderInfo? = null,
        @_02u2("iap_result")
        val iapResult: MpIapResult? = null
    )

    // ─── 2. 订单状态查询 ───

    data class OrderStatusResponse(
        @_02u2("status_code")
        val statusCode: Int = 0,
        @_02u2("status_msg")
        val statusMsg: String? = null,
        @_02u2("order")
        val order: OrderStatus? = null,
        @_02u2("contract")
        val contract: TradeContractInfo? = null
    )

    /**
     * Carries the same two values as TradeOrderInfo but in the opposite declaration order, so
     * destructuring binds orderId first here and status first there.
     */
    data class OrderStatus(
        @_02u2("status")
        val status: ShopOrderStatus? = null,
        @_02u2("order_id")
        val orderId: String? = null
    )

    // ─── 3. 激活取消合约 ───
    
    data class ReactivateContractRequest(
        @_02u2("contract_id")
        val contractId: String? = null,
        @_02u2("iap_info")
        val iapInfo: MpIapInfo? = null,
        @_02u2("et_info")
        val etInfo: TradeETInfo? = null
    )

    /**
     * Same shape as CreateContractResponse; each of the three payloads is nullable on its own, so
     * callers handle each one being absent independently.
     */
    data class ReactivateContractResponse(
        @_02u2("status_code")
        val statusCode: Int = 0,
        @_02u2("status_msg")
        val statusMsg: String? = null,
        @_02u2("contract_info")
        val contractInfo: TradeContractInfo? = null,
        @_02u2("order")
        val order: TradeOrderInfo? = null,
        @_02u2("iap_result")
        val iapResult: MpIapResult? = null
    )

    // ─── 4. 取消合约 ───
    
    data class CancelContractRequest(
        @_02u2("contract_id")
        val contractId: String? = null
    )

    /**
     * Unlike the other responses, the payload sits under the "data" key and holds a CancelResult
     * rather than a TradeContractInfo.
     */
    data class CancelContractResponse(
        @_02u2("status_code")
        val statusCode: Int = 0,
        @_02u2("status_msg")
        val statusMsg: String? = null,
        @_02u2("data")
        val data: CancelResult? = null
    )

    /**
     * periodEndTime uses the same key and Long type as TradeContractInfo.periodEndTime, and stays
     * null when not supplied.
     */
    data class CancelResult(
        @_02u2("contract_id")
        val contractId: String? = null,
        @_02u2("period_end_time")
        val periodEndTime: Long? = null
    )

    // ─── 公共数据结构 ───

    data class TradeProductInfo(
        @_02u2("spu_id")
        val spuId: String? = null,
        @_02u2("sku_id")
        val skuId: String? = null
    )

    /**
     * All three values are plain strings; nothing here parses riskInfo or clientParam, so their
     * format is fixed wherever they are built.
     */
    data class MpIapInfo(
        @_02u2("app_store_region")
        val appStoreRegion: String? = null,
        @_02u2("risk_info")
        val riskInfo: String? = null,
        @_02u2("client_param")
        val clientParam: String? = null
    )

    data class TradeETInfo(
        @_02u2("enter_source")
        val enterSource: String? = null,
        @_02u2("enter_method")
        val enterMethod: String? = null,
        @_02u2("extra")
        val extra: String? = null
    )

    /**
     * Only CreateContractRequest carries this; the change-plan and reactivate requests have no
     * market info field.
     */
    data class MarketInfo(
        @_02u2("voncher_id")
        val voucherId: String? = null
    )

    /**
     * status shares the ShopOrderStatus type with OrderStatus.status, so statuses from order
     * polling and from the create, change-plan or reactivate responses can be compared directly.
     */
    data class TradeOrderInfo(
        @_02u2("order_id")
        val orderId: String? = null,
        @_02u2("status")
        val status: ShopOrderStatus? = null
    )

    /**
     * The three strings are independent and nullable; nothing here ensures that exactly one is
     * set, so a consumer checks each.
     */
    data class MpIapResult(
        @_02u2("in_app_request")
        val inAppRequest: String? = null,
        @_02u2("redirect_url")
        val redirectUrl: String? = null,
        @_02u2("web_payload")
        val webPayload: String? = null
    )

    /**
     * spuId and skuId are Long here but String in TradeProductInfo, so copying ids from a contract
     * into a new product request needs a conversion. currentPeriod and totalPeriod are Int, while
     * the period and deduct times and amount are Long.
     */
    data class TradeContractInfo(
        @_02u2("contract_id")
        val contractId: String? = null,
        @_02u2("target_type")
        val targetType: SubTargetType? = null,
        @_02u2("target_id")
        val targetId: String? = null,
        @_02u2("spu_id")
        val spuId: Long? = null,
        @_02u2("sku_id")
        val skuId: Long? = null,
        @_02u2("billing_mode")
        val billingMode: SubBillingMode? = null,
        @_02u2("period_type")
        val periodType: SubPeriodType? = null,
        @_02u2("amount")
        val amount: Long? = null,
        @_02u2("currency")
        val currency: String? = null,
        @_02u2("current_period")
        val currentPeriod: Int? = null,
        @_02u2("total_period")
        val totalPeriod: Int? = null,
        @_02u2("period_start_time")
        val periodStartTime: Long? = null,
        @_02u2("period_end_time")
        val periodEndTime: Long? = null,
        @_02u2("next_deduct_time")
        val nextDeductTime: Long? = null,
        @_02u2("status")
        val status: ContractOrderStatus? = null
    )
}
