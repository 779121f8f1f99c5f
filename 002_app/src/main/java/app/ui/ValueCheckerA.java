/*
 * Dispatches a string check by kind. Kinds 1 to 4 each call one ValueChecker matcher with true,
 * and any other kind passes.
 */
package app.ui;

public final class ValueCheckerA {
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
        // Any kind outside 1 to 4, including NONE (0), is accepted without calling ValueChecker.
        if (i != 4) {
            return true;
        }
        return ValueChecker.matchesQuaternary(str, true);
    }
}
