/*
 * Filters an extra that TextExtraUtils excludes or, only when checkPosition is true, whose start
 * or end exceeds effectiveTextLength.
 */
package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct

class TextExtraBoundsFilter(val checkPosition: Boolean?, val effectiveTextLength: Int) : TextExtraFilter {
    override fun shouldFilter(extra: TextExtraStruct): Boolean {
        return TextExtraUtils.isExcluded(extra) || (checkPosition == true && (extra.start > effectiveTextLength || extra.end > effectiveTextLength))
    }
}
