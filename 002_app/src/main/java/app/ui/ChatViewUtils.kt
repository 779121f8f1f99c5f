/*
 * Independent helpers for chat screens. They round the top corners of a parent sheet, build input
 * filters and rounded backgrounds, format a group-chat subtitle with highlighted numbers, resolve
 * a context and send analytics events. The only shared state is noOpFilter. applyCornerRadius does
 * nothing unless BulletinExperiment.enabled yields true.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.exp.GroupChatCreationConfig
import online.lihon.tiktok.R

object ChatViewUtils {
    val noOpFilter = NoOpFilter.instance

    /**
     * Returns early when the flag is off, the radius is null, or the fragment has no parent
     * fragment or the parent has no view. Only the top two corners of the RadiusLayout are
     * rounded.
     */
    fun applyCornerRadius(fragment: Fragment, radiusDp: Float?) {
        if (!BulletinExperiment.enabled.value) return
        if (radiusDp == null) return
        val r = radiusDp
        val parentFragment = fragment.parentFragment ?: return
        val parentView = parentFragment.view ?: return
        val radiusLayout = parentView.findViewById<RadiusLayout>(R.id.tpd)
        radiusLayout?.setRadius(r, r, 0f, 0f)
        // Also update the dialog background corner radii
        val immediateParent = fragment.parentFragment
        // The dialog root is looked up only when the parent fragment is a DialogFragment.
        // Otherwise the background step is skipped.
        val rootView = when (immediateParent) {
            is DialogFragment -> {
                immediateParent.dialog?.findViewById<View>(R.id.g1i)
            }
            else -> null
        }
        val bg = rootView?.background
        if (bg is GradientDrawable) {
            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so this rounds only the top two corners.
            bg.cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
    }

    fun createEditFilters(
        maxLength: Int,
        editText: EditTextView,
        locale: String
    ): Array<InputFilter> {
        // Filters run in array order, so the limit filter sees whatever noOpFilter returns.
        return arrayOf(
            noOpFilter,
            LimitInputFilter(editText, maxLength, InputLimitLambda(editText, locale, 15))
        )
    }

    fun createBackgroundDrawable(context: Context): Drawable? {
        val builder = BackgroundBuilder()
        // Gives a 1dp stroke, converted to pixels.
        builder.strokeWidth = DimenUtils.toPx(DpConverter.dpToPx(1))
        builder.strokeColorAttr = R.attr.a0f
        builder.colorAttr = R.attr.bs
        builder.cornerRadius = DpConverter.dpToPx(8)
        return builder.build(context)
    }

    fun createTintedDrawable(context: Context, colorAttr: Int?): Drawable? {
        val builder = BackgroundBuilder()
        // A null colorAttr falls back to R.attr.a25.
        builder.colorAttr = colorAttr ?: R.attr.a25
        builder.cornerRadius = DpConverter.dpToPx(8)
        return builder.build(context)
    }

    fun buildSubtitle(context: Context, count: Int, total: Int, typeStr: String?): CharSequence {
        val config: GroupChatCreationConfig? = GroupChatConfigHelper.getConfig(typeStr)
        val rawSubtitle = config?.subtitle ?: ""

        fun parseAndFormat(text: String): CharSequence {
            var cleanedText = text
            // The placeholders become positional specifiers: {s_num} takes total and {s_num2}
            // takes count. For example, "{s_num2} of {s_num}" with total 5 and count 2 gives "2 of
            // 5".
            if (cleanedText.contains("{s_num}")) cleanedText = cleanedText.replace("{s_num}", "%1\$s")
            if (cleanedText.contains("{s_num2}")) cleanedText = cleanedText.replace("{s_num2}", "%2\$s")

            // Any failure while formatting yields an empty subtitle instead of throwing.
            val formatted = runCatching {
                StringUtils.format(cleanedText, arrayOf<Any>(total, count))
            }.getOrNull().orEmpty()

            val spannable = SpannableString(formatted)

            // Numbers inside the subtitle are highlighted
            val spans = listOf(total.toString(), count.toString())
            SpanApplier.applySpans(spannable, spans, { StyleSpan(Typeface.BOLD) }, context, null)

            return spannable
        }

        return parseAndFormat(rawSubtitle)
    }

    fun getAppContext(): Context? {
        val current = ActivityProvider2.getCurrent()
        // Falls back to StringResources2.context when there is no current activity provider entry
        // or it gives no context.
        return current?.getContext() ?: StringResources2.context
    }

    fun sendEventWithParams(eventName: String, vararg params: Pair<String, String?>) {
        val analytics = AnalyticsParams.getService()
        val paramsMap = EventParamsMap()

        // Pairs with a null value are dropped, so those keys are absent from the event.
        params.forEach { (key, value) ->
            if (value != null) {
                paramsMap.put(key, value)
            }
        }

        analytics.sendEvent(eventName, paramsMap)
    }
}
