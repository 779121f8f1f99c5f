package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct
import kotlin.jvm.internal.AFwS187S0000000_21_I1

object TextExtraNormalizer {
    fun normalizeTextExtras(text: String?, extras: List<TextExtraStruct>?): StringWithExtras {
        val source = text ?: ""
        if (!MentionTextFormatter.containsMention(source)) {
            return StringWithExtras(source, extras)
        }

        val useEmojiSpan = ExperimentFlags30.isEmojiSpanEnabled()
        val result = if (useEmojiSpan) {
            MentionTextFormatter.formatWithEmojiRegex(
                source,
                AFwS187S0000000_21_I1.`get$arr$`(475),
            )
        } else {
            MentionTextFormatter.formatPlain(source)
        }

        val adjustedExtras = ArrayList<TextExtraStruct>()
        extras?.forEach { extra ->
            val copy = extra.clone()
            copy.start = result.mapIndex(extra.start)
            copy.end = result.mapIndex(extra.end)
            adjustedExtras.add(copy)
        }
        if (useEmojiSpan) {
            result.emojiSpans.forEach { span ->
                adjustedExtras.add(
                    TextExtraStruct().apply {
                        type = 10
                        start = span.start
                        end = span.end
                        emojiId = span.emojiId
                    },
                )
            }
        }
        val resultExtras = if (adjustedExtras.isNotEmpty()) adjustedExtras else extras
        return StringWithExtras(result.text.toString(), resultExtras)
    }
}
