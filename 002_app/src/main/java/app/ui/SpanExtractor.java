/*
 * Turns styled editor text into an ordered list of SpanItem segments and inserts custom chips into
 * a builder. extract collects the custom, image, mention and story spans, sorts them with
 * MergedComparator, and walks the text once. During the walk it emits buffered plain text between
 * chips and one item per chip, with getSpanEnd deciding how far each chip moves the walk.
 * insertCustomChip writes the U+FFFC-plus-space form that extract and renderSegments expect.
 */
package app.ui;

import app.synthetic.MergedComparator;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import X._02td;
import X._02xl;
import X._038C;
import X._0AWL;

/**
 * 富文本片段的提取与自定义 chip 的插入。
 * <p>
 * 纯文本区段提取为 {@link SpanItem.Text}，图片、提及、故事与自定义 chip
 * 提取为对应的 {@link AiCanvasInput} 片段。
 */
public final class SpanExtractor {

    public static final int DEFAULT_OFFSET = 0;

    /** 将富文本缓冲区按字符顺序提取为片段序列 */
    @NonNull
    public static List<SpanItem> extract(@NonNull CharSequence text) {
        // Text without spans gives one Text item holding the whole string, or _02td.INSTANCE cast
        // to a list when it is empty.
        if (!(text instanceof Spanned)) {
            if (text.length() > 0) {
                return Collections.singletonList(new SpanItem.Text(text.toString()));
            }
            return (List) _02td.INSTANCE;
        }
        Spanned spanned = (Spanned) text;

        // Each chip is recorded with its span start; spans of different types can share a start.
        List<ChipSpan> chips = new ArrayList<>();
        for (ClickableSpanB customSpan :
                spanned.getSpans(0, text.length(), ClickableSpanB.class)) {
            chips.add(new ChipSpan(spanned.getSpanStart(customSpan),
                    SpanKind.CUSTOM, customSpan));
        }
        for (CanvasImageSpan imageSpan :
                spanned.getSpans(0, text.length(), CanvasImageSpan.class)) {
            chips.add(new ChipSpan(spanned.getSpanStart(imageSpan),
                    SpanKind.IMAGE, imageSpan));
        }
        for (MentionSpan mentionSpan :
                spanned.getSpans(0, text.length(), MentionSpan.class)) {
            chips.add(new ChipSpan(spanned.getSpanStart(mentionSpan),
                    SpanKind.MENTION, mentionSpan));
        }
        // [@story 标签]
        for (StorySpan storySpan :
                spanned.getSpans(0, text.length(), StorySpan.class)) {
            chips.add(new ChipSpan(spanned.getSpanStart(storySpan),
                    SpanKind.STORY, storySpan));
        }

        // The walk below takes chips in list order and matches each start against the current
        // position, so chip order after this sort decides which chips are reached.
        List<ChipSpan> sortedChips = _038C.LJLLLL(new MergedComparator(20), chips);

        List<SpanItem> result = new ArrayList<>();
        StringBuilder textBuffer = new StringBuilder();
        int pos = 0;
        int chipIdx = 0;
        int len = text.length();

        while (pos < len) {
            // A chip is taken only when its start equals pos exactly; any pending text is flushed
            // first so that items keep buffer order.
            if (chipIdx < sortedChips.size()
                    && ((ChipSpan) ListProtector.get(sortedChips, chipIdx)).start == pos) {
                ChipSpan chip = (ChipSpan) ListProtector.get(sortedChips, chipIdx);
                if (textBuffer.length() > 0) {
                    result.add(new SpanItem.Text(textBuffer.toString()));
                    textBuffer.setLength(0);
                }

                // 按类型把 chip 转为对应片段
                switch (chip.kind) {
                    case CUSTOM:
                        result.add(new SpanItem.CustomSpan(((ClickableSpanB) chip.span).custom));
                        break;
                    case IMAGE: {
                        // Only the span's source is carried into the image input.
                        String imageUrl = ((CanvasImageSpan) chip.span).source;
                        result.add(new SpanItem.InputSpan(new AiCanvasInput.Image(
                                imageUrl, null, null, 0, 0, 0L, false,
                                null, null, null, false, null,
                                4094)));
                        break;
                    }
                    case MENTION: {
                        MentionSpan ms = (MentionSpan) chip.span;
                        result.add(new SpanItem.InputSpan(new AiCanvasInput.Mention(
                                ms.userId, ms.nickname, ms.displayName)));
                        break;
                    }
                    case STORY: {
                        StorySpan storySpan = (StorySpan) chip.span;
                        // The story input takes the span's text, with empty strings for the other
                        // two fields.
                        result.add(new SpanItem.InputSpan(new AiCanvasInput.Story(
                                storySpan.text, "", "")));
                        break;
                    }
                    default:
                        throw new _0AWL();
                }

                int spEnd = getSpanEnd(spanned, chip, pos);
                // 至少前进一个字符
                if (spEnd < pos + 1) {
                    spEnd = pos + 1;
                }
                chipIdx++;
                pos = spEnd;
            } else {
                textBuffer.append(text.charAt(pos));
                pos++;
            }
            // Chips that start before the new position, such as overlapping spans or a second span
            // on the same character, are skipped, so each position gives at most one chip item.
            // For example, with a mention on [2,6) and an image at 4, the image is skipped once
            // pos reaches 6.
            while (chipIdx < sortedChips.size()
                    && ((ChipSpan) ListProtector.get(sortedChips, chipIdx)).start < pos) {
                chipIdx++;
            }
        }
        if (textBuffer.length() > 0) {
            result.add(new SpanItem.Text(textBuffer.toString()));
            textBuffer.setLength(0);
        }
        return result;
    }

