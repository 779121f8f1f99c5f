/*
 * Text mask whose rich content string is parsed on first use and kept inside the instance.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent

data class TextMask(
    override val baseData: MaskBaseData,
    val richContent: String,
    val scale: Float,
    private var cachedRichContent: NLETextRichContent? = null,
    private var cachedId: String? = null
) : MaskData() {
    // 文字列が変わっていなければキャッシュ済みの内容を返す
    fun resolveRichContent(): NLETextRichContent {
        val cached = cachedRichContent
        // A data-class copy with new text carries the old cache along, but the id check sees the
        // mismatch and forces a fresh parse.
        if (cached != null && cachedId == richContent) {
            return cached
        }
        val parsed = NLETextRichContent.parse(richContent)
        cachedRichContent = parsed
        cachedId = richContent
        return parsed
    }
}
