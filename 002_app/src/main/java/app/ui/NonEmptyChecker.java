/*
 * Returns true only for a non-null string of one or more characters; null and "" give false.
 */
package app.ui;

public final class NonEmptyChecker {
    public static final boolean isNotEmpty(String str) {
        if (str == null || str.length() <= 0) {
            return false;
        }
        return true;
    }
}
