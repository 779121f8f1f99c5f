/*
 * Reads two fixed string resources from a Context and returns null instead of throwing when a
 * lookup fails, for example because the resource is missing. Each method holds either the string
 * or a ResultFailure wrapping the throwable, following the Result2 convention.
 */
package app.ui;

import android.content.Context;

public final class StringResourceReader {
    public static final String getPrimaryResourceString(Context context) {
        Object result;
        try {
            result = context.getString(2131821109);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        // isFailure_impl detects the ResultFailure, so any throwable, including the one from a
        // null context, ends as null.
        return (String) (Result2.isFailure_impl(result) ? null : result);
    }

    public static final String getSecondaryResourceString(Context context) {
        Object result;
        try {
            result = context.getString(2131821112);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        // As in the primary lookup, a failure of any kind returns null rather than propagating.
        return (String) (Result2.isFailure_impl(result) ? null : result);
    }
}
