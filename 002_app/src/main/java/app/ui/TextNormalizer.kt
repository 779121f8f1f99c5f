/*
 * Turns a list of canvas input blocks into either a plain string or spanned text. Both paths walk
 * the inputs in order. Image, story and span-backed custom blocks become a U+FFFC placeholder
 * followed by a separator, and the other blocks contribute their text. If any text block is
 * locked, both paths add a trailing newline; the spanned path can also put a vertical margin span
 * on the text after the first newline. Every setSpan call is wrapped in runCatching, so a failed
 * attachment leaves the text in place without that span.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

object TextNormalizer {

    const val DEFAULT_FLAGS = 0

    /**
     * 判断 inputs 中是否包含可以渲染为实际内容的块（文本、图片、@提及、故事标签、自定义块）。
     */
    fun hasRenderableInputs(inputs: List<AiCanvasInput>): Boolean {
        // Unknown blocks also count as renderable, and an empty list gives false.
        return inputs.any { input ->
            input is AiCanvasInput.Text ||
            input is AiCanvasInput.Image ||
            input is AiCanvasInput.Mention ||
            input is AiCanvasInput.Story ||
            input is AiCanvasInput.Custom ||
            input is AiCanvasInput.Unknown
        }
    }

    /**
     * 判断 inputs 中是否包含 Text 为 locked 的块。
     */
    fun hasLockedText(inputs: List<AiCanvasInput>): Boolean {
        return inputs.any { input ->
            input is AiCanvasInput.Text && input.locked
        }
    }

    /**
     * 将一组画布输入块转换为纯文本字符串（不带 Span）。
     *
     * 规则：
     * 1. Story、Image → 用占位符 U+FFFC 加空格表示；
     * 2. Mention → 使用 nickname 占位；
     * 3. Custom → 有对应块时用占位符，否则使用 displayText。
     *
     * 之后整理每个图片占位符两侧的空格，使其前后各保留一个空格（位于开头或结尾时除外）。
     */
    fun toPlainText(
        inputs: List<AiCanvasInput>,
    ): String {
        val sb = StringBuilder()
        // Only Image placeholders are recorded, so story and custom placeholders keep their
        // spacing exactly as appended.
        val imagePositions = mutableListOf<Int>()
        
        inputs.forEach { inp ->
            when (inp) {
                is AiCanvasInput.Text -> {
                    sb.append(inp.content)
                }
                is AiCanvasInput.Image -> {
                    // The offset is taken before appending, so it points at the U+FFFC character
                    // itself.
                    imagePositions.add(sb.length)
                    sb.append('\uFFFC')
                    sb.append(' ')
                }
                is AiCanvasInput.Story -> {
                    sb.append('\uFFFC')
                    sb.append(' ')
                }
                is AiCanvasInput.Mention -> sb.append(MentionSpanUtils.buildPlaceholder(inp.nickname))
                is AiCanvasInput.Custom -> {
                    val spanMarker = CustomBlockFactory.findBlock(inp)
                    if (spanMarker != null) {
                        sb.append('\uFFFC').append(' ')
                    } else {
                        sb.append(inp.displayText)
                    }
                }
                is AiCanvasInput.Unknown -> sb.append(inp.displayText)
            }
        }
        if (hasLockedText(inputs)) {
            sb.append('\n')
        }
        // 从后往前处理，避免插入或删除影响前面的位置
        imagePositions.asReversed().forEach { pos ->
            var start = pos
            while (start > 0 && sb[start - 1] == ' ') start--
            if (start < pos) {
                sb.delete(start, pos)
            }
            // afterPos is the placeholder's index after the deletion and the optional insert. At
            // offset 0 no leading space is added.
            val afterPos = if (start > 0 && sb[start - 1] != ' ') {
                sb.insert(start, ' ')
                start + 1
            } else {
                start
            }
            var end = afterPos + 1
            // All spaces after the placeholder are collapsed, including the one appended with it.
            // When the placeholder ends the string, no space is put back.
            while (end < sb.length && sb[end] == ' ') end++
            if (end > afterPos + 1) {
                sb.delete(afterPos + 1, end)
            }
            // A following newline is not a space, so a space is inserted before the locked-text
            // newline.
            if (afterPos + 1 < sb.length && sb[afterPos + 1] != ' ') {
                sb.insert(afterPos + 1, ' ')
            }
        }
        return sb.toString()
    }

    /**
     * 将输入块构造为带 Span 的 [SpannableStringBuilder]。
     *
     * 1. 文本直接追加，locked 文本挂载 [LockedTextSpan]；
     * 2. 图片 → [CanvasImageSpan]，用户气泡中的故事图片用 [StoryImageSpan]；
     * 3. @成员 → 由 [MentionSpanUtils] 插入；
     * 4. Story → 占位符上挂载故事标签 Span；
     * 5. Custom → 由 [CustomBlockFactory] 生成 Span，无法生成时追加 displayText。
     */
    fun buildSpannedText(
        inputs: List<AiCanvasInput>,
        host: TextView,
        mode: SpanMode,
        pos: SpanPosition = SpanPosition.BELOW,
        onStoryDismiss: () -> Unit = {},
        onStoryClick: (String?) -> Unit = {},
        onImageClick: (String?) -> Unit = {},
        extraLineSpacing: Int = 0,
        onImageLongClick: (String?) -> Unit = {},
        callback: SpanCallback = SpanCallback.EDITABLE,
        imageIndexProvider: (Int, AiCanvasInput) -> String? = { _, _ -> null },
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Counts Image blocks only, so imageIndexProvider receives 0, 1, 2 for the images in
        // order. A null result becomes an empty serial text.
        var imageIndex = 0
        for (b in inputs) {
            if (b is AiCanvasInput.Text) {
                val start = ssb.length
                ssb.append(b.content)
                if (b.locked) {
                    val span = LockedTextSpan()
                    kotlin.runCatching {
                        ssb.setSpan(span, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                continue
            }
            if (b is AiCanvasInput.Image) {
                val start = ssb.length
                ssb.append('\uFFFC')
                    .append(' ')
                val serialText = imageIndexProvider(imageIndex++, b) ?: ""
                val storyItemId = b.storyItemId
                // 用户气泡 + 故事图片：用 StoryImageSpan
                val span: Any = if (mode == SpanMode.USER_BUBBLE && b.hasStoryMetadata && !storyItemId.isNullOrBlank()) {
                    StoryImageSpan(
                        host = host,
                        serialText = serialText,
                        storyItemId = storyItemId,
                        imageUrl = b.url,
                    )
                } else {
                    CanvasImageSpan(serialText, host, mode, { onImageClick(serialText) }, {
                        onImageLongClick(serialText)
                    }, pos, b.url)
                }
                kotlin.runCatching {
                    // The span covers only the placeholder character, not the space after it.
                    ssb.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                continue
            }
            if (b is AiCanvasInput.Mention) {
                val userId = b.userId
                val nickname = b.nickname
                val avatar = b.avatarUrl
                val start = ssb.length
                ssb.append(MentionSpanUtils.buildPlaceholder(nickname))
                MentionSpanUtils.insertMention(ssb, start, userId, nickname, avatar, host, mode)
                continue
            }
            if (b is AiCanvasInput.Story) {
                // In user bubbles the story uses showText, starts on a new line and is followed by
                // a zero-width space. Other modes use label and a normal space.
                val markerText = if (mode == SpanMode.USER_BUBBLE) b.showText else b.label
                val storySpan: Any = if (mode == SpanMode.USER_BUBBLE) {
                    StoryBubbleSpan(markerText, host, onStoryDismiss, onStoryClick, callback)
                } else {
                    TuxTextTagSpan(markerText, host, onStoryDismiss, onStoryClick, callback, mode)
                }

                if (mode == SpanMode.USER_BUBBLE) {
                    ssb.append('\n')
                    val storyStart = ssb.length
                    ssb.append('\uFFFC').append('\u200B')
                    kotlin.runCatching {
                        ssb.setSpan(storySpan, storyStart, storyStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    val storyStart = ssb.length
                    ssb.append('\uFFFC').append(' ')
                    kotlin.runCatching {
                        ssb.setSpan(storySpan, storyStart, storyStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                continue
            }
            if (b is AiCanvasInput.Custom) {
                val custom = b
                val customSpan = CustomBlockFactory.createSpan(custom, host, callback)
                // When no span can be created, the block is plain displayText and gets no click
                // span.
                if (customSpan == null) {
                    ssb.append(custom.displayText)
                    continue
                }
                val start = ssb.length
                ssb.append('\uFFFC').append(' ')
                kotlin.runCatching {
                    ssb.setSpan(customSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The clickable span is stacked on the same one-character range as the custom
                // span.
                val clickSpan = ClickableSpanB(custom)
                kotlin.runCatching {
                    ssb.setSpan(clickSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                continue
            }
            if (b is AiCanvasInput.Unknown) {
                ssb.append(b.displayText)
                continue
            }
        }

        if (hasLockedText(inputs)) {
            // If the built text has no newline, indexOf returns -1 and textStart becomes 0, so the
            // margin covers the whole text. Example: "ab\ncd" gives textStart 3, and after the
            // appended newline the span covers offsets 3 to 6.
            val zeroStart = ssb.indexOf('\n')
            val textStart = zeroStart + 1
            ssb.append('\n')
            // The margin span is added only for a positive extraLineSpacing, while the trailing
            // newline is always appended for locked text.
            if (extraLineSpacing > 0) {
                val span = VerticalMarginSpan(
                    DensityUtils.toPx(
                        DimensionUtils.toDp(
                            extraLineSpacing,
                        )
                    ),
                )
                val end = ssb.length
                kotlin.runCatching {
                    ssb.setSpan(span, textStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        SpanUtils.normalize(ssb)

        return ssb
    }
}
