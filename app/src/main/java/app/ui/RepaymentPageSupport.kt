package app.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.CurrencyFormat
import online.lihon.tiktok.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** A function of six arguments. */
interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out R> : (P1, P2, P3, P4, P5, P6) -> R

/** The activity that a page's action runs in. */
class ActivityHost(@JvmField val activity: Activity)

object ViewGoneHelper2 {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}

object DensityUtils {
    /** [dp] in pixels of this screen, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = DimensionUtils.toPx(dp)
}

object AmountFormatter {
    /** A whole amount with its thousands grouped, e.g. 12,500. */
    @JvmStatic
    fun format(value: Long?): String = String.format("%,d", value)
}

object CurrencyUtils {
    /** The currencies' decimal places by code, as they are looked up. */
    @JvmField
    val currencyMap: MutableMap<String, Int> = ConcurrentHashMap()

    /**
     * [value] written for [locale] in [format]: its symbol (grapheme), separators and decimal
     * places, the currency's own places where the format gives none; a value that is no number
     * stays as it is.
     */
    @JvmStatic
    fun formatCurrency(value: String, locale: Locale, format: CurrencyFormat?): String {
        val number = value.toBigDecimalOrNull() ?: return value
        val symbols = DecimalFormatSymbols.getInstance(locale)
        format?.decimalSeparator?.firstOrNull()?.let { symbols.decimalSeparator = it }
        format?.groupingSeparator?.firstOrNull()?.let { symbols.groupingSeparator = it }
        val places = format?.precision ?: format?.code?.let { code ->
            currencyMap.getOrPut(code) { runCatching { Currency.getInstance(code).defaultFractionDigits }.getOrDefault(2).coerceAtLeast(0) }
        } ?: 2
        val decimal = DecimalFormat("#,##0", symbols).apply {
            minimumFractionDigits = places
            maximumFractionDigits = places
            roundingMode = RoundingMode.HALF_UP
        }
        return format?.grapheme.orEmpty() + decimal.format(number)
    }
}

/** An amount field: a frame around its edit text (R.id.text_amount). */
class TextInputView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), QuickReplyPresenter {
    @JvmField
    var editText: EditText? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = findViewById(R.id.text_amount)
    }

    companion object {
        @JvmStatic
        fun setText(editText: EditText?, text: String) {
            editText?.setText(text)
        }
    }
}
