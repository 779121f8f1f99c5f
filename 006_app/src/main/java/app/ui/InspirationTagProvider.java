/*
 * Supplies a default inspiration tag read from a localized string resource, with every space
 * removed.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class InspirationTagProvider {

    // Localized tag with spaces removed, or "AIInspiration" when it is unavailable or empty.
    public static final String getDefaultTag() {
        Object tag;
        try {
            tag = AppContextHolder3.getContext().getString(2131829895);
            Result.constructor_impl(tag);
        } catch (Throwable th) {
            tag = new ResultFailure(th);
            Result.constructor_impl(tag);
        }
        String text = (String) (Result.isFailure_impl(tag) ? null : tag);
        // Passing false for ignoreCase removes each plain space, so "AI Inspiration" becomes
        // "AIInspiration". A failed lookup becomes null, which is treated as empty.
        String compact = StringsKt.replace(text == null ? "" : text, " ", "", false);
        return compact.length() == 0 ? "AIInspiration" : compact;
    }
}
