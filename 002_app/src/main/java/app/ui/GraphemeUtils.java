/*
 * Splits text into user-perceived characters with a BreakIterator for the default locale. It can
 * also map a count of UTF-16 chars back to the number of those pieces needed to cover it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GraphemeUtils {
    /**
     * Takes pieces from the front until i chars are covered. For example, with pieces of lengths
     * 1, 4 and 1, an i of 2 gives 2 and an i of 0 or less gives 0. The list must be an ArrayList
     * because of the cast.
     */
    public static final int graphemeIndexForLength(int i, List<String> list) {
        int index = 0;
        while (i > 0 && index < ((ArrayList<String>) list).size()) {
            i -= ((String) ListProtector.get(list, index)).length();
            index++;
        }
        return index;
    }

    public static final List<String> splitGraphemes(String text) {
        ArrayList<String> list = new ArrayList<>();
        BreakIterator characterIterator = BreakIterator.getCharacterInstance(Locale.getDefault());
        characterIterator.setText(text);
        int start = characterIterator.first();
        int end = characterIterator.next();
        // next returns DONE (-1) after the last boundary, so empty text yields an empty list.
        while (end != -1) {
            list.add(text.substring(start, end));
            start = end;
            end = characterIterator.next();
        }
        return list;
    }
}