    /**
     * Single-character chips end one past pos and mentions end at the span's own end. A negative
     * span end returns 0, which the caller raises to pos + 1.
     */
    private static int getSpanEnd(@NonNull Spanned spanned, @NonNull ChipSpan chip, int pos) {
        int end;
        switch (chip.kind) {
            case CUSTOM:
            case IMAGE:
            case STORY:
                end = pos + 1;
                break;
            case MENTION:
                end = spanned.getSpanEnd(chip.span);
                if (end < 0) {
                    return 0;
                }
                break;
            default:
                throw new _0AWL();
        }
        // 跳过 chip 后紧跟的一个空格
        if (end < spanned.length() && spanned.charAt(end) == ' ') {
            end++;
        }
        return end;
    }

    // ── 插入自定义 chip ──

    /**
     * 在 builder 的指定位置插入自定义 chip（\uFFFC + 空格）。
     */
    public static boolean insertCustomChip(@NonNull SpannableStringBuilder builder,
                                           int start,
                                           @NonNull AiCanvasInput.Custom inputSpan,
                                           @NonNull TextView editText) {
        // A null view means nothing is inserted and false is returned, and callers then do not
        // count the two characters.
        CustomSpanView view = CustomBlockFactory.createSpan(inputSpan, editText, SpanCallback.EDITABLE);
        if (view == null) {
            return false;
        }

        int safeStart = _02xl.LJ(start, 0, builder.length());
        builder.insert(safeStart, "\uFFFC ");
        // Both spans cover only the U+FFFC, so the following space stays plain text, which
        // getSpanEnd later skips; the exclusive flags keep text typed at either edge out of the
        // spans.
        int spanEnd = safeStart + 1;
        // Span errors are ignored; once the characters are in, the method returns true, so the
        // callers' offsets match the text.
        try {
            builder.setSpan(view, safeStart, spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {}
        // The ClickableSpanB holds the custom input so that extract can recover it as a CustomSpan
        // item.
        ClickableSpanB clickable = new ClickableSpanB(inputSpan);
        try {
            builder.setSpan(clickable, safeStart, spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {}
        return true;
    }
}
