/*
 * Orders text spans, and in one case beauty effects, by position, and variant chooses the rule.
 * Most variants subtract span start offsets in an Editable, so spans come out in text order.
 * Variant 8 compares span ends in reverse, and variant 4 orders ComposerBeauty items by where
 * their effect id sits in a BeautyHolder's effectKeys list.
 */
package callbacks;

import shared.BeautyHolder;
import app.ui.ComparatorUtils;
import app.ui.EditTextUtils;
import shared.EncodedText;
import shared.EffectKey;
import app.ui.MentionEditText3;

import android.text.Editable;
import android.text.Spanned;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

import java.util.Comparator;

public class SpanComparator implements Comparator {
    public final int variant;
    public Object source;

    /**
     * Both switch branches store the Editable the same way, so this constructor acts like the
     * (Object, int) one.
     */
    public SpanComparator(Editable editable, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
            case 5:
            case 6:
                this.source = editable;
                return;
            default:
                this.source = editable;
                return;
        }
    }

    public SpanComparator(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.variant) {
            case 1:
            case 5:
            case 6:
                // Example: a span starting at 3 against one starting at 10 gives -7, so the
                // earlier span sorts first. getSpanStart returns -1 for a span not attached to the
                // text, so such spans sort ahead of attached ones.
                return ((Editable) this.source).getSpanStart(o1) - ((Editable) this.source).getSpanStart(o2);
            case 2:
            case 7:
                return ((Editable) this.source).getSpanStart(o1) - ((Editable) this.source).getSpanStart(o2);
            case 3:
                Editable editable = (Editable) this.source;
                return editable.getSpanStart(o1) - editable.getSpanStart(o2);
            case 4:
                // Each key is built from the effect id and the constant 1. If indexOf finds no
                // equal key it returns -1, which puts that effect before every listed one.
                return ((BeautyHolder) this.source).effectKeys.indexOf(new EffectKey(((ComposerBeauty) o1).getEffect().getEffectId(), 1)) - ((BeautyHolder) this.source).effectKeys.indexOf(new EffectKey(((ComposerBeauty) o2).getEffect().getEffectId(), 1));
            case 8:
                // The arguments are swapped, so the span that ends later comes first: ends 8 and 5
                // put the span ending at 8 ahead.
                return ComparatorUtils.compare(((Spanned) source).getSpanEnd(o2), ((Spanned) source).getSpanEnd(o1));
            // Fetches the Editable from the MentionEditText3 through EditTextUtils once for each
            // operand, then subtracts start offsets as the other cases do.
            case 0:
                return EditTextUtils.getEditable((MentionEditText3) this.source, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgYxj/dadO1V9Zv43PIyGD2QUmTkaBR2SOJi5QCp0t1NkNjHes29Q/lQL217p6GZIUfS1tOskWjy+zZ/L/qzd/T8nIH7GycjkUG9XWIyfdWr2gpevTth3ymeMXWWB5AuStvOwoYMhI/wb4mn5QJHHZoFnD1TMfCwU=", null)).getSpanStart(o1)
                        - EditTextUtils.getEditable((MentionEditText3) this.source, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1G0h3wVoUWcgYxj/dadO1V9Zv43PIyGD2QUmTkaBR2SOJi5QCp0t1NkNjHes29Q/lQL217p6GZIUfS1tOskWjy+zZ/L/qzd/T8nIH7GycjkUG9XWIyfdWr2gpevTth3ymeMXWWB5AuStvOwoYMhI/wb4mn5QJHHZoFnD1TMfCwU=", null)).getSpanStart(o2);
            default:
                return 0;
        }
    }
}
