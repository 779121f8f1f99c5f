/*
 * Adapts two unrelated two-argument callbacks to the Kotlin Function2 interface, picking one by
 * the kind fixed at construction. Kind 0 records a search string in the shared history list and
 * then forwards it to a result listener. Kind 1 computes a vertical offset pair for a highlight
 * span from the text it sits in.
 */
package Y;

import X.HighlightSpan;
import X.IReturn;
import X.IpResult;
import X.SearchHistory;

import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public class SpanCallbackFunction implements Function2 {

    public final int kind;
    public Object target;

    public SpanCallbackFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Appends even if the string is already present, notifies history listeners, then reports the
     * same index and string to the target, which must be an IReturn.
     */
    public static final Object addToHistory(SpanCallbackFunction function, Object obj, Object obj2) {
        Integer index = (Integer) obj;
        String str = (String) obj2;
        ArrayList arrayList = (ArrayList) SearchHistory.entries;
        arrayList.add(str);
        SearchHistory.notifyChanged();
        ((IReturn) function.target).onResult(index, str);
        return null;
    }

    public static final Object computeOffsets(SpanCallbackFunction function, Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Spanned spanned = null;
        TextView textView = ((HighlightSpan) function.target).textView;
        CharSequence text = textView != null ? textView.getText() : null;
        if ((text instanceof Spanned)) {
            spanned = (Spanned) text;
        }
        if (spanned != null) {
            int spanEnd = spanned.getSpanEnd(((HighlightSpan) function.target));
            IpResult ipResult = (IpResult) ((HighlightSpan) function.target).resultSupplier.invoke();
            if (ipResult == null) {
                return new Pair(Float.valueOf(0.0f), Float.valueOf(0.0f));
            }
            float f = 0.0f;
            // The offset applies only when the span's end lies inside the inclusive range: range
            // 10..20 with end 15 gives (0, offsetY), while end 25 gives (0, 0).
            if (intValue <= spanEnd && spanEnd <= intValue2) {
                f = ipResult.offsetY;
            }
            return new Pair(Float.valueOf(0.0f), Float.valueOf(f));
        }
        return new Pair(Float.valueOf(0.0f), Float.valueOf(0.0f));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return addToHistory(this, obj, obj2);
            case 1:
                return computeOffsets(this, obj, obj2);
            default:
                return null;
        }
    }

}
