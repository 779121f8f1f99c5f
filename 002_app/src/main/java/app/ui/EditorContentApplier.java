/*
 * Keeps the editor's styled text and a list of AiCanvasInput segments in step, in both directions.
 * refresh reads the editor buffer and splits it with SpanExtractor.extract into text runs and
 * chips. It then stores the resulting inputs together with a copy of the buffer in rendered.
 * renderSegments goes the other way: it builds text from a segment list with the supplied
 * renderer, then puts custom chips back at the segment positions they held in the current editor
 * buffer. The static helpers test input lists and text for chips, detect U+FFFC characters left
 * without a chip span, log placeholder counts and copy spans between texts.
 */
package app.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import X._02td;
import X._02xl;
import X._0AWL;

/**
 * 编辑框内容与输入列表（inputs）之间的转换与同步。
 */
public final class EditorContentApplier {

    /**
     * Owner whose editText is read by refresh and renderSegments and passed on when custom chips
     * are created.
     */
    public final PromptInputController host;
    /**
     * Renderer that turns a segment list into styled text for a view; renderSegments calls it with
     * SpanCallback.EDITABLE.
     */
    public final TriFunction<List<? extends AiCanvasInput>, TextView, SpanCallback, SpannableStringBuilder> buildSpanned;

    /**
     * Last segment list taken from the editor; it starts as _02td.INSTANCE cast to a list, and
     * refresh replaces it as a whole rather than changing it in place.
     */
    public List<? extends AiCanvasInput> inputs;
    /**
     * Copy of the editor buffer from the last completed refresh; null until the first one.
     */
    public SpannableStringBuilder rendered;

    public EditorContentApplier(
            @NonNull PromptInputController host,
            @NonNull SpanRenderer buildSpanned) {
        this.host = host;
        this.buildSpanned = buildSpanned;
        this.inputs = (List) _02td.INSTANCE;
    }

    /**
     * 从编辑框内容重新生成 inputs 与 rendered。
     * <p>
     * 不修改 editText。
     */
    public final void refresh() {
        Editable text = EditTextUtils.getText(host.editText,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LddFWcgSgso6t/S4yfZ0TCFdtjyma83vXZtQTTmoIQtdqGGwsdIZGLS9qTi+4j551NO+9F70lL",
                null));
        // A null buffer leaves both inputs and rendered as they were.
        if (text == null) return;

        // 存在没有对应 chip 的占位符时跳过同步
        if (hasOrphanPlaceholder(text)) {
            return;
        }

        // EditText 内容 → inputs + rendered
        List<SpanItem> spans = SpanExtractor.extract(text);
        // Each text run becomes a Text input with a false flag and each chip keeps its own input
        // object, in buffer order; chips with a null input are dropped, so the list can be shorter
        // than the extracted items.
        List<AiCanvasInput> newInputs = new ArrayList<>();
        for (SpanItem item : spans) {
            if (item instanceof SpanItem.Text) {
                String content = ((SpanItem.Text) item).text;
                newInputs.add(new AiCanvasInput.Text(content, false));
            } else if (item instanceof SpanItem.InputSpan) {
                AiCanvasInput inp = ((SpanItem.InputSpan) item).input;
                if (inp != null) {
                    newInputs.add(inp);
                }
            } else if (item instanceof SpanItem.CustomSpan) {
                // 自定义 chip 保留原始 input
                AiCanvasInput custom = ((SpanItem.CustomSpan) item).custom;
                if (custom != null) {
                    newInputs.add(custom);
                }
            } else {
                // Any other SpanItem subtype raises an exception rather than being skipped.
                throw new _0AWL();
            }
        }

