/*
 * Holds observable state for text shown over time: the text, its length, a counter, and segments
 * used for styling. setText replaces the text and resets line tracking. updateLineCount estimates
 * the lines taken by characters past the current length. buildLayout turns the prefix up to that
 * length into an annotated string, with a per-segment fade-in color.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class TypewriterTextState {
    public final String text;
    public final MutableState textState;
    public final MutableState lengthState;
    public final MutableState cursorLimitState;
    public final List<TypewriterSegment> segments;
    public boolean active;
    public int lineCount;
    public int cursor;
    public boolean wrapped;
    public boolean finished;

    public TypewriterTextState(String text) {
        this.text = text;
        this.textState = FlowKt.mutableStateOf("");
        this.lengthState = FlowKt.mutableStateOf(0);
        this.cursorLimitState = FlowKt.mutableStateOf(0);
        this.segments = new ArrayList();
    }

    public final int currentLength() {
        return ((Number) this.lengthState.getValue()).intValue();
    }

    public final int currentLimit() {
        return ((Number) this.cursorLimitState.getValue()).intValue();
    }

    public final String currentText() {
        return (String) this.textState.getValue();
    }

    /**
     * Each call also raises cursorLimitState by one, so it counts setText calls since
     * construction. The length is set to the whole new text.
     */
    public final void setText(String newText) {
        ((WritableState) this.textState).setValue(newText);
        ((WritableState) this.lengthState).setValue(Integer.valueOf(newText.length()));
        // With active cleared, updateLineCount resets lineCount to 0 until active is set again.
        this.active = false;
        this.lineCount = 0;
        // Segments are dropped so that earlier fade ranges do not style the new text.
        this.segments.clear();
        ((WritableState) this.cursorLimitState).setValue(Integer.valueOf(currentLimit() + 1));
    }

    /**
     * Counts code points from the current length to the end, with a surrogate pair counted once.
     * It then divides, rounding up, by 15 per line when wrapped or 12 otherwise. Example: 26 code
     * points unwrapped give (26 + 11) / 12 = 3 lines.
     */
    public final void updateLineCount() {
        if (!this.active) {
            this.lineCount = 0;
            return;
        }
        String current = currentText();
        int length = currentLength();
        int clamped = MathUtils2.coerceIn(length, 0, current.length());
        int count = 0;
        while (clamped < current.length()) {
            char ch = current.charAt(clamped);
            int step = 1;
            if (Character.isHighSurrogate(ch) && clamped + 1 < current.length()) {
                char next = current.charAt(clamped + 1);
                if (Character.isLowSurrogate(next)) step = 2;
            }
            clamped += step;
            count++;
        }
        int charsPerLine = this.wrapped ? 15 : 12;
        int lines = (count + charsPerLine - 1) / charsPerLine;
        // Taking the max means the count never shrinks while active. Only the inactive branch or
        // setText lowers it.
        this.lineCount = Math.max(this.lineCount, lines);
    }

    public final AnnotatedString buildLayout(long color, long elapsedMs) {
        // The limit is read but its value is not used.
        currentLimit();
        String fullText = currentText();

        String clamped = StringUtils3.take(currentLength(), fullText);
        AnnotatedStringBuilder built = new AnnotatedStringBuilder(clamped);

        for (TypewriterSegment segment : this.segments) {
            // Segment ends are clamped to the visible prefix, and segments that start at or past
            // it are skipped, so addStyle never gets a range beyond the text.
            int upper = segment.end;
            int maxLen = clamped.length();
            if (upper > maxLen) {
                upper = maxLen;
            }
            if (segment.start < upper) {
                // Alpha rises linearly from 0 to 1 over 160 ms of segment age, and negative ages
                // count as 0. Example: an age of 80 ms gives alpha 0.5, which halves the color's
                // own alpha.
                long age = elapsedMs - segment.startTime;
                if (age < 0) age = 0;
                float alpha = MathUtils2.coerceIn((float) age / 160.0f, 0.0f, 1.0f);
                long newColor = ColorValue.withAlpha(color, ColorValue.alphaOf(color) * alpha);
                SpanStyle style = new SpanStyle(newColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                built.addStyle(style, segment.start, upper);
            }
        }

        return built.toAnnotatedString();
    }
}
