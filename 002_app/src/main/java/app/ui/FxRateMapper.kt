/*
 * Turns the fx-rate lists from two response types into lookup maps and picks the price record for
 * a diamond. The two toFxRateMap overloads copy the same fields, keyed by uppercased source
 * currency. selectDiamondPrice branches on the platform string.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import java.util.Locale
import kotlin.math.pow
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

/**
 * 汇率映射与价格选择工具（纯工具对象）。
 */
object FxRateMapper {

    /** 将 IAP 列表附带的汇率列表转换为以大写源货币为键的 Map。 */
    @JvmStatic
    fun toFxRateMap(listExtra: IapListResult.ListResultExtra): Map<String, FxConversionRate> {
        // A null list gives an empty map. When a source currency appears twice, associate keeps
        // the last entry, and Locale.ROOT keeps the key casing independent of the device locale.
        val list = listExtra.multiCurrencyDisplayFxRateList ?: return emptyMap()
        return list.associate { rate ->
            rate.fromCurrency.uppercase(Locale.ROOT) to FxConversionRate(
                rate.rateDecimalPosition.toInt(),
                rate.postConversionPrecision,
                rate.toCurrency,
                rate.toCurrencyShowForm,
                rate.rate,
            )
        }
    }

    /** V3 接口版本：将新版汇率列表转换为 Map。 */
    @JvmStatic
    fun toFxRateMap(extra: ListV3Result.Extra): Map<String, FxConversionRate> {
        val list = extra.multiCurrencyDisplayFxRateList ?: return emptyMap()
        return list.associate { rate ->
            rate.fromCurrency.uppercase(Locale.ROOT) to FxConversionRate(
                rate.rateDecimalPosition.toInt(),
                rate.postConversionPrecision,
                rate.toCurrency,
                rate.toCurrencyShowForm,
                rate.rate,
            )
        }
    }

    /** Google Play 直接取钻石自带价格，其他平台取首个货币价格并换算为微单位。 */
    @JvmStatic
    fun selectDiamondPrice(diamond: Diamond, platform: String?): SelectedDiamondPrice? {
        if (platform == "google_play") {
            return SelectedDiamondPrice(
                diamond.priceMicros,
                diamond.price,
                diamond.currency,
            )
        }
        // Returns null when currencyPrice is null or the first-item lookup yields null. On this
        // path the second field comes from getUsdPriceMicros rather than diamond.price.
        return diamond.currencyPrice?.let { ListUtils3.firstItem(it) }?.let { item ->
            val price = item.price
            val dot = item.priceDot
            // The price is divided by 10^dot: a price of 199 with a dot of 2 gives 1.99, stored as
            // about 1,990,000 micros. Float math can lose precision, and toLong truncates.
            val value = price.toFloat() / 10.0f.pow(dot.toInt())
            SelectedDiamondPrice(
                (value * 1e6f).toLong(),
                DiamondPriceFormatter.getUsdPriceMicros(diamond),
                item.currency,
            )
        }
    }
}
