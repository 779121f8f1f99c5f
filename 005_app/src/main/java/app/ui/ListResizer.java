package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListResizer {
    public static final int DEFAULT_VALUE = 0;

    // Pads the list with the fallback up to size, or truncates it to size.
    public static List<Object> padOrTrim(List<Object> list, int size, Object fallback) {
        // Always returns a new ArrayList and never modifies the input. Padding repeats the same
        // fallback reference: [a] at size 3 becomes [a, f, f].
        if (size > list.size()) {
            int missing = size - list.size();
            ArrayList padding = new ArrayList(missing);
            for (int i = 0; i < missing; i++) {
                padding.add(fallback);
            }
            return new ArrayList(ListUtils3.concat(list, padding));
        }
        // A negative size makes subList throw IndexOutOfBoundsException.
        return new ArrayList(list.subList(0, size));
    }
}
