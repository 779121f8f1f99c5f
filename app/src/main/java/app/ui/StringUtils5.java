/*
 * Null-safe emptiness test: null and zero length both count as empty.
 */
package app.ui;

public final class StringUtils5 {
    private StringUtils5() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
