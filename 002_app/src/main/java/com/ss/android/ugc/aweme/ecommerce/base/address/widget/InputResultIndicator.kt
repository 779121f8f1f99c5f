/*
 * A horizontal result row that inflates its layout into itself, colours and sizes a thin divider
 * from theme attributes, and starts with the icon hidden. The style that decides the icon spacing
 * comes from getDynamicStyle, which either defers to lazyStyle or caches a lookup in cachedStyle,
 * depending on the sign of flagValue. The init block already calls getDynamicStyle, so those
 * fields must be declared and initialized above init.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.DarkModeChecker
import app.ui.DensityUtils2
import app.ui.DensityUtils5
import app.ui.FeatureFlags52
import app.ui.KeyboardUtils2
import app.ui.PaymentArgsReader
import app.ui.ViewHider
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import naming.NamedView
import online.lihon.tiktok.R
import style.AppContextHolder6
import style.DynamicStyle

//结果条
class InputResultIndicator(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0), NamedView {

    /**
     * Filled on the first getDynamicStyle call when flagValue is zero or positive. Its null
     * initializer runs before init because it is declared above it.
     */
    var cachedStyle: DynamicStyle? = null

    val flagValue: Int = FeatureFlags52.dynamicStyleMode

    /**
     * Read only in init, where it still holds true, so the divider starts visible. Assigning it
     * afterwards does not change the divider.
     */
    var dividerVisible: Boolean = true

    // A negative style mode resolves the style lazily; otherwise it is cached on first access
    val lazyStyle: Lazy<DynamicStyle>? = if (flagValue < 0) lazy {
        PaymentArgsReader.findStyle(this, "shipping_address") as DynamicStyle? ?: AppContextHolder6()
    } else null

    override fun getViewName(): String {
        return "InputResultIndicator"
    }

    val dividerColor: Int

    val resultTextColor: Int

    val dividerView: View
    val iconView: View
    val resultTextView: TuxTextView

    init {
        // Half a dp in pixels, used below as the divider height.
        val _padding0 = DensityUtils5.dpToPx(0.5)

        dividerColor = DarkModeChecker.resolveColor(
            R.attr.no,
            context
        )

        resultTextColor = DarkModeChecker.resolveColor(
            R.attr.a0f,
            context
        )

        ViewUtils.inflateInto(context, R.layout.ao3, this)

        dividerView = findViewById(R.id.ug9)
        iconView = findViewById(R.id.ug7)
        resultTextView = findViewById(R.id.ug_)

        // This is the first call to getDynamicStyle, so the style lookup happens during
        // construction. The icon gets an 8dp margin when the style asks for icon spacing and 0dp
        // otherwise.
        ViewHider.setMargin(
            when {
                getDynamicStyle().useIconSpacing() -> DensityUtils2.dpToPx(8)
                else -> DensityUtils2.dpToPx(0)
            },
            iconView
        )

        KeyboardUtils2.setHeight(_padding0, dividerView)

        ViewUtils.setVisibility(if (dividerVisible) View.VISIBLE else View.GONE, dividerView)

        dividerView.setBackgroundColor(dividerColor)

        // The icon always starts hidden, even though its margin was set above.
        ViewUtils.setVisibility(View.GONE, iconView)
    }

    /**
     * A null font leaves the current text font unchanged.
     */
    fun setResultTextTuxFont(tuxFont: Int?) {
        tuxFont?.let {
            resultTextView.setTuxFont(it)
        }
    }

    /**
     * With a negative flagValue every call returns the same lazily resolved style. Otherwise the
     * first call looks up the style, falls back to AppContextHolder6 when the lookup gives null,
     * and stores the result in cachedStyle for later calls.
     */
    private fun getDynamicStyle(): DynamicStyle {
        if (flagValue < 0) {
            return lazyStyle!!.value
        }
        cachedStyle?.let {
            return it
        }
        val newVal = PaymentArgsReader.findStyle(this, "shipping_address") as DynamicStyle? ?: AppContextHolder6()
        cachedStyle = newVal
        return newVal
    }
}
