/*
 * Maps a kind code to a ValueChecker matcher, always passing true: 1 primary, 2 secondary, 3
 * tertiary, 4 quaternary.
 */
package app.ui;

public final class TypedValueChecker {
    public static final int NONE = 0;

    public static boolean check(int i, String str) {
        if (i == 1) {
            return ValueChecker.matchesPrimary(str, true);
        }
        if (i == 2) {
            return ValueChecker.matchesSecondary(str, true);
        }
        if (i == 3) {
            return ValueChecker.matchesTertiary(str, true);
        }
        // For example, check(0, s) or check(7, s) returns true without running any matcher.
        if (i != 4) {
            return true;
        }
        return ValueChecker.matchesQuaternary(str, true);
    }
}