        // Both fields are assigned only after the whole loop has finished, so an exception thrown
        // above leaves the previous pair intact.
        this.inputs = newInputs;
        // A new SpannableStringBuilder copies the text and its spans, so later edits in the editor
        // do not change rendered.
        this.rendered = new SpannableStringBuilder(text);
    }

    /**
     * 输入中是否含有图片、提及、故事或可解析的自定义块。
     */
    public static boolean hasActionableInput(List<? extends AiCanvasInput> inputs) {
        // Returns at the first image, mention or story input; a custom input counts only when
        // CustomBlockFactory.resolveCustom gives a non-null result for it. An empty list returns
        // false.
        for (AiCanvasInput input : inputs) {
            if (input instanceof AiCanvasInput.Image
                    || input instanceof AiCanvasInput.Mention
                    || input instanceof AiCanvasInput.Story) {
                return true;
            }
            if (input instanceof AiCanvasInput.Custom
                    && CustomBlockFactory.resolveCustom((AiCanvasInput.Custom) input) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the text is Spanned and carries at least one of the five chip span types
     * anywhere in it; plain strings give false.
     */
    public static boolean hasRichSpans(CharSequence text) {
        if (!(text instanceof Spanned)) return false;
        Spanned s = (Spanned) text;
        return s.getSpans(0, text.length(), CanvasImageSpan.class).length > 0
                || s.getSpans(0, text.length(), MentionSpan.class).length > 0
                || s.getSpans(0, text.length(), PlaceholderSpan.class).length > 0
                || s.getSpans(0, text.length(), StorySpan.class).length > 0
                || s.getSpans(0, text.length(), ClickableSpanB.class).length > 0;
    }

    // 字符上存在 \uFFFC 但找不到对应的 chip span
    public static boolean hasOrphanPlaceholder(CharSequence text) {
        // Text that is not Spanned cannot carry chips, so it is never reported as orphaned.
        if (!(text instanceof Spanned)) return false;
        for (int i : (Iterable<Integer>) _02xl.LJIILL(0, text.length())) {
            // U+FFFC characters are checked in order; the first one that is neither inside a
            // placeholder nor covered by an image, story or custom chip span makes the method
            // return true. Mention spans are not checked here.
            if (text.charAt(i) == '\uFFFC') {
                if (MentionSpanUtils.isInsidePlaceholder((Spanned) text, i)) {
                    continue;
                }
                boolean hasSpan = false;
                Spanned s = (Spanned) text;
                int end = i + 1;
                // getSpans also returns spans that only touch [i, i+1), so the start and end test
                // keeps just the spans that really cover index i. For example, a chip on [3,4) is
                // returned for i = 4 but fails the check getSpanEnd > 4.
                for (Object span : s.getSpans(i, end, CanvasImageSpan.class)) {
                    if (s.getSpanStart(span) <= i && s.getSpanEnd(span) > i) { hasSpan = true; break; }
                }
                if (!hasSpan) {
                    for (Object span : s.getSpans(i, end, StorySpan.class)) {
                        if (s.getSpanStart(span) <= i && s.getSpanEnd(span) > i) { hasSpan = true; break; }
                    }
                }
                if (!hasSpan) {
                    for (Object span : s.getSpans(i, end, ClickableSpanB.class)) {
                        if (s.getSpanStart(span) <= i && s.getSpanEnd(span) > i) { hasSpan = true; break; }
                    }
                }
                if (!hasSpan) return true;
            }
        }
        return false;
    }

    /**
     * 诊断日志：打印占位符数量。
     * 只在检测到 \uFFFC 占位符时输出。
     */
    public static void logDiagnostic(CharSequence text, String phase) {
        // 没有占位符时不输出
        int placeholderCount = 0;
        // Counts every U+FFFC, including those that do have a chip.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\uFFFC') placeholderCount++;
        }
        if (placeholderCount == 0) return;

        // The builder comes from StringBuilderUtils.obtain, and the string returned by release is
        // what gets logged.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("[SpanDiag] stage=").append(phase);
        sb.append(" length=").append(text.length());
        sb.append(" placeholders=").append(placeholderCount);
        // This flag is a fixed value written whenever a placeholder exists; the method checks no
        // chip spans itself.
        sb.append(" expectedChipButNoRenderedChip=true");

        CanvasLogger.log("EditorContentApplier", StringBuilderUtils.release(sb));
    }

    // ── List → SpannableStringBuilder ──

    public final SpannableStringBuilder renderSegments(@NonNull TextView view,
                                                       @NonNull List<? extends AiCanvasInput> segments) {
        SpannableStringBuilder rendered = buildSpanned.invoke(
                segments, view, SpanCallback.EDITABLE);

        // 按编辑框中自定义 chip 的片段位置，把它们插回 rendered
        Editable currentBuffer = EditTextUtils.getText(host.editText,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LddFWcgSgso6t/S4yfZ0TCFdtjyma83vXZtQTTmpkbq9r/MZHc18hLSRslE6LphaSVCDjouQoZ4V5SHUTW9hmz9w9qnVOMkmjdBbfh4xJZLMZffkISxkc78IlgtfoF8huqMSk0U7PkWLyUFlnPqTicxsupGtwe8vYfzQ0TCJiP",
                null));
        // A missing buffer is treated as empty text, so there are no custom chips to restore.
        List<SpanItem> sourceItems = SpanExtractor.extract(currentBuffer != null ? currentBuffer : "");

        // Each pair holds the number of non-custom items before a custom chip in the current
        // buffer, together with that chip's input. Example: the items Text, Custom, Mention,
        // Custom give the pairs (1, first custom) and (2, second custom).
        List<Pair<Integer, AiCanvasInput.Custom>> customInserts = new ArrayList<>();
        int customIndex = 0;
        for (SpanItem it : sourceItems) {
            if (it instanceof SpanItem.CustomSpan) {
                customInserts.add(new Pair<>(Integer.valueOf(customIndex), ((SpanItem.CustomSpan) it).custom));
                continue;
            }
            customIndex++;
        }
        if (!customInserts.isEmpty()) {
            // The new text is extracted again so insertion points can be counted in its own item
            // order. insertIdx counts those items, charPos adds up their lengths, and offset holds
            // the characters added by chips inserted so far.
            List<SpanItem> newItems = SpanExtractor.extract(rendered);
            int offset = 0;
            int insertIdx = 0;
            int charPos = 0;
            int customInsertIdx = 0;

            for (SpanItem item : newItems) {
                // Before the item at position insertIdx, every custom chip recorded with that
                // count is inserted. Several chips with the same count go in one after another,
                // each after the previous one because offset grows.
                while (customInsertIdx < customInserts.size()
                        && ((Number) ((Pair<?, ?>) ListProtector.get(customInserts, customInsertIdx)).getFirst()).intValue() == insertIdx) {
                    int insertPos = charPos + offset;
                    int maxLen = rendered.length();
                    // Clamping keeps insertPos within the builder when the estimated lengths run
                    // past the real text.
                    if (insertPos > maxLen) insertPos = maxLen;
                    boolean success = SpanExtractor.insertCustomChip(rendered, insertPos,
                            (AiCanvasInput.Custom) ((Pair<?, ?>) ListProtector.get(customInserts, customInsertIdx)).getSecond(),
                            host.editText);
                    if (success) {
                        // A failed insert adds no characters, so offset stays the same.
                        offset += 2; // "\uFFFC " 占 2 个字符
                    }
                    customInsertIdx++;
                }

                // itemLen follows how many characters each item takes in rendered: a text run its
                // own length, an image, story or custom chip two (U+FFFC plus a space), a mention
                // chip its nickname length plus three. For example, a five-character nickname
                // moves charPos on by 8.
                int itemLen;
                if (item instanceof SpanItem.Text) {
                    itemLen = ((SpanItem.Text) item).text.length();
                } else if (item instanceof SpanItem.CustomSpan) {
                    itemLen = 2; // "\uFFFC "
                } else if (item instanceof SpanItem.InputSpan) {
                    AiCanvasInput inp = ((SpanItem.InputSpan) item).input;
                    if (inp instanceof AiCanvasInput.Mention) {
                        // mention chip 占昵称长度 + 3 个字符
                        itemLen = ((AiCanvasInput.Mention) inp).nickname.length() + 2 + 1;
                    } else {
                        itemLen = 2;
                    }
                } else {
                    throw new _0AWL();
                }
                charPos += itemLen;
                insertIdx++;
            }
            // Chips whose recorded count is at or beyond the number of rendered items are appended
            // at the end, in their original order.
            while (customInsertIdx < customInserts.size()) {
                int insertPos = charPos + offset;
                int maxLen = rendered.length();
                if (insertPos > maxLen) insertPos = maxLen;
                boolean success = SpanExtractor.insertCustomChip(rendered, insertPos,
                        (AiCanvasInput.Custom) ((Pair<?, ?>) ListProtector.get(customInserts, customInsertIdx)).getSecond(),
                        host.editText);
                if (success) {
                    offset += 2;
                }
                customInsertIdx++;
            }
        }
        return rendered;
    }

    /**
     * Copies each span of spanType from source onto the same range in target, keeping the source's
     * flags.
     */
    public static void copySpans(Spanned source, Spannable target, Class<?> spanType) {
        for (Object span : source.getSpans(0, source.length(), spanType)) {
            int start = source.getSpanStart(span);
            int end = source.getSpanEnd(span);
            // Spans with an invalid or empty range, or one that ends past target's length, are
            // skipped.
            if (start < 0 || end <= start || end > target.length()) {
                continue;
            }
            // A span of the same type already covering exactly [start, end) in target counts as
            // present, so repeated calls do not stack duplicates.
            Object[] existing = target.getSpans(start, end, spanType);
            boolean exists = false;
            for (Object e : existing) {
                if (target.getSpanStart(e) == start && target.getSpanEnd(e) == end) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                continue;
            }
            // A setSpan error is swallowed so one bad span does not stop the rest from being
            // copied.
            try {
                target.setSpan(span, start, end, source.getSpanFlags(span));
            } catch (Throwable ignored) {
                // 设置失败时跳过该 span
            }
        }
    }
}
