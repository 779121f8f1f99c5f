/*
 * Turns a Text model into a CharSequence by choosing a pattern and building it with
 * PatternFormatter, retrying once with placeholders rewritten and optionally applying a font
 * weight; null or unusable input gives an empty string.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSupportNewPlaceHolderSetting
import com.bytedance.android.livesdk.model.message.common.Text
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.text.Regex

object GiftTextFormatter {
    val PLACEHOLDER_REGEX = Regex("\\{s_([^}]+)\\}")

    fun format(text: Text?): CharSequence {
        if (text == null) return ""
        // The localized string for text.key wins when non-empty; otherwise the default pattern, or
        // an empty string if that is null.
        val pattern =
            if (text.key != null &&
                !TextUtils.isEmpty(StarlingManager.instance.getText(text.key))
            ) {
                StarlingManager.instance.getText(text.key)
            } else {
                text.defaultPattern ?: ""
            }
        var spannable = PatternFormatter.build(pattern, text, null)
        // A first build that returns the EMPTY_SPANNABLE instance, with the setting on and a
        // non-empty pattern, triggers a rewrite of {s_name} placeholders; the rebuild happens only
        // if that filled the map.
        if (spannable === PatternFormatter.EMPTY_SPANNABLE &&
            LiveGiftSupportNewPlaceHolderSetting.isEnabled() && pattern.isNotEmpty()
        ) {
            val placeholders = LinkedHashMap<String, String>()
            val resolved = PLACEHOLDER_REGEX.replace(pattern, AwS546S0100000_12_I1(placeholders, 257))
            if (placeholders.isNotEmpty() && resolved != null) {
                spannable = PatternFormatter.build(resolved, text, null)
            }
        }
        // Identity checks against EMPTY_SPANNABLE: an empty pattern or a build that still returned
        // it yields an empty string.
        if (!TextUtils.isEmpty(pattern) && spannable !== PatternFormatter.EMPTY_SPANNABLE) {
            if (FeatureFlags48.isEnabled()) {
                val weight = text.defaultFormat?.weight
                if (weight != null && weight > 0) {
                    SpanFontHelper.applyWeight(spannable, 0, spannable.length, 33, weight)
                }
            }
            return spannable
        }
        return ""
    }
}
