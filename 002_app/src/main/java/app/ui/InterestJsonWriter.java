/*
 * Serialises a tree of InterestItem into a JSON array string by recursion, using quote for every
 * string field. Null algo fields and empty sub-sets are left out of the output rather than written
 * as null or [].
 */
package app.ui;

import java.util.List;

import kotlin.text.StringsKt;

public final class InterestJsonWriter {

    public static final int DEFAULT_FLAGS = 0;

    public static String quote(final String value) {
        String escaped = value;
        escaped = StringsKt.replace(escaped, "\\", "\\\\", false);
        escaped = StringsKt.replace(escaped, "\"", "\\\"", false);
        escaped = StringsKt.replace(escaped, "\n", "\\n", false);
        escaped = StringsKt.replace(escaped, "\r", "\\r", false);
        return "\"" + escaped + "\"";
    }

    /**
     * Writes into the caller's builder and recurses into sub_set, so the nesting depth of the
     * output matches the item tree. For example, one item with id "a", level 1 and no algo fields
     * or children appends [{"id":"a","level":1}]. An empty list appends [].
     */
    public static void appendInterestLevels(final StringBuilder sb, final List<InterestItem> items) {
        sb.append("[");
        int index = 0;
        for (InterestItem item : items) {
            int i = index;
            index++;
            // A comma goes before every element except the first.
            if (i > 0) sb.append(",");
            sb.append("{\"id\":");
            sb.append(quote(item.id));
            if (item.algoId != null) {
                sb.append(",\"algo_id\":");
                sb.append(quote(item.algoId));
            }
            if (item.algoTier != null) {
                sb.append(",\"algo_tier\":");
                sb.append(quote(item.algoTier));
            }
            sb.append(",\"level\":");
            sb.append(item.level);
            if (!item.subSet.isEmpty()) {
                sb.append(",\"sub_set\":");
                appendInterestLevels(sb, item.subSet);
            }
            sb.append("}");
        }
        sb.append("]");
    }
}
