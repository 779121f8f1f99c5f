package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout

import app.ui.SerializedName

/**
 * Checkout 折扣聚合配置
 */
data class CheckoutDiscountAggregationConfig(
    @SerializedName("enable")
    val enable: Boolean = true,
    @SerializedName("discount_types")
    val discountTypes: List<String> = listOf("items_discount", "discount")
)
