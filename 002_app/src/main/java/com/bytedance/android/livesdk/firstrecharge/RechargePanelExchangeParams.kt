/*
 * Holds the balance, currency, precision, price and coin-limit values for a recharge panel
 * exchange. @Parcelize makes the class Parcelable so it can travel in Android Bundles. Every field
 * is nullable and defaults to null, so callers set only what they know.
 */
package com.bytedance.android.livesdk.firstrecharge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargePanelExchangeParams(
    val balance: String? = null,
    val currencyCode: String? = null,
    val symbol: String? = null,
    val keepDot: Int? = null,
    val maxCoins: Long? = null,
    val basePackageId: Long? = null,
    val basePackagePrice: Long? = null,
    val realDot: Long? = null,
    val way: Int? = null,

    /**
     * 本地币价格
     */
    val localPriceRealDot: Long? = null,
    /**
     * 本地币精度
     */
    val localKeepDot: Int? = null,

    val localPrice: Long? = null,

    /**
     * 兑换首冲引导方式
     */
    val exchangeTypeForFirst: Int? = null,

    val isPeriodicPayout: Int? = null,
) : Parcelable
