/*
 * Treats a nullable Integer as a flag where null and 0 are false.
 */
package app.ui;

public final class IntegerFlagChecker {
    public static final boolean isNonZero(Integer n) {
        return n != null && n.intValue() != 0;
    }
}
