/*
 * Template helper that passes each {key} token and its value text to v.LJJIII. If the text then
 * still holds format specifiers, it formats the text with the pair values, in pair order, as
 * arguments.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import X._02rB;
import X._02rE;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.v;

public final class StringTemplate {
    /**
     * Matches positional specifiers like %1$s in either case, and bare %s, %d or %f not followed
     * by a letter, so "%d items" matches but "%dp" does not.
     */
    public static final Regex FORMAT_SPECIFIER = new Regex("%(?:\\d+\\$[sdfSDF]|[sdfSDF](?![a-zA-Z]))");

    // Replaces {key} placeholders, then applies format specifiers left in the text.
    public static final String format(String str, Pair<String, ? extends Object>... pairArr) {
        // With no pairs the text is returned unchanged, even if it holds specifiers.
        if (pairArr.length == 0) {
            return str;
        }
        for (Pair<String, ? extends Object> pair : pairArr) {
            String first = pair.getFirst();
            Object second = pair.getSecond();
            String value = second != null ? second.toString() : null;
            // A null value is passed as the empty string.
            str = v.LJJIII(str, StringBuilderPool.release(StringBuilderPool.acquire().append('{').append((Object) first).append('}')), value != null ? value : "", false);
        }
        if (FORMAT_SPECIFIER.containsMatchIn(str)) {
            // The arguments are the pair values in pair order, with null as "". For example, pairs
            // (a, 5) and (b, null) give [5, ""].
            ArrayList arrayList = new ArrayList(pairArr.length);
            for (Pair<String, ? extends Object> pair2 : pairArr) {
                Object second2 = pair2.getSecond();
                if (second2 == null) {
                    second2 = "";
                }
                arrayList.add(second2);
            }
            Object[] array = arrayList.toArray(new Object[0]);
            // A throw from formatting is caught, leaving str as it was after the placeholder pass.
            // The _02rB results are discarded.
            try {
                str = ViewUtils.format(str, Arrays.copyOf(array, array.length));
                _02rB.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                _02rB.constructor_impl(new _02rE(th));
            }
        }
        return str;
    }

    public static final String formatResource(Context context, int i, Pair<String, ? extends Object>... pairArr) {
        // Loads the template from the context's resources and passes a copy of the pairs to
        // format.
        return format(context.getString(i), Arrays.copyOf(pairArr, pairArr.length));
    }
}
