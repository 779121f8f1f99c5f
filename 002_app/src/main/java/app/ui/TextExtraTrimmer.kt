package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct
import kotlin.jvm.internal.AFwS187S0000000_21_I1

object TextExtraTrimmer {

    fun trimAndMapExtras(
        text: CharSequence,
        extras: List<TextExtraStruct>?,
    ): TextWithExtras {
        if (!EmojiFlagChecker.isEnabled()) {
            return TextWithExtras(text, extras)
        }
        if (!MentionTextFormatter.containsMention(text)) {
            return TextWithExtras(text, extras)
        }

        val raw = text.toString()
        val left = raw.trimStart().toString()
        val trimmedLeft = raw.length - left.length
        val trimmed = left.trimEnd().toString()

        val adjustedExtras = ArrayList<TextExtraStruct>()
        extras?.forEach { extra ->
            val copy = extra.clone()
            copy.start = extra.start - trimmedLeft
            copy.end = extra.end - trimmedLeft
            adjustedExtras.add(copy)
        }

        val result = MentionTextFormatter.formatWithEmojiRegex(
            trimmed,
            AFwS187S0000000_21_I1.`get$arr$`(475),
        )
        adjustedExtras.forEach { extra ->
            extra.start = result.mapIndex(extra.start)
            extra.end = result.mapIndex(extra.end)
        }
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
        return TextWithExtras(result.text, adjustedExtras)
    }
}
