/*
 * Filters excluded extras and, only when excludeOutOfRange is true, offsets past textLength; an
 * end of 10 with a length of 10 is kept.
 */
package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct

class TextExtraRangeFilter(val excludeOutOfRange: Boolean?, val textLength: Int) : TextExtraFilter {
    override fun shouldFilter(textExtra: TextExtraStruct): Boolean {
        return TextExtraUtils.isExcluded(textExtra) || (excludeOutOfRange == true && (textExtra.start > textLength || textExtra.end > textLength))
    }
}
