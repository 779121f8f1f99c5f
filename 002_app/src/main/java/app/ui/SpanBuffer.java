/*
 * Collects spans for one range and later sets each of them on a SpannableStringBuilder with the
 * shared start, end and flags, which must be assigned before apply.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class SpanBuffer {
    public int end;
    public int flags;
    public final List<Object> spans = new ArrayList<>();
    public int start;

    public final void add(Object span) {
        if (span != null) {
            // Null spans are dropped; clickable spans go through ListProtector.add at index 0
            // rather than being appended.
            if (!(span instanceof ClickableSpan)) {
                this.spans.add(span);
            } else {
                ListProtector.add(this.spans, 0, span);
            }
        }
    }

    public final void apply(SpannableStringBuilder sb) {
        // Spans are set in list order, all using the same range and flags.
        for (Object span : this.spans) {
            try {
                sb.setSpan(span, this.start, this.end, this.flags);
            } catch (Throwable ignored) {
                // A span that cannot be set is skipped.
            }
        }
    }
}
