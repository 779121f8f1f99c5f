/*
 * Orders grid cells in reading order, or spans by descending start offset, or any pair through a
 * captured two-argument function, and variant picks which. Case 0 buckets cells into rows by
 * dividing their top edges by GridConfig.columns, and compares left edges only inside one row.
 */
package callbacks;

import app.ui.ComparatorUtils;
import shared.GridCell;
import shared.GridConfig;

import android.graphics.Rect;
import android.text.Editable;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public class PositionComparator implements Comparator {

    public final int variant;
    public Object source;

    public PositionComparator(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int topDiff;
        int i = this.variant;
        Object captured = this.source;
        switch (i) {
            case 0:
                Rect rect = ((GridCell) o1).bounds;
                Rect rect2 = ((GridCell) o2).bounds;
                // Example with columns 100: tops 120 and 180 both fall in bucket 1, so left edges
                // decide. Tops 90 and 120 fall in buckets 0 and 1, so the first cell wins whatever
                // its left edge. A zero value skips the division, which would otherwise throw
                // ArithmeticException, and compares raw tops.
                int columns = ((GridConfig) captured).columns;
                // Order by row bucket first, then by left edge.
                if (columns == 0) {
                    topDiff = rect.top - rect2.top;
                } else {
                    topDiff = (rect.top / columns) - (rect2.top / columns);
                }
                int leftDiff = rect.left - rect2.left;
                if (topDiff == 0) {
                    return leftDiff;
                }
                return topDiff;
            case 1:
                // o2's start is passed first, so spans that start later sort first, the reverse of
                // text order.
                return ComparatorUtils.compare(Integer.valueOf(((Editable) captured).getSpanStart(o2)), Integer.valueOf(((Editable) captured).getSpanStart(o1)));
            case 2:
                return ComparatorUtils.compare(Integer.valueOf(((Editable) captured).getSpanStart(o2)), Integer.valueOf(((Editable) captured).getSpanStart(o1)));
            case 3:
                // The captured Function2 must return a Number, and intValue truncates any fraction
                // or wider value.
                return ((Number) ((Function2) captured).invoke(o1, o2)).intValue();
            case 4:
                return ((Number) ((Function2) captured).invoke(o1, o2)).intValue();
            default:
                return 0;
        }
    }
}
