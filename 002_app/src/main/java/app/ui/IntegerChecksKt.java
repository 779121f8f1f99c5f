/*
 * Tests whether a nullable Integer is exactly 1; null gives false.
 */
package app.ui;

public final class IntegerChecksKt {
    public static final boolean isOneValue(Integer num) {
        return num != null && num.intValue() == 1;
    }
}
