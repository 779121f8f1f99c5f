/*
 * Maps a GetRechargeButtonInput to the recharge button's display model on the base class's
 * background dispatcher. map chooses between an empty state and a shown button. buildDisplayTitle
 * then adds an optional price hint, which formatConvertedPrice fills with the selected price
 * converted into another currency. Any unmet condition along this chain falls back to the plain
 * title rather than failing.
 */
package app.ui

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * 充值按钮 Mapper：计算充值按钮的展示模型。
 */
class RechargeButtonMapper : BaseBottomMapper<GetRechargeButtonInput, RechargeButtonData>(), RechargeButtonContract {
    /**
     * runCatching wraps the whole computation, so any exception thrown here or in
     * buildDisplayTitle comes back as a failed Result instead of propagating.
     */
    override suspend fun map(input: GetRechargeButtonInput): Result<ColorState<RechargeButtonData>> {
        return runCatching {
            val inputs = input.inputs
            // productListLoaded must be exactly true, so both null and false give the empty state,
            // and so does an empty recharge list.
            if (inputs.productListLoaded != true || !inputs.rechargeListNonEmpty) {
                ColorStateEmpty
            } else {
                val displayTitle = buildDisplayTitle(
                    baseTitle = input.title,
                    selectedDiamondPrice = inputs.selectedDiamondPrice,
                    needDisplayMultiCurrency = inputs.needDisplayMultiCurrency,
                    fxRatesByFromCurrency = inputs.fxRatesByFromCurrency,
                    enabled = inputs.enabled,
                )
                // The enabled flag passes through unchanged, and buildDisplayTitle also uses it to
                // drop the hint when the button is disabled.
                Show(RechargeButtonData(displayTitle, inputs.enabled))
            }
        }
    }

    companion object {
        // ---------- 多币种展示格式化 ----------
        @JvmStatic
        fun buildDisplayTitle(
            baseTitle: CharSequence,
            selectedDiamondPrice: SelectedDiamondPrice?,
            needDisplayMultiCurrency: Boolean,
            fxRatesByFromCurrency: Map<String, FxConversionRate>,
            enabled: Boolean
        ): CharSequence {
            // A disabled button always shows the bare title and skips all price work.
            if (!enabled) return baseTitle
            var hint = ""
            if (selectedDiamondPrice != null) {
                // Micros are scaled to units by dividing by one million, so 4990000 becomes 4.99;
                // the divisor is a power of ten, so the division always terminates.
                val amount = BigDecimal.valueOf(selectedDiamondPrice.priceAmountMicros)
                    .divide(BigDecimal(1E06F.toString()))
                val converted = formatConvertedPrice(
                    amount = amount.toFloat(),
                    price = selectedDiamondPrice,
                    needDisplayMultiCurrency = needDisplayMultiCurrency,
                    fxRatesByFromCurrency = fxRatesByFromCurrency
                )
                // An empty conversion leaves hint empty, so the title falls back to baseTitle
                // below.
                if (converted.isNotEmpty()) {
                    // With price "$4.99" and converted "€ 4.59", the hint reads "($4.99 ≈ €
                    // 4.59)".
                    hint = StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append('(')
                            .append(selectedDiamondPrice.price)
                            .append(" \u2248 ")
                            .append(converted)
                            .append(')')
                    )
                }
            }
            // Otherwise the title and hint are joined by one space, giving for example "Recharge
            // ($4.99 ≈ € 4.59)".
            if (hint.isEmpty()) return baseTitle
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append(baseTitle).append(' ').append(hint))
        }

        // 按汇率换算成目标币种的金额文本；条件不满足或格式化失败时返回空串
        private fun formatConvertedPrice(
            amount: Float,
            price: SelectedDiamondPrice,
            needDisplayMultiCurrency: Boolean,
            fxRatesByFromCurrency: Map<String, FxConversionRate>
        ): String {
            // Each early return yields the empty string that buildDisplayTitle reads as no hint:
            // the feature is off, the display price is missing, the currency code is missing, or
            // there are no rates.
            if (!needDisplayMultiCurrency) return ""
            if (price.price.isNullOrEmpty()) return ""
            val code = price.priceCurrencyCode
            if (code.isNullOrEmpty()) return ""
            if (fxRatesByFromCurrency.isEmpty()) return ""
            // Rates are looked up by the upper-cased source code, so "usd" finds the "USD" entry;
            // map keys must be upper case to match.
            val rate = fxRatesByFromCurrency[code.uppercase(Locale.ROOT)] ?: return ""
            // rate is a fixed-point integer, so rate 9200 with rateDecimalPosition 4 gives 0.92.
            // The amount enters BigDecimal through Float.toString, so 4.99 times 0.92 is 4.5908.
            val rateDecimal = BigDecimal.valueOf(rate.rate).divide(BigDecimal.TEN.pow(rate.rateDecimalPosition))
            val converted = BigDecimal(amount.toString()).multiply(rateDecimal)
            return try {
                val locale = Locale.getDefault()
                val nf = NumberFormat.getNumberInstance(locale)
                // Setting min and max fraction digits equal gives exactly postConversionPrecision
                // decimals, so 4.5908 at precision 2 formats as 4.59 in an English locale.
                nf.minimumFractionDigits = rate.postConversionPrecision
                nf.maximumFractionDigits = rate.postConversionPrecision
                // The locale's symbol for toCurrency is used when StringChecks accepts it, and
                // toCurrencyShowForm otherwise; an unknown currency code makes
                // Currency.getInstance throw, which lands in the catch.
                val symbol = Currency.getInstance(rate.toCurrency)
                    .getSymbol(locale)
                    .takeIf { StringChecks.isValid(it) } ?: rate.toCurrencyShowForm
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append(symbol)
                        .append(' ')
                        .append(nf.format(converted))
                )
            } catch (e: Exception) {
                // Formatting errors are reported and turned into an empty string, so the button
                // still shows its plain title.
                ErrorLogger.report(e)
                ""
            }
        }
    }
}
