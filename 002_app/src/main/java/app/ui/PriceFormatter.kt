/*
 * Turns a SinglePriceItem into price text. Two functions build plain strings for the original and
 * sale prices by placing the number and the currency by symbolPosition. buildPriceSpannable builds
 * the same sale-price order as styled text: each segment goes through appendStyledPart, and
 * appendPriceParts splits the number into integer and decimal parts.
 */
package app.ui

import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem

fun originPriceText(item: SinglePriceItem): String {
    // A null or empty format returns an empty string even when a currency exists.
    if (!StringUtils.isNotEmpty(item.originPriceFormat)) {
        return ""
    }
    val sb = StringBuilder()
    // symbolPosition 0 puts the number first, and any other value puts the currency first. For
    // example, format "9.99", currency "$", position 1 and a true space flag give "$ 9.99".
    sb.append(if (item.symbolPosition == 0) item.originPriceFormat else item.currency())
    if (item.showCurrencySpace == true) {
        sb.append(" ")
    }
    return sb.append(if (item.symbolPosition == 0) item.currency() else item.originPriceFormat).toString()
}

fun salePriceText(item: SinglePriceItem): String {
    if (!StringUtils.isNotEmpty(item.salePriceFormat)) {
        return ""
    }
    val sb = StringBuilder()
    sb.append(if (item.symbolPosition == 0) item.salePriceFormat else item.currency())
    if (item.showCurrencySpace == true) {
        sb.append(" ")
    }
    return sb.append(if (item.symbolPosition == 0) item.currency() else item.salePriceFormat).toString()
}

/** sale price builder (spacing, position, style spans) applied to single price item */
fun buildPriceSpannable(item: SinglePriceItem): CharSequence {
    val builder = SpannableStringBuilder()
    // This follows the same ordering rule as the plain-text functions. The optional space in
    // between uses the integer font.
    when (item.symbolPosition) {
        0 -> appendPriceParts(builder, item.salePriceIntegerPartFormat, item.salePriceDecimalPartFormat, item.decimalPointSymbol, 22, 82, item.salePriceFormat)
        else -> {
            val currency = item.currency()
            if (currency != null) {
                appendStyledPart(builder, currency, 82)
            }
        }
    }
    if (item.showCurrencySpace == true) {
        appendStyledPart(builder, " ", 22)
    }
    when (item.symbolPosition) {
        0 -> {
            val currency = item.currency()
            if (currency != null) {
                appendStyledPart(builder, currency, 82)
            }
        }
        else -> appendPriceParts(builder, item.salePriceIntegerPartFormat, item.salePriceDecimalPartFormat, item.decimalPointSymbol, 22, 82, item.salePriceFormat)
    }
    return builder
}

fun appendStyledPart(builder: SpannableStringBuilder, content: String?, fontId: Int) {
    // The start offset is recorded before appending, so the span covers only the new text. If
    // setSpan throws, that text stays in the builder unstyled.
    val start = builder.length
    builder.append(content)
    val span = TextStyleSpan(fontId, false)
    try {
        builder.setSpan(span, start, builder.length, 17)
    } catch (_: Throwable) {
    }
}

fun appendPriceParts(builder: SpannableStringBuilder, integerPart: String?, decimalPart: String?, decimalSymbol: String?, numberFont: Int, symbolFont: Int, fallback: String?) {
    // With integer "9", decimal "99" and symbol ".", this appends "9", ".", "99", and the last two
    // share symbolFont. With no integer part, the whole fallback is appended in numberFont, or
    // nothing if the fallback is null.
    if (StringUtils.isNotEmpty(integerPart)) {
        appendStyledPart(builder, integerPart, numberFont)
        if (StringUtils.isNotEmpty(decimalPart)) {
            if (decimalSymbol != null) {
                appendStyledPart(builder, decimalSymbol, symbolFont)
            }
            appendStyledPart(builder, decimalPart, symbolFont)
        }
    } else {
        if (fallback == null) return
        appendStyledPart(builder, fallback, numberFont)
    }
}
