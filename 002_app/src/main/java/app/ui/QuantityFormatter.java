/*
 * Uses the singular template only for a count of exactly 1, then replaces each "{n}" with the
 * count.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class QuantityFormatter {
    public static final int MARKER = 0;

    public static String formatQuantity(int itemCount) {
        String format2 = StringsKt.replace(itemCount == 1 ? StringResolver10.resolve(2131859947) : StringResolver10.resolve(2131859946), "{n}", String.valueOf(itemCount), false);
        return format2;
    }
}
